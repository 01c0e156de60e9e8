/*
 * Produces the ClientDao by asking the database provider for the AppDatabase on each get and
 * passing it to CoreModule.provideClientDao. A null result is rejected.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.ClientDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideClientDaoFactory implements Factory<ClientDao> {
  private final CoreModule module;

  /**
   * Held as a Provider rather than a database, so the database is resolved only when a DAO is
   * requested, not when this factory is built.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideClientDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ClientDao get() {
    return provideClientDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideClientDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideClientDaoFactory(module, appDatabaseProvider);
  }

  public static ClientDao provideClientDao(CoreModule instance, AppDatabase appDatabase) {
    // A null DAO from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClientDao(appDatabase));
  }
}
