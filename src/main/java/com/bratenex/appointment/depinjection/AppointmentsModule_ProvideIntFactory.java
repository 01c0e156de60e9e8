/*
 * Supplies an Integer by delegating to AppointmentsModule.provideInt. get() goes through the
 * static provideInt, so a caller that holds only a module can get the value without building a
 * factory.
 */
package com.bratenex.appointment.depinjection;

import dagger.internal.Factory;

public final class AppointmentsModule_ProvideIntFactory implements Factory<Integer> {
  private final AppointmentsModule module;

  public AppointmentsModule_ProvideIntFactory(AppointmentsModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInt(module);
  }

  public static AppointmentsModule_ProvideIntFactory create(AppointmentsModule module) {
    return new AppointmentsModule_ProvideIntFactory(module);
  }

  public static int provideInt(AppointmentsModule instance) {
    return instance.provideInt();
  }
}
