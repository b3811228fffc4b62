/*
 * Builds FormsViewModel objects from two providers, one for PrintablesAndFormsInterface and one
 * for ePrintDatabaseRepository. Both providers are stored at construction and are only read inside
 * get(), which resolves each dependency and passes the pair to newInstance. create() and the
 * public constructor do the same job, and newInstance builds the view model directly from ready
 * instances.
 */
package com.rennerel.printerapp.Compose.ViewModel;

import com.rennerel.printerapp.Compose.Interface.PrintablesAndFormsInterface;
import com.rennerel.printerapp.Compose.Repository.ePrintDatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FormsViewModel_Factory implements Factory<FormsViewModel> {
  private final Provider<PrintablesAndFormsInterface> printablesAndFormsInterfaceProvider;

  /**
   * Second constructor dependency; its position in newInstance must match the FormsViewModel
   * constructor's parameter order.
   */
  private final Provider<ePrintDatabaseRepository> db_repositoryProvider;

  public FormsViewModel_Factory(
      Provider<PrintablesAndFormsInterface> printablesAndFormsInterfaceProvider,
      Provider<ePrintDatabaseRepository> db_repositoryProvider) {
    this.printablesAndFormsInterfaceProvider = printablesAndFormsInterfaceProvider;
    this.db_repositoryProvider = db_repositoryProvider;
  }

  @Override
  public FormsViewModel get() {
    // The interface provider is resolved before the database repository provider, and both results
    // go to newInstance in that order.
    return newInstance(printablesAndFormsInterfaceProvider.get(), db_repositoryProvider.get());
  }

  public static FormsViewModel_Factory create(
      Provider<PrintablesAndFormsInterface> printablesAndFormsInterfaceProvider,
      Provider<ePrintDatabaseRepository> db_repositoryProvider) {
    return new FormsViewModel_Factory(printablesAndFormsInterfaceProvider, db_repositoryProvider);
  }

  /**
   * Arguments are passed straight through to the constructor in the same order, with no null
   * checks of their own.
   */
  public static FormsViewModel newInstance(
      PrintablesAndFormsInterface printablesAndFormsInterface,
      ePrintDatabaseRepository db_repository) {
    return new FormsViewModel(printablesAndFormsInterface, db_repository);
  }
}
