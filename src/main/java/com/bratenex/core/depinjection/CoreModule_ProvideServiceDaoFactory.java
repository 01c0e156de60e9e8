/*
 * Produces the ServiceDao by getting the AppDatabase from its provider and passing it to
 * CoreModule.provideServiceDao, with a null check on the result.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.ServiceDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideServiceDaoFactory implements Factory<ServiceDao> {
  private final CoreModule module;

  /**
   * A Provider defers the database lookup until get runs, rather than requiring a database when
   * this factory is constructed.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideServiceDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ServiceDao get() {
    return provideServiceDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideServiceDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideServiceDaoFactory(module, appDatabaseProvider);
  }

  public static ServiceDao provideServiceDao(CoreModule instance, AppDatabase appDatabase) {
    // The static form takes an already built database and applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceDao(appDatabase));
  }
}
