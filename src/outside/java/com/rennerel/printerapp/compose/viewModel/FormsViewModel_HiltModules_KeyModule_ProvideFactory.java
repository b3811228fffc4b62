/*
 * Adapts FormsViewModel_HiltModules.KeyModule.provide() to a Dagger Factory of String. create()
 * always hands back one shared instance from a nested holder class, and get() simply calls
 * provide().
 */
package com.rennerel.printerapp.Compose.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FormsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method ever returns null; here it returns a literal, so it never fails.
    return Preconditions.checkNotNullFromProvides(FormsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the single instance until create() first touches it, with JVM
   * class initialisation guarding that step.
   */
  private static final class InstanceHolder {
    private static final FormsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FormsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
