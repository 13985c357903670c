/*
 * Declares the one method that injects dependencies into a FrequencyManagementFragment.
 */
package com.solraria.contidriveeurope.ui.frequency.management;

public interface FrequencyManagementFragment_GeneratedInjector {
  void injectFrequencyManagementFragment(FrequencyManagementFragment frequencyManagementFragment);
}
