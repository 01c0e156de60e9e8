/*
 * Produces the UserDao by getting the AppDatabase from its provider and passing it to
 * CoreModule.provideUserDao, rejecting a null result.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.UserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final CoreModule module;

  /**
   * A Provider, so that the database is resolved lazily at each get rather than at construction.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideUserDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideUserDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideUserDaoFactory(module, appDatabaseProvider);
  }

  public static UserDao provideUserDao(CoreModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException if the module returns null for the DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDao(appDatabase));
  }
}
