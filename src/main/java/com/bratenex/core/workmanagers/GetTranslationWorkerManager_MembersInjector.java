/*
 * Assigns the userRepo field of an existing GetTranslationWorkerManager through Dagger's
 * MembersInjector contract; the provider is read only when injectMembers runs.
 */
package com.bratenex.core.workmanagers;

import com.bratenex.core.datalayer.UserRepo;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetTranslationWorkerManager_MembersInjector implements MembersInjector<GetTranslationWorkerManager> {
  private final Provider<UserRepo> userRepoProvider;

  public GetTranslationWorkerManager_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<GetTranslationWorkerManager> create(Provider<UserRepo> userRepoProvider) {
    return new GetTranslationWorkerManager_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(GetTranslationWorkerManager instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  /**
   * Writes the field directly, so a component that already holds a UserRepo can skip the provider;
   * calling it again overwrites the earlier value.
   */
  public static void injectUserRepo(GetTranslationWorkerManager instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
