/*
 * Builds a ServicesRepo through CoreModule and rejects a null result. Nothing is cached in this
 * class, so each get call creates another repository.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.ServicesRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideServicesRepoFactory implements Factory<ServicesRepo> {
  private final CoreModule module;

  public CoreModule_ProvideServicesRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ServicesRepo get() {
    return provideServicesRepo(module);
  }

  public static CoreModule_ProvideServicesRepoFactory create(CoreModule module) {
    return new CoreModule_ProvideServicesRepoFactory(module);
  }

  public static ServicesRepo provideServicesRepo(CoreModule instance) {
    // Works from a module alone, with no factory object needed.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesRepo());
  }
}
