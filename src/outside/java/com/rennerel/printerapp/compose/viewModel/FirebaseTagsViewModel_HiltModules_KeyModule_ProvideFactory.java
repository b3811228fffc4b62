/*
 * Wraps FirebaseTagsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String.
 * create() always returns the single instance held by a nested holder class, and get() delegates
 * to the static provide().
 */
package com.rennerel.printerapp.Compose.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseTagsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FirebaseTagsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check throws if provide() returns null; a string literal is returned here, so it
    // always passes.
    return Preconditions.checkNotNullFromProvides(FirebaseTagsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first references it,
   * relying on JVM class initialisation.
   */
  private static final class InstanceHolder {
    private static final FirebaseTagsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirebaseTagsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
