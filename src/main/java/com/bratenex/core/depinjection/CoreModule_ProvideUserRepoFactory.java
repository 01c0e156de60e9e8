/*
 * Builds a UserRepo through CoreModule and rejects a null result. No instance is kept, so every
 * get creates a new repository.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.UserRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideUserRepoFactory implements Factory<UserRepo> {
  private final CoreModule module;

  public CoreModule_ProvideUserRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public UserRepo get() {
    return provideUserRepo(module);
  }

  public static CoreModule_ProvideUserRepoFactory create(CoreModule module) {
    return new CoreModule_ProvideUserRepoFactory(module);
  }

  public static UserRepo provideUserRepo(CoreModule instance) {
    // Usable from a module without creating a factory, with the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepo());
  }
}
