package com.bratenex.payments.client.viewmodel;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills AddStripeCreditCardViewModel's repos once the instance has been built.
 */
public final class AddStripeCreditCardViewModel_MembersInjector implements MembersInjector<AddStripeCreditCardViewModel> {

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    private final Provider<UserRepo> userRepoProvider;

    public AddStripeCreditCardViewModel_MembersInjector(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
        this.paymentsRepoProvider = paymentsRepoProvider;
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<AddStripeCreditCardViewModel> create(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
        return new AddStripeCreditCardViewModel_MembersInjector(paymentsRepoProvider, userRepoProvider);
    }

    @Override
    public void injectMembers(AddStripeCreditCardViewModel instance) {
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectPaymentsRepo(AddStripeCreditCardViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }

    public static void injectUserRepo(AddStripeCreditCardViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
