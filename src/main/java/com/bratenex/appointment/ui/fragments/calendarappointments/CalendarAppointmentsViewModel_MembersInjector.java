/*
 * Sets a CalendarAppointmentsViewModel's userRepo and appointmentsRepo fields under Dagger's
 * MembersInjector contract. The constructor or create stores two providers. injectMembers then
 * takes one object from each provider and passes it to the static setter of the same name, setting
 * the user repository first. The static setters are public, so other code can assign a field
 * directly without building this injector.
 */
package com.bratenex.appointment.ui.fragments.calendarappointments;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CalendarAppointmentsViewModel_MembersInjector implements MembersInjector<CalendarAppointmentsViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  public CalendarAppointmentsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.appointmentsRepoProvider = appointmentsRepoProvider;
  }

  public static MembersInjector<CalendarAppointmentsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<AppointmentsRepo> appointmentsRepoProvider) {
    return new CalendarAppointmentsViewModel_MembersInjector(userRepoProvider, appointmentsRepoProvider);
  }

  @Override
  public void injectMembers(CalendarAppointmentsViewModel instance) {
    // Each injectMembers call asks the providers again, so whether two view models share a
    // repository depends on how the providers are scoped, not on this class.
    injectUserRepo(instance, userRepoProvider.get());
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
  }

  public static void injectUserRepo(CalendarAppointmentsViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectAppointmentsRepo(CalendarAppointmentsViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }
}
