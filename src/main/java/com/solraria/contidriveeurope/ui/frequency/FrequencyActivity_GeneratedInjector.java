/*
 * Declares the one method that injects dependencies into a FrequencyActivity.
 */
package com.solraria.contidriveeurope.ui.frequency;

public interface FrequencyActivity_GeneratedInjector {
  void injectFrequencyActivity(FrequencyActivity frequencyActivity);
}
