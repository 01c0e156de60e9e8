/*
 * Produces the SubscriptionDao from the AppDatabase that its provider returns, passing it to
 * CoreModule.provideSubscriptionDao and checking the result for null.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.room.AppDatabase;
import com.bratenex.core.room.dao.SubscriptionDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideSubscriptionDaoFactory implements Factory<SubscriptionDao> {
  private final CoreModule module;

  /**
   * The database comes through this provider, so no database is needed until get is first called.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideSubscriptionDaoFactory(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SubscriptionDao get() {
    // Every call repeats the provider lookup and the module call, and stores neither. Any reuse of
    // one DAO must come from the holder of this factory.
    return provideSubscriptionDao(module, appDatabaseProvider.get());
  }

  public static CoreModule_ProvideSubscriptionDaoFactory create(CoreModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideSubscriptionDaoFactory(module, appDatabaseProvider);
  }

  public static SubscriptionDao provideSubscriptionDao(CoreModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDao(appDatabase));
  }
}
