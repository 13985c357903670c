/*
 * Declares one method that injects dependencies into a ContiDriveEuropeApplication instance.
 */
package com.solraria.contidriveeurope;

public interface ContiDriveEuropeApplication_GeneratedInjector {
  void injectContiDriveEuropeApplication(ContiDriveEuropeApplication contiDriveEuropeApplication);
}
