/*
 * Fills the userRepo field of an already built NotificationsPresenter through Dagger's
 * MembersInjector contract. The UserRepo Provider is held from construction, and each
 * injectMembers call asks it for an instance and passes that to the static setter.
 */
package com.bratenex.app.client.notifications.presenter;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsPresenter_MembersInjector implements MembersInjector<NotificationsPresenter> {
  private final Provider<UserRepo> userRepoProvider;

  public NotificationsPresenter_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<NotificationsPresenter> create(
          Provider<UserRepo> userRepoProvider) {
    return new NotificationsPresenter_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(NotificationsPresenter instance) {
    // A fresh get() runs on every injection, so whether presenters share one UserRepo depends on
    // how the provider is scoped.
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Static so a caller that already holds a UserRepo can set the field without a provider; the
   * field must stay visible to this package.
   */
  public static void injectUserRepo(NotificationsPresenter instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
