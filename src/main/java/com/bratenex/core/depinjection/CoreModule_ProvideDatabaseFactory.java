/*
 * Builds the AppDatabase by pulling the Context from its provider and passing it to
 * CoreModule.provideDatabase. The class keeps no instance, so every get runs the module's database
 * builder again.
 */
package com.bratenex.core.depinjection;

import android.content.Context;
import com.bratenex.core.room.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final CoreModule module;

  /**
   * Resolved lazily: the Context is requested only when get runs, not when this factory is
   * created.
   */
  private final Provider<Context> appProvider;

  public CoreModule_ProvideDatabaseFactory(CoreModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase(module, appProvider.get());
  }

  public static CoreModule_ProvideDatabaseFactory create(CoreModule module, Provider<Context> appProvider) {
    return new CoreModule_ProvideDatabaseFactory(module, appProvider);
  }

  public static AppDatabase provideDatabase(CoreModule instance, Context app) {
    // A null database from the module throws NullPointerException here, before any DAO factory
    // receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(app));
  }
}
