/*
 * Sets the repository fields of an AppointmentDetailsPresenter for Dagger. Providers for the user,
 * appointments and services repositories are captured at construction. injectMembers takes one
 * value from each provider and hands it to a static setter that writes the matching field on the
 * presenter.
 */
package com.bratenex.app.stylist.appointmentdetail.presenters;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentDetailsPresenter_MembersInjector implements MembersInjector<AppointmentDetailsPresenter> {
    private final Provider<AppointmentsRepo> appointmentsRepoProvider;
    private final Provider<ServicesRepo> servicesRepoProvider;
    private final Provider<UserRepo> userRepoProvider;

    /**
     * The parameters come in the order user, appointments, services, which is not the order the
     * fields are declared in; create forwards them in this same order.
     */
    public AppointmentDetailsPresenter_MembersInjector(Provider<UserRepo> provider, Provider<AppointmentsRepo> provider2, Provider<ServicesRepo> provider3) {
        this.userRepoProvider = provider;
        this.appointmentsRepoProvider = provider2;
        this.servicesRepoProvider = provider3;
    }

    public static MembersInjector<AppointmentDetailsPresenter> create(Provider<UserRepo> provider, Provider<AppointmentsRepo> provider2, Provider<ServicesRepo> provider3) {
        return new AppointmentDetailsPresenter_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Calls get on each provider once per injected instance, in the order user, appointments,
     * services, and then assigns each result.
     */
    @Override
    public void injectMembers(AppointmentDetailsPresenter instance) {
        injectUserRepo(instance, this.userRepoProvider.get());
        injectAppointmentsRepo(instance, this.appointmentsRepoProvider.get());
        injectServicesRepo(instance, this.servicesRepoProvider.get());
    }

    /**
     * The static setters write the presenter's fields directly, so a single field can be set
     * without an injector instance.
     */
    public static void injectUserRepo(AppointmentDetailsPresenter instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectAppointmentsRepo(AppointmentDetailsPresenter instance, AppointmentsRepo appointmentsRepo) {
        instance.appointmentsRepo = appointmentsRepo;
    }

    public static void injectServicesRepo(AppointmentDetailsPresenter instance, ServicesRepo servicesRepo) {
        instance.servicesRepo = servicesRepo;
    }
}
