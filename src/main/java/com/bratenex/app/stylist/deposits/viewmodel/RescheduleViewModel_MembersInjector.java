/*
 * Sets the single UserRepo field of a RescheduleViewModel for Dagger, using the provider captured
 * at construction.
 */
package com.bratenex.app.stylist.deposits.viewmodel;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduleViewModel_MembersInjector implements MembersInjector<RescheduleViewModel> {
    private final Provider<UserRepo> userRepoProvider;

    public RescheduleViewModel_MembersInjector(Provider<UserRepo> provider) {
        this.userRepoProvider = provider;
    }

    public static MembersInjector<RescheduleViewModel> create(Provider<UserRepo> provider) {
        return new RescheduleViewModel_MembersInjector(provider);
    }

    /**
     * Takes one UserRepo from the provider for each injected instance and assigns it through the
     * static setter below.
     */
    @Override
    public void injectMembers(RescheduleViewModel instance) {
        injectUserRepo(instance, this.userRepoProvider.get());
    }

    public static void injectUserRepo(RescheduleViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
