/*
 * Produces the WorkSettingsDao by fetching the AppDatabase from its provider and passing it to
 * CoreModule.provideWorkSettingsDao, with a null check on the result.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.WorkSettingsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideWorkSettingsDaoFactory implements Factory<WorkSettingsDao> {
  private final CoreModule module;

  /**
   * Held as a Provider, so the database is resolved only when a WorkSettingsDao is asked for.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideWorkSettingsDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WorkSettingsDao get() {
    // The database lookup precedes the module call because the DAO is read from that database.
    // Nothing is cached between calls.
    return provideWorkSettingsDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideWorkSettingsDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideWorkSettingsDaoFactory(module, appDatabaseProvider);
  }

  public static WorkSettingsDao provideWorkSettingsDao(CoreModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideWorkSettingsDao(appDatabase));
  }
}
