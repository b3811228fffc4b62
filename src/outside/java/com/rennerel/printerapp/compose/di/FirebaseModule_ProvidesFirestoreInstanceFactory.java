/*
 * Supplies the FirebaseFirestore instance from FirebaseModule; it takes no inputs, so one shared
 * factory object serves every caller.
 */
package com.rennerel.printerapp.Compose.DI;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesFirestoreInstanceFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return providesFirestoreInstance();
  }

  /**
   * Returns the single holder instance instead of a new factory, since the factory has no fields.
   */
  public static FirebaseModule_ProvidesFirestoreInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore providesFirestoreInstance() {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.providesFirestoreInstance());
  }

  /**
   * Holder idiom: INSTANCE is created on first access to this class, which is the first create
   * call.
   */
  private static final class InstanceHolder {
    private static final FirebaseModule_ProvidesFirestoreInstanceFactory INSTANCE = new FirebaseModule_ProvidesFirestoreInstanceFactory();
  }
}
