/*
 * Registers DataStoreViewModel with Hilt through two Dagger modules: BindsModule puts the view
 * model into a map keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DataStoreViewModel_HiltModules {
  private DataStoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel")
    public abstract ViewModel binds(DataStoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so every call contributes the same key to the set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.rennerel.printerapp.Compose.ViewModel.DataStoreViewModel";
    }
  }
}
