/*
 * Registers FrequencyManagementViewModel with Hilt's view model map. BindsModule puts the concrete
 * view model into a string-keyed ViewModel map, and KeyModule adds the same key to the key set.
 */
package com.solraria.contidriveeurope.ui.frequency.management;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FrequencyManagementViewModel_HiltModules {
	private FrequencyManagementViewModel_HiltModules() {
	}

	@Module
	public abstract static class BindsModule {
		private BindsModule() {
		}

		@Binds
		@IntoMap
		@HiltViewModelMap
		@StringKey("com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementViewModel")
		public abstract ViewModel binds(FrequencyManagementViewModel vm);
	}

	@Module
	public static final class KeyModule {
		private KeyModule() {
		}

		@Provides
		@IntoSet
		@HiltViewModelMap.KeySet
		public static String provide() {
			return "com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementViewModel";
		}
	}
}
