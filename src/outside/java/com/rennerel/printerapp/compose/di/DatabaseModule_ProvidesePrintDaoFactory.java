/*
 * Supplies the ePrintDao by getting an ePrintDatabase from its provider and handing it to
 * DatabaseModule's providesePrintDao.
 */
package com.rennerel.printerapp.Compose.DI;

import com.rennerel.printerapp.Compose.DataBase.Dao.ePrintDao;
import com.rennerel.printerapp.Compose.DataBase.ePrintDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesePrintDaoFactory implements Factory<ePrintDao> {
  private final Provider<ePrintDatabase> databaseProvider;

  public DatabaseModule_ProvidesePrintDaoFactory(Provider<ePrintDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Resolves the database on every call; if the module returns a null DAO,
   * checkNotNullFromProvides throws instead of passing null on.
   */
  @Override
  public ePrintDao get() {
    return providesePrintDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvidesePrintDaoFactory create(
      Provider<ePrintDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesePrintDaoFactory(databaseProvider);
  }

  /**
   * Static form lets a caller that already holds the database skip the provider.
   */
  public static ePrintDao providesePrintDao(ePrintDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesePrintDao(database));
  }
}
