/*
 * Exposes MarketingModule.provideInt through the Factory interface: get delegates to the static
 * provideInt, which calls the module's method again on every request.
 */
package com.bratenex.marketing.depinjection;

import dagger.internal.Factory;

public final class MarketingModule_ProvideIntFactory implements Factory<Integer> {
  private final MarketingModule module;

  public MarketingModule_ProvideIntFactory(MarketingModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int from provideInt is boxed to Integer here, so each get call runs the module method
    // again rather than reusing an earlier result.
    return provideInt(module);
  }

  public static MarketingModule_ProvideIntFactory create(MarketingModule module) {
    return new MarketingModule_ProvideIntFactory(module);
  }

  public static int provideInt(MarketingModule instance) {
    return instance.provideInt();
  }
}
