/*
 * Fills the userRepo field of a BookingWidgetViewModel. The constructor and create only store the
 * provider. injectMembers fetches a UserRepo from it at call time and assigns it through
 * injectUserRepo, a static setter that a component can also call with a repository it obtained
 * itself.
 */
package com.bratenex.marketing.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class BookingWidgetViewModel_MembersInjector implements MembersInjector<BookingWidgetViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public BookingWidgetViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<BookingWidgetViewModel> create(Provider<UserRepo> userRepoProvider) {
    return new BookingWidgetViewModel_MembersInjector(userRepoProvider);
  }

  @Override
  public void injectMembers(BookingWidgetViewModel instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(BookingWidgetViewModel instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
