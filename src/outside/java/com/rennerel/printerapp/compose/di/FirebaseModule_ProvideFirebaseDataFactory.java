/*
 * Binds PrintablesAndFormsInterface by obtaining a PrintablesAndFormsRepository from its provider
 * and passing it to FirebaseModule's provideFirebaseData, so consumers that ask for the interface
 * get whatever the module returns for that repository.
 */
package com.rennerel.printerapp.Compose.DI;

import com.rennerel.printerapp.Compose.Interface.PrintablesAndFormsInterface;
import com.rennerel.printerapp.Compose.Repository.PrintablesAndFormsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseDataFactory implements Factory<PrintablesAndFormsInterface> {
  private final Provider<PrintablesAndFormsRepository> printablesAndFormsRepositoryProvider;

  public FirebaseModule_ProvideFirebaseDataFactory(
      Provider<PrintablesAndFormsRepository> printablesAndFormsRepositoryProvider) {
    this.printablesAndFormsRepositoryProvider = printablesAndFormsRepositoryProvider;
  }

  /**
   * The repository is requested only when get runs, not when the factory is built, so creating the
   * graph does not force the repository into existence.
   */
  @Override
  public PrintablesAndFormsInterface get() {
    return provideFirebaseData(printablesAndFormsRepositoryProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseDataFactory create(
      Provider<PrintablesAndFormsRepository> printablesAndFormsRepositoryProvider) {
    return new FirebaseModule_ProvideFirebaseDataFactory(printablesAndFormsRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can use this directly; a null from the module fails
   * with an exception.
   */
  public static PrintablesAndFormsInterface provideFirebaseData(
      PrintablesAndFormsRepository printablesAndFormsRepository) {
    return Preconditions.checkNotNullFromProvides(FirebaseModule.INSTANCE.provideFirebaseData(printablesAndFormsRepository));
  }
}
