package com.bratenex.payments.stylist.ui.fragments.payments;

import com.bratenex.core.datalayer.UserRepo;
import com.bratenex.core.datalayer.PaymentsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills PaymentsSettingsViewModel's repos once the instance has been built.
 */
public final class PaymentsSettingsViewModel_MembersInjector implements MembersInjector<PaymentsSettingsViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<PaymentsRepo> paymentsRepoProvider;

    public PaymentsSettingsViewModel_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        this.userRepoProvider = userRepoProvider;
        this.paymentsRepoProvider = paymentsRepoProvider;
    }

    public static MembersInjector<PaymentsSettingsViewModel> create(Provider<UserRepo> userRepoProvider, Provider<PaymentsRepo> paymentsRepoProvider) {
        return new PaymentsSettingsViewModel_MembersInjector(userRepoProvider, paymentsRepoProvider);
    }

    @Override
    public void injectMembers(PaymentsSettingsViewModel instance) {
        injectUserRepo(instance, userRepoProvider.get());
        injectPaymentsRepo(instance, paymentsRepoProvider.get());
    }

    public static void injectUserRepo(PaymentsSettingsViewModel instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }

    public static void injectPaymentsRepo(PaymentsSettingsViewModel instance, PaymentsRepo paymentsRepo) {
        instance.paymentsRepo = paymentsRepo;
    }
}
