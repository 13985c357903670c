/*
 * Empty marker class with no members, no state and no behaviour.
 */
package com.solraria.contidriveeurope;

public final class ContiDriveEuropeApplication_ComponentTreeDeps {
}
