/*
 * Produces the SettingsDao by fetching the AppDatabase from its provider and passing it to
 * CoreModule.provideSettingsDao. A null result is rejected.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.SettingsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideSettingsDaoFactory implements Factory<SettingsDao> {
  private final CoreModule module;

  /**
   * Kept as a Provider so the database is looked up only when a SettingsDao is requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideSettingsDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SettingsDao get() {
    // The database is fetched at each call, so this factory never keeps a DAO or a database
    // between calls.
    return provideSettingsDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideSettingsDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideSettingsDaoFactory(module, appDatabaseProvider);
  }

  public static SettingsDao provideSettingsDao(CoreModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDao(appDatabase));
  }
}
