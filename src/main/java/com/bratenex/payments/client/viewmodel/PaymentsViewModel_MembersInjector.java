package com.bratenex.payments.client.viewmodel;

import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.PaymentsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills PaymentsViewModel's repos once the instance has been built.
 */
public final class PaymentsViewModel_MembersInjector implements MembersInjector<PaymentsViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    public PaymentsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.paymentsRepoProvider = paymentsRepoProvider;
    }

    public static MembersInjector<PaymentsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        return new PaymentsViewModel_MembersInjector(userRepoProvider, paymentsRepoProvider);
    }

    @Override
    public void injectMembers(PaymentsViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
    }

    public static void injectUserRepo(PaymentsViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPaymentsRepo(PaymentsViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }
}
