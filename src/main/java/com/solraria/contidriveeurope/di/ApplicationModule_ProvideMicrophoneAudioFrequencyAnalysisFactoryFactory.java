/*
 * Supplies MicrophoneAudioFrequencyAnalysis.Factory to the dependency graph from
 * ApplicationModule.INSTANCE, feeding it an AudioInput.Factory. get pulls the input factory from
 * its provider and passes it to the static provide method, which rejects a null result. create
 * builds a new instance around the given provider on every call.
 */
package com.solraria.contidriveeurope.di;

import com.solraria.contidriveeurope.core.audio.MicrophoneAudioFrequencyAnalysis;
import com.solraria.contidriveeurope.core.audio.input.AudioInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMicrophoneAudioFrequencyAnalysisFactoryFactory implements Factory<MicrophoneAudioFrequencyAnalysis.Factory> {
  /**
   * Read lazily, once per get call, so what it supplies is resolved only when an analysis factory
   * is requested.
   */
  private final Provider<AudioInput.Factory> audioInputFactoryProvider;

  public ApplicationModule_ProvideMicrophoneAudioFrequencyAnalysisFactoryFactory(
      Provider<AudioInput.Factory> audioInputFactoryProvider) {
    this.audioInputFactoryProvider = audioInputFactoryProvider;
  }

  @Override
  public MicrophoneAudioFrequencyAnalysis.Factory get() {
    // Each call asks the provider again and reinvokes the module method; what either returns on
    // repeated calls depends on those objects.
    return provideMicrophoneAudioFrequencyAnalysisFactory(audioInputFactoryProvider.get());
  }

  public static ApplicationModule_ProvideMicrophoneAudioFrequencyAnalysisFactoryFactory create(
      Provider<AudioInput.Factory> audioInputFactoryProvider) {
    // No caching happens here: two calls give two distinct instances that share the same provider.
    return new ApplicationModule_ProvideMicrophoneAudioFrequencyAnalysisFactoryFactory(audioInputFactoryProvider);
  }

  public static MicrophoneAudioFrequencyAnalysis.Factory provideMicrophoneAudioFrequencyAnalysisFactory(
      AudioInput.Factory audioInputFactory) {
    // The module method receives the input factory unchanged, and a null return becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideMicrophoneAudioFrequencyAnalysisFactory(audioInputFactory));
  }
}
