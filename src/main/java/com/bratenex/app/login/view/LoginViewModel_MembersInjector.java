/*
 * Dagger members injector that sets the userRepo field of a LoginViewModel. create wraps a
 * Provider, and injectMembers hands that provider's UserRepo to the static injectUserRepo, which
 * writes the field directly, so the field cannot be private.
 */
package com.bratenex.app.login.view;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    public LoginViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<LoginViewModel> create(Provider<UserRepo> userRepoProvider) {
        return new LoginViewModel_MembersInjector(userRepoProvider);
    }

    @Override
    public void injectMembers(LoginViewModel instance) {
        // get() is called once per injection; whether each call returns the same UserRepo depends
        // on how the provider is scoped.
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectUserRepo(LoginViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
