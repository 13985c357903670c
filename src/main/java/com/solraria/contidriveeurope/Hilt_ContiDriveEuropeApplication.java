/*
 * Gives the application one lazily built singleton component and injects the application into it
 * once. The component's application context module is built from this application instance, so
 * bindings that ask for the application context get this object. componentManager and
 * generatedComponent both lead to the same manager, and hiltInternalInject casts that component to
 * the application injector.
 */
package com.solraria.contidriveeurope;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of the @HiltAndroidApp application: builds the SingletonC component lazily and injects the
 * application in onCreate, before the subclass's own onCreate body runs.
 */
public abstract class Hilt_ContiDriveEuropeApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier is only called when the manager is first asked for its component, which onCreate
   * does at the latest through hiltInternalInject.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerContiDriveEuropeApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ContiDriveEuropeApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected fields are already set while the
    // framework's onCreate runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag is set before the injection call, so a repeated call, even one made during
    // injection, does not inject a second time.
    if (!injected) {
      injected = true;
      ((ContiDriveEuropeApplication_GeneratedInjector) generatedComponent()).injectContiDriveEuropeApplication(UnsafeCasts.<ContiDriveEuropeApplication>unsafeCast(this));
    }
  }
}
