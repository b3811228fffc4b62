/*
 * Creates DataStoreViewModel objects from a Provider of DataStoreRepository. create() wraps the
 * provider in a factory, and each get() resolves the repository lazily and builds a new view model
 * through the static newInstance.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import com.rennerel.printerapp.Compose.Repository.DataStoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreViewModel_Factory implements Factory<DataStoreViewModel> {
  private final Provider<DataStoreRepository> dataStoreRepositoryProvider;

  public DataStoreViewModel_Factory(Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    this.dataStoreRepositoryProvider = dataStoreRepositoryProvider;
  }

  @Override
  public DataStoreViewModel get() {
    // The repository is fetched on each call, so the view model receives whatever instance the
    // provider returns at that moment.
    return newInstance(dataStoreRepositoryProvider.get());
  }

  public static DataStoreViewModel_Factory create(
      Provider<DataStoreRepository> dataStoreRepositoryProvider) {
    return new DataStoreViewModel_Factory(dataStoreRepositoryProvider);
  }

  public static DataStoreViewModel newInstance(DataStoreRepository dataStoreRepository) {
    return new DataStoreViewModel(dataStoreRepository);
  }
}
