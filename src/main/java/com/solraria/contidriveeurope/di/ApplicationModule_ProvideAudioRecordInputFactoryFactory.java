/*
 * Supplies the AudioRecordInput.Factory from ApplicationModule.INSTANCE to the dependency graph.
 * One shared instance of this factory class is handed out by create, and each get delegates to the
 * static provide method.
 */
package com.solraria.contidriveeurope.di;

import com.solraria.contidriveeurope.core.audio.input.AudioRecordInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAudioRecordInputFactoryFactory implements Factory<AudioRecordInput.Factory> {
  @Override
  public AudioRecordInput.Factory get() {
    return provideAudioRecordInputFactory();
  }

  public static ApplicationModule_ProvideAudioRecordInputFactoryFactory create() {
    // Returns the holder's single instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static AudioRecordInput.Factory provideAudioRecordInputFactory() {
    // Calls the module's provide method on every call and throws NullPointerException if that
    // method returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAudioRecordInputFactory());
  }

  /**
   * Class loading runs the INSTANCE initializer once, under the JVM's class-initialization
   * locking, and defers it until create first runs.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_ProvideAudioRecordInputFactoryFactory INSTANCE = new ApplicationModule_ProvideAudioRecordInputFactoryFactory();
  }
}
