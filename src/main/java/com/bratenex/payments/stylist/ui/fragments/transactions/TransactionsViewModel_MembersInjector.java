package com.bratenex.payments.stylist.ui.fragments.transactions;

import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.PaymentsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills TransactionsViewModel's repos once the instance has been built.
 */
public final class TransactionsViewModel_MembersInjector implements MembersInjector<TransactionsViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    public TransactionsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.paymentsRepoProvider = paymentsRepoProvider;
    }

    public static MembersInjector<TransactionsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        return new TransactionsViewModel_MembersInjector(userRepoProvider, paymentsRepoProvider);
    }

    @Override
    public void injectMembers(TransactionsViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
    }

    public static void injectUserRepo(TransactionsViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPaymentsRepo(TransactionsViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }
}
