/*
 * Supplies the view model key string to Dagger through one shared factory that holds no state. Its
 * static provide method delegates to KeyModule and checks that the result is not null.
 */
package com.solraria.contidriveeurope.ui.frequency.management;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FrequencyManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FrequencyManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FrequencyManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder class only on first access, so the single factory instance is
   * created when create is first called.
   */
  private static final class InstanceHolder {
    private static final FrequencyManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FrequencyManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
