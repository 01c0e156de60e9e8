/*
 * Produces the ProfessionDao from the AppDatabase returned by its provider, passing it to
 * CoreModule.provideProfessionDao and rejecting a null result.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.ProfessionDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideProfessionDaoFactory implements Factory<ProfessionDao> {
  private final CoreModule module;

  /**
   * The database is obtained through this provider at each get, so building the factory does not
   * open the database.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideProfessionDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProfessionDao get() {
    // Each call fetches the database first, then asks the module for the DAO. The order matters
    // because the DAO is read from that database.
    return provideProfessionDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideProfessionDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideProfessionDaoFactory(module, appDatabaseProvider);
  }

  public static ProfessionDao provideProfessionDao(CoreModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfessionDao(appDatabase));
  }
}
