/*
 * Backs FrequencyActivity with an activity component, field injection and a view model factory.
 * The constructor registers a context-available listener, so inject runs while the activity is
 * being created, before its own code reads injected fields. The component manager is built on
 * first use and shared by generatedComponent and inject. Repeated inject calls are ignored through
 * the injected flag.
 */
package com.solraria.contidriveeurope.ui.frequency;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @AndroidEntryPoint FrequencyActivity: injects it as soon as a context is available
 * and hands out Hilt's view model factory as the default one.
 */
public abstract class Hilt_FrequencyActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread reading it outside the lock sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FrequencyActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked creation: the unlocked read skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from each building one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Guards against a second injection if the context-available callback fires again for this
    // instance.
    if (!injected) {
      injected = true;
      ((FrequencyActivity_GeneratedInjector) this.generatedComponent()).injectFrequencyActivity(UnsafeCasts.<FrequencyActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's own factory is passed on as the fallback for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
