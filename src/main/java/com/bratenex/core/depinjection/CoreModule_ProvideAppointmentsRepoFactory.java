/*
 * Creates an AppointmentsRepo through CoreModule whenever get is called and rejects a null result.
 * The class keeps no instance, so each get builds a new repository.
 */
package com.bratenex.core.depinjection;

import com.bratenex.core.datalayer.AppointmentsRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideAppointmentsRepoFactory implements Factory<AppointmentsRepo> {
  private final CoreModule module;

  public CoreModule_ProvideAppointmentsRepoFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public AppointmentsRepo get() {
    return provideAppointmentsRepo(module);
  }

  public static CoreModule_ProvideAppointmentsRepoFactory create(CoreModule module) {
    return new CoreModule_ProvideAppointmentsRepoFactory(module);
  }

  public static AppointmentsRepo provideAppointmentsRepo(CoreModule instance) {
    // This static form builds the repository from a module without creating a factory object. It
    // applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideAppointmentsRepo());
  }
}
