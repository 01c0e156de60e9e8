/*
 * Supplies a BookAStylistViewModel with its appointments, user and payments repositories under
 * Dagger's MembersInjector contract. Three providers come in through the constructor or create.
 * injectMembers gets one object from each provider and passes it to the static setter named after
 * that field. The booking component reaches the same fields by calling these static setters itself
 * with repositories from the CoreComponent.
 */
package com.bratenex.booking.viewmodel;

import com.bratenex.core.datalayer.AppointmentsRepo;
import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BookAStylistViewModel_MembersInjector implements MembersInjector<BookAStylistViewModel> {
  private final Provider<AppointmentsRepo> appointmentsRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PaymentsRepo> paymentsRepoProvider;

  public BookAStylistViewModel_MembersInjector(Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    this.appointmentsRepoProvider = appointmentsRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.paymentsRepoProvider = paymentsRepoProvider;
  }

  public static MembersInjector<BookAStylistViewModel> create(Provider<AppointmentsRepo> appointmentsRepoProvider, Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
    return new BookAStylistViewModel_MembersInjector(appointmentsRepoProvider, userRepoProvider, paymentsRepoProvider);
  }

  @Override
  public void injectMembers(BookAStylistViewModel instance) {
    // The order here (appointments, user, payments) matches the booking component's. It has no
    // effect on the result, since each step writes an independent field.
    injectAppointmentsRepo(instance, appointmentsRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
    injectPaymentsRepo(instance, paymentsRepoProvider.get());
  }

  public static void injectAppointmentsRepo(BookAStylistViewModel instance, AppointmentsRepo appointmentsRepo) {
    instance.appointmentsRepo = appointmentsRepo;
  }

  public static void injectUserRepo(BookAStylistViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  // Replaces any payments repository already set, with no check for null.
  public static void injectPaymentsRepo(BookAStylistViewModel instance, PaymentsRepo paymentsRepo) {
    instance.paymentsRepo = paymentsRepo;
  }
}
