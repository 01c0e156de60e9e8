/*
 * Fills a BookAClientViewModel's four repository fields: appointments, payments, services and
 * user. As a MembersInjector it holds one provider per repository, and injectMembers takes one
 * value from each and passes it to the static setter of the same name. DaggerBookingComponent
 * skips the providers and calls the static setters directly with repositories from the
 * CoreComponent. The setters are therefore the part both paths share.
 */
package com.bratenex.booking.viewmodel;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.ServicesRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BookAClientViewModel_MembersInjector implements MembersInjector<BookAClientViewModel> {
  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  private final Provider<PaymentsRepo> paymentsRepoProvider;

  private final Provider<ServicesRepo> servicesRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public BookAClientViewModel_MembersInjector(Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider, Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.appointmentsRepoProvider = appointmentsRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
    this.servicesRepoProvider = servicesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<BookAClientViewModel> create(Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider, Provider<ServicesRepo> servicesRepoProvider, Provider<UserRepo> userRepoProvider) {
    return new BookAClientViewModel_MembersInjector(appointmentsRepoProvider, paymentsRepoProvider, servicesRepoProvider, userRepoProvider);
  }

  @Override
  public void injectMembers(BookAClientViewModel instance) {
    // Fields are set in declaration order. No null check is made on what the providers return,
    // whereas the booking component checks each repository before calling the same setters.
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
    injectServicesRepo(instance, servicesRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  // Overwrites any repository already in the field, so injecting twice simply replaces the earlier
  // references.
  public static void injectAppointmentsRepo(BookAClientViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }

  public static void injectPaymentsRepo(BookAClientViewModel instance, PaymentsRepo paymentsRepo) {
    instance.paymentsRepo = paymentsRepo;
  }

  public static void injectServicesRepo(BookAClientViewModel instance, ServicesRepo servicesRepo) {
    instance.servicesRepo = servicesRepo;
  }

  public static void injectUserRepo(BookAClientViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
