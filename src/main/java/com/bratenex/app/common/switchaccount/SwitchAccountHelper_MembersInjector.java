/*
 * Dagger members injector that fills the userRepo field of an existing SwitchAccountHelper.
 * injectMembers asks the held provider for a UserRepo on every call and passes it to the static
 * injectUserRepo, which writes the field.
 */
package com.bratenex.app.common.switchaccount;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SwitchAccountHelper_MembersInjector implements MembersInjector<SwitchAccountHelper> {
  private final Provider<UserRepo> userRepoProvider;

  public SwitchAccountHelper_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<SwitchAccountHelper> create(Provider<UserRepo> userRepoProvider) {
    return new SwitchAccountHelper_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(SwitchAccountHelper instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(SwitchAccountHelper instance, UserRepo userRepo) {
    // This is a direct field write, so userRepo must not be private and must be reachable from
    // this package.
    instance.userRepo = userRepo;
  }
}
