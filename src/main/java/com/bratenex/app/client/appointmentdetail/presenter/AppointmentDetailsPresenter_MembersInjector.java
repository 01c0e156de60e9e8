/*
 * Writes three repositories into an AppointmentDetailsPresenter that has already been built.
 * injectMembers takes one value from each Provider, in the order user, services, appointments, and
 * hands it to the matching static inject method, which assigns the field directly. The static
 * methods also let a component set a single field with a value it already holds. They need those
 * presenter fields to be non-private and visible from this package.
 */
package com.bratenex.app.client.appointmentdetail.presenter;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the client AppointmentDetailsPresenter's userRepo,
 * servicesRepo and appointmentsRepo fields once the presenter has been constructed.
 */
public final class AppointmentDetailsPresenter_MembersInjector implements MembersInjector<AppointmentDetailsPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ServicesRepo> servicesRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  public AppointmentDetailsPresenter_MembersInjector(Provider<UserRepo> userRepoProvider,
      Provider<ServicesRepo> servicesRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.servicesRepoProvider = servicesRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
  }

  /**
   * Factory used by the component; the providers are stored here and not called until
   * injectMembers.
   */
  public static MembersInjector<AppointmentDetailsPresenter> create(
      Provider<UserRepo> userRepoProvider, Provider<ServicesRepo> servicesRepoProvider,
      Provider<AppointmentsRepo> appointmentsRepoProvider) {
    return new AppointmentDetailsPresenter_MembersInjector(userRepoProvider, servicesRepoProvider, appointmentsRepoProvider);
  }

  @Override
  public void injectMembers(AppointmentDetailsPresenter instance) {
    // get() runs on every injection, so whether presenters share one repo or each gets a new one
    // depends on how the provider is scoped.
    injectUserRepo(instance, userRepoProvider.get());
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
  }

  public static void injectUserRepo(AppointmentDetailsPresenter instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectServicesRepo(AppointmentDetailsPresenter instance,
      ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectAppointmentsRepo(AppointmentDetailsPresenter instance,
      AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }
}
