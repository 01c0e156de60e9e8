package com.bratenex.payments.stylist.ui.fragments.signature;

import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.PaymentsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills SignatureViewModel's repos once the instance has been built.
 */
public final class SignatureViewModel_MembersInjector implements MembersInjector<SignatureViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    public SignatureViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.paymentsRepoProvider = paymentsRepoProvider;
    }

    public static MembersInjector<SignatureViewModel> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        return new SignatureViewModel_MembersInjector(userRepoProvider, paymentsRepoProvider);
    }

    @Override
    public void injectMembers(SignatureViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
    }

    public static void injectUserRepo(SignatureViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPaymentsRepo(SignatureViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }
}
