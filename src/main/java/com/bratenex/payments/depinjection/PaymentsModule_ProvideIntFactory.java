/*
 * Supplies the Integer from PaymentsModule.provideInt. get delegates to the static provideInt,
 * which asks the module on every call, so the value is never cached here.
 */
package com.bratenex.payments.depinjection;

import dagger.internal.Factory;

public final class PaymentsModule_ProvideIntFactory implements Factory<Integer> {
  private final PaymentsModule module;

  public PaymentsModule_ProvideIntFactory(PaymentsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInt(module);
  }

  public static PaymentsModule_ProvideIntFactory create(PaymentsModule module) {
    return new PaymentsModule_ProvideIntFactory(module);
  }

  public static int provideInt(PaymentsModule instance) {
    return instance.provideInt();
  }
}
