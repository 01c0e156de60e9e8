/*
 * Dagger members injector for SplashScreenViewModel. Each injectMembers call asks the stored
 * Provider for a UserRepo and passes it to the static injectUserRepo, which assigns the view
 * model's userRepo field directly; that field must therefore be visible from this package.
 */
package com.bratenex.app.splashscreen;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenViewModel_MembersInjector implements MembersInjector<SplashScreenViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    public SplashScreenViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<SplashScreenViewModel> create(Provider<UserRepo> userRepoProvider) {
        return new SplashScreenViewModel_MembersInjector(userRepoProvider);
    }

    @Override
    public void injectMembers(SplashScreenViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectUserRepo(SplashScreenViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
