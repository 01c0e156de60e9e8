/*
 * Builds a ClientsRepo through CoreModule and rejects a null result. The class stores nothing, so
 * every get call makes a fresh repository.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.ClientsRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideClientsRepoFactory implements Factory<ClientsRepo> {
  private final CoreModule module;

  public CoreModule_ProvideClientsRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public ClientsRepo get() {
    return provideClientsRepo(module);
  }

  public static CoreModule_ProvideClientsRepoFactory create(CoreModule module) {
    return new CoreModule_ProvideClientsRepoFactory(module);
  }

  public static ClientsRepo provideClientsRepo(CoreModule instance) {
    // The static entry point does the same work without a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideClientsRepo());
  }
}
