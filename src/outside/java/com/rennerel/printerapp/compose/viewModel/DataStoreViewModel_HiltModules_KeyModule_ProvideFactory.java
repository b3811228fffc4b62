/*
 * Exposes DataStoreViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * create() returns one shared instance held by a nested holder class, and get() forwards to
 * provide().
 */
package com.rennerel.printerapp.Compose.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataStoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DataStoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the method returns a
    // literal here, so the check passes.
    return Preconditions.checkNotNullFromProvides(DataStoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created only when create() first loads this holder, and JVM class
   * initialisation makes that one-time creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final DataStoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DataStoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
