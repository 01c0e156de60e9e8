package com.bratenex.payments.client.viewmodel;

import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.PaymentsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills PaymentInformationsViewModel's repos once the instance has been built.
 */
public final class PaymentInformationsViewModel_MembersInjector implements MembersInjector<PaymentInformationsViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    public PaymentInformationsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.paymentsRepoProvider = paymentsRepoProvider;
    }

    public static MembersInjector<PaymentInformationsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        return new PaymentInformationsViewModel_MembersInjector(userRepoProvider, paymentsRepoProvider);
    }

    @Override
    public void injectMembers(PaymentInformationsViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
    }

    public static void injectUserRepo(PaymentInformationsViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPaymentsRepo(PaymentInformationsViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }
}
