/*
 * Supplies the application Context from CoreModule.provideApp and checks that the result is
 * non-null before handing it out.
 */
package com.bratenex.core.depinjection;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAppFactory implements Factory<Context> {
  private final CoreModule module;

  public CoreModule_ProvideAppFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApp(module);
  }

  public static CoreModule_ProvideAppFactory create(CoreModule module) {
    return new CoreModule_ProvideAppFactory(module);
  }

  public static Context provideApp(CoreModule instance) {
    // A null result throws NullPointerException here, at the point of provision, rather than later
    // inside the database builder.
    return Preconditions.checkNotNullFromProvides(instance.provideApp());
  }
}
