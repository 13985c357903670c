/*
 * Builds FrequencyManagementViewModel instances for Dagger by resolving an
 * AudioFrequencyAnalysis.Factory from the held provider and passing it to the view model
 * constructor.
 */
package com.solraria.contidriveeurope.ui.frequency.management;

import com.solraria.contidriveeurope.core.audio.AudioFrequencyAnalysis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrequencyManagementViewModel_Factory implements Factory<FrequencyManagementViewModel> {
  private final Provider<AudioFrequencyAnalysis.Factory> frequencyAnalysisFactoryProvider;

  public FrequencyManagementViewModel_Factory(
      Provider<AudioFrequencyAnalysis.Factory> frequencyAnalysisFactoryProvider) {
    this.frequencyAnalysisFactoryProvider = frequencyAnalysisFactoryProvider;
  }

  @Override
  public FrequencyManagementViewModel get() {
    // Each call asks the provider again and builds a new view model, so nothing is cached here.
    return newInstance(frequencyAnalysisFactoryProvider.get());
  }

  public static FrequencyManagementViewModel_Factory create(
      Provider<AudioFrequencyAnalysis.Factory> frequencyAnalysisFactoryProvider) {
    return new FrequencyManagementViewModel_Factory(frequencyAnalysisFactoryProvider);
  }

  /**
   * Lets callers that already hold the analysis factory build the view model directly, without
   * going through a provider.
   */
  public static FrequencyManagementViewModel newInstance(
      AudioFrequencyAnalysis.Factory frequencyAnalysisFactory) {
    return new FrequencyManagementViewModel(frequencyAnalysisFactory);
  }
}
