/*
 * Builds FirebaseTagsRepository objects for Dagger. The factory keeps a Provider of
 * FirebaseFirestore, and each get() call takes a Firestore instance from that provider and passes
 * it to the repository constructor through newInstance.
 */
package com.rennerel.printerapp.Compose.Repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTagsRepository_Factory implements Factory<FirebaseTagsRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public FirebaseTagsRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public FirebaseTagsRepository get() {
    // Nothing is cached here, so every call constructs a new repository around whatever Firestore
    // instance the provider hands back.
    return newInstance(firestoreProvider.get());
  }

  public static FirebaseTagsRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new FirebaseTagsRepository_Factory(firestoreProvider);
  }

  public static FirebaseTagsRepository newInstance(FirebaseFirestore firestore) {
    return new FirebaseTagsRepository(firestore);
  }
}
