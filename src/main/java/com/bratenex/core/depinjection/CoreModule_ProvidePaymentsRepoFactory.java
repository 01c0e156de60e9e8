/*
 * Builds a PaymentsRepo through CoreModule and rejects a null result. No instance is kept, so each
 * get call yields a new repository.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.PaymentsRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidePaymentsRepoFactory implements Factory<PaymentsRepo> {
  private final CoreModule module;

  public CoreModule_ProvidePaymentsRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PaymentsRepo get() {
    return providePaymentsRepo(module);
  }

  public static CoreModule_ProvidePaymentsRepoFactory create(CoreModule module) {
    return new CoreModule_ProvidePaymentsRepoFactory(module);
  }

  public static PaymentsRepo providePaymentsRepo(CoreModule instance) {
    // Callable without a factory object, with the same null check applied.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentsRepo());
  }
}
