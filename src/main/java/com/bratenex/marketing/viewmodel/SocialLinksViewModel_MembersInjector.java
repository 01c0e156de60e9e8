/*
 * Assigns a UserRepo to a SocialLinksViewModel's userRepo field. The injector holds only the
 * provider. injectMembers pulls one repository from it per call and hands the write to
 * injectUserRepo, a static method that can also be called without an injector instance.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocialLinksViewModel_MembersInjector implements MembersInjector<SocialLinksViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public SocialLinksViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SocialLinksViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new SocialLinksViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SocialLinksViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(SocialLinksViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
