/*
 * Sets the userRepo field of a MyAppointmentsPresenter through Dagger's MembersInjector contract,
 * taking the value from the provider each time injectMembers runs. The static injectUserRepo
 * assigns a repo the caller already holds.
 */
package com.bratenex.app.client.appointments.presenter;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAppointmentsPresenter_MembersInjector
    implements MembersInjector<MyAppointmentsPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  public MyAppointmentsPresenter_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<MyAppointmentsPresenter> create(
      Provider<UserRepo> userRepoProvider) {
    return new MyAppointmentsPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(final MyAppointmentsPresenter instance) {
    // The provider is queried on every injection; whether each call yields the same repo depends
    // on how UserRepo is bound.
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(MyAppointmentsPresenter instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
