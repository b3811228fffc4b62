/*
 * Registers FirebaseTagsViewModel with Hilt: BindsModule maps its class name string to the view
 * model as a ViewModel, and KeyModule contributes that same string to a set of keys.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirebaseTagsViewModel_HiltModules {
  private FirebaseTagsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide() are identical, which links
     * the two entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.rennerel.printerapp.Compose.ViewModel.FirebaseTagsViewModel")
    public abstract ViewModel binds(FirebaseTagsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Constant key, so repeated calls always add the same value.
      return "com.rennerel.printerapp.Compose.ViewModel.FirebaseTagsViewModel";
    }
  }
}
