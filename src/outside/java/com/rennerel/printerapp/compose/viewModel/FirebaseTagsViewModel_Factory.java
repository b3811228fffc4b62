/*
 * Produces FirebaseTagsViewModel objects from a Provider of FirebaseTagsInterface. The view model
 * depends on the interface type rather than a concrete repository, so the provider decides which
 * implementation is injected. Each get() resolves that dependency and calls newInstance.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import com.rennerel.printerapp.Compose.Interface.FirebaseTagsInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTagsViewModel_Factory implements Factory<FirebaseTagsViewModel> {
  private final Provider<FirebaseTagsInterface> firebaseTagsInterfaceProvider;

  public FirebaseTagsViewModel_Factory(
      Provider<FirebaseTagsInterface> firebaseTagsInterfaceProvider) {
    this.firebaseTagsInterfaceProvider = firebaseTagsInterfaceProvider;
  }

  @Override
  public FirebaseTagsViewModel get() {
    // A fresh view model is built on every call, and nothing is kept between calls.
    return newInstance(firebaseTagsInterfaceProvider.get());
  }

  public static FirebaseTagsViewModel_Factory create(
      Provider<FirebaseTagsInterface> firebaseTagsInterfaceProvider) {
    return new FirebaseTagsViewModel_Factory(firebaseTagsInterfaceProvider);
  }

  /**
   * Lets callers that already hold a FirebaseTagsInterface build the view model without going
   * through a provider.
   */
  public static FirebaseTagsViewModel newInstance(
      FirebaseTagsInterface firebaseTagsInterface) {
    return new FirebaseTagsViewModel(firebaseTagsInterface);
  }
}
