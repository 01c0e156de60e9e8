/*
 * Injects a UserRepo into a PushNotificationViewModel after the view model has been created. The
 * constructor and create keep the provider. injectMembers resolves it each time it runs and stores
 * the result through injectUserRepo, which overwrites whatever the field held.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PushNotificationViewModel_MembersInjector implements MembersInjector<PushNotificationViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public PushNotificationViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<PushNotificationViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new PushNotificationViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(PushNotificationViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(PushNotificationViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
