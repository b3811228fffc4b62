/*
 * Binds FirebaseTagsInterface by getting a FirebaseTagsRepository from its provider and passing it
 * to FirebaseModule's provideFirebaseTags; the interface's consumers receive whatever that method
 * returns.
 */
package com.rennerel.printerapp.Compose.DI;

import com.rennerel.printerapp.Compose.Interface.FirebaseTagsInterface;
import com.rennerel.printerapp.Compose.Repository.FirebaseTagsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseTagsFactory implements Factory<FirebaseTagsInterface> {
  private final Provider<FirebaseTagsRepository> firebaseTagsRepositoryProvider;

  public FirebaseModule_ProvideFirebaseTagsFactory(
      Provider<FirebaseTagsRepository> firebaseTagsRepositoryProvider) {
    this.firebaseTagsRepositoryProvider = firebaseTagsRepositoryProvider;
  }

  /**
   * Each call asks the provider for the repository again and stores nothing, so whether callers
   * share one object depends on the provider and the module.
   */
  @Override
  public FirebaseTagsInterface get() {
    return provideFirebaseTags(firebaseTagsRepositoryProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseTagsFactory create(
      Provider<FirebaseTagsRepository> firebaseTagsRepositoryProvider) {
    return new FirebaseModule_ProvideFirebaseTagsFactory(firebaseTagsRepositoryProvider);
  }

  /**
   * A null result from the module makes checkNotNullFromProvides throw rather than return null.
   */
  public static FirebaseTagsInterface provideFirebaseTags(
      FirebaseTagsRepository firebaseTagsRepository) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseTags(firebaseTagsRepository));
  }
}
