/*
 * Supplies a DataStoreRepository by taking a Context from its provider and passing it to
 * DataStoreModule's shared INSTANCE; a null result is rejected with an exception.
 */
package com.rennerel.printerapp.Compose.DI;

import android.content.Context;

import com.rennerel.printerapp.Compose.Repository.DataStoreRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataStoreModule_ProvidesDataStoreFactory implements Factory<DataStoreRepository> {
  private final Provider<Context> contextProvider;

  public DataStoreModule_ProvidesDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call fetches the Context and calls the module again with no caching here, so any reuse
   * depends on how this factory is wrapped.
   */
  @Override
  public DataStoreRepository get() {
    return providesDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvidesDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvidesDataStoreFactory(contextProvider);
  }

  public static DataStoreRepository providesDataStore(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.providesDataStore(context));
  }
}
