/*
 * Wraps NetModule's provideRetrofitInterface as a Dagger Factory, building a WebService from
 * whatever Retrofit its provider yields. The component wraps this factory in DoubleCheck, so get()
 * runs once there.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.net.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitInterfaceFactory
    implements Factory<WebService> {
  private final NetModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideRetrofitInterfaceFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebService get() {
    // Retrofit is pulled at call time, so the Retrofit stack is built lazily.
    return provideRetrofitInterface(module, retrofitProvider.get());
  }

  public static NetModule_ProvideRetrofitInterfaceFactory create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideRetrofitInterfaceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetModule#provideRetrofitInterface(Retrofit)}. */
  public static WebService provideRetrofitInterface(
      NetModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, instead of returning null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideRetrofitInterface(retrofit));
  }
}
