/*
 * Supplies PrintablesAndFormsRepository objects to Dagger by wrapping a Provider of
 * FirebaseFirestore. get() asks that provider for an instance at call time rather than when the
 * factory is built, then hands it to newInstance, which calls the repository constructor.
 */
package com.rennerel.printerapp.Compose.Repository;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintablesAndFormsRepository_Factory implements Factory<PrintablesAndFormsRepository> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public PrintablesAndFormsRepository_Factory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public PrintablesAndFormsRepository get() {
    return newInstance(firebaseFirestoreProvider.get());
  }

  public static PrintablesAndFormsRepository_Factory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new PrintablesAndFormsRepository_Factory(firebaseFirestoreProvider);
  }

  /**
   * Static path that builds the repository directly from a ready Firestore instance, with no
   * provider involved.
   */
  public static PrintablesAndFormsRepository newInstance(FirebaseFirestore firebaseFirestore) {
    return new PrintablesAndFormsRepository(firebaseFirestore);
  }
}
