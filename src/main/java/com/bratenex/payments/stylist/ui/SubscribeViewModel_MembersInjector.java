package com.bratenex.payments.stylist.ui;

import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills SubscribeViewModel's repos once the instance has been built.
 */
public final class SubscribeViewModel_MembersInjector implements MembersInjector<SubscribeViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    public SubscribeViewModel_MembersInjector(Provider<UserRepo> userRepoProvider) {
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<SubscribeViewModel> create(Provider<UserRepo> userRepoProvider) {
        return new SubscribeViewModel_MembersInjector(userRepoProvider);
    }

    @Override
    public void injectMembers(SubscribeViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectUserRepo(SubscribeViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
