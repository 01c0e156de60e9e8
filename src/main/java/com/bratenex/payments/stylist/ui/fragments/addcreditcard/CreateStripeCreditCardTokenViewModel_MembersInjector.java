package com.bratenex.payments.stylist.ui.fragments.addcreditcard;

import com.bratenex.core.datalayer.PaymentsRepo;
import com.bratenex.core.datalayer.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills CreateStripeCreditCardTokenViewModel's repos once the instance has been built.
 */
public final class CreateStripeCreditCardTokenViewModel_MembersInjector implements MembersInjector<CreateStripeCreditCardTokenViewModel> {

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    private final Provider<UserRepo> userRepoProvider;

    public CreateStripeCreditCardTokenViewModel_MembersInjector(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
        this.paymentsRepoProvider = paymentsRepoProvider;
        this.userRepoProvider = userRepoProvider;
    }

    public static MembersInjector<CreateStripeCreditCardTokenViewModel> create(Provider<PaymentsRepo> paymentsRepoProvider, Provider<UserRepo> userRepoProvider) {
        return new CreateStripeCreditCardTokenViewModel_MembersInjector(paymentsRepoProvider, userRepoProvider);
    }

    @Override
    public void injectMembers(CreateStripeCreditCardTokenViewModel instance) {
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
        injectUserRepo(instance, userRepoProvider.get());
    }

    public static void injectPaymentsRepo(CreateStripeCreditCardTokenViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }

    public static void injectUserRepo(CreateStripeCreditCardTokenViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
