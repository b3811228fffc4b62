/*
 * Registers FormsViewModel with Hilt through BindsModule, which maps its class name string to the
 * view model as a ViewModel, and KeyModule, which puts that same string into a set of keys.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FormsViewModel_HiltModules {
  private FormsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.rennerel.printerapp.Compose.ViewModel.FormsViewModel")
    public abstract ViewModel binds(FormsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Constant key, so each call yields the same string.
      return "com.rennerel.printerapp.Compose.ViewModel.FormsViewModel";
    }
  }
}
