/*
 * Dagger members injector for RegisterViewModel. injectMembers takes a UserRepo from the stored
 * Provider and writes it straight into the view model's userRepo field through the static
 * injectUserRepo, which can also be called directly with a UserRepo already in hand.
 */
package com.bratenex.app.register.ui;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterViewModel_MembersInjector implements MembersInjector<RegisterViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    public RegisterViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<RegisterViewModel> create(Provider<UserRepo> userRepoProvider) {
        return new RegisterViewModel_MembersInjector(userRepoProvider);
    }

    @Override
    public void injectMembers(RegisterViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectUserRepo(RegisterViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
