/*
 * Wires the payments view models to repositories held by a CoreComponent. builder collects the
 * CoreComponent, and build checks that it was set and creates PaymentsComponentImpl. Each inject
 * call then writes a user repository, a payments repository or both into the given view model
 * through its members injector. No repository is created or cached here: every inject call asks
 * the CoreComponent again, so whether view models share an instance depends on that component.
 */
package com.bratenex.payments.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.payments.client.viewmodel.AddStripeCreditCardViewModel;
import com.bratenex.payments.client.viewmodel.AddStripeCreditCardViewModel_MembersInjector;
import com.bratenex.payments.client.viewmodel.PaymentInformationsViewModel;
import com.bratenex.payments.client.viewmodel.PaymentInformationsViewModel_MembersInjector;
import com.bratenex.payments.client.viewmodel.PaymentsViewModel;
import com.bratenex.payments.client.viewmodel.PaymentsViewModel_MembersInjector;
import com.bratenex.payments.stylist.ui.PaymentViewModel;
import com.bratenex.payments.stylist.ui.SubscribeViewModel;
import com.bratenex.payments.stylist.ui.SubscribeViewModel_MembersInjector;
import com.bratenex.payments.stylist.ui.fragments.addcreditcard.CreateStripeCreditCardTokenViewModel;
import com.bratenex.payments.stylist.ui.fragments.addcreditcard.CreateStripeCreditCardTokenViewModel_MembersInjector;
import com.bratenex.payments.stylist.ui.fragments.creditcards.CreditCardsViewModel;
import com.bratenex.payments.stylist.ui.fragments.digitalreceipt.DigitalReceiptViewModel;
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsViewModel;
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsViewModel_MembersInjector;
import com.bratenex.payments.stylist.ui.fragments.signature.SignatureViewModel;
import com.bratenex.payments.stylist.ui.fragments.signature.SignatureViewModel_MembersInjector;
import com.bratenex.payments.stylist.ui.fragments.transactions.TransactionsViewModel;
import com.bratenex.payments.stylist.ui.fragments.transactions.TransactionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPaymentsComponent {
  private DaggerPaymentsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the only required input; coreComponent stays null until set, and build refuses to run
   * without it.
   */
  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    /**
     * Only null-checks the module and otherwise ignores it, since nothing in the built component
     * reads from PaymentsModule; calling it has no effect on the result.
     */
    @Deprecated
    public Builder paymentsModule(PaymentsModule paymentsModule) {
      Preconditions.checkNotNull(paymentsModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Throws NullPointerException at once on null, rather than leaving the failure to build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public PaymentsComponent build() {
      // Throws IllegalStateException naming CoreComponent if coreComponent was never set;
      // otherwise each call returns a new component around the same CoreComponent.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new PaymentsComponentImpl(coreComponent);
    }
  }

  private static final class PaymentsComponentImpl implements PaymentsComponent {
    /**
     * The only dependency; every repository injected below is read from it on demand.
     */
    private final CoreComponent coreComponent;

    private final PaymentsComponentImpl paymentsComponentImpl = this;

    private PaymentsComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;
    }

    /**
     * Nothing is written into PaymentViewModel, CreditCardsViewModel or DigitalReceiptViewModel;
     * their inject calls return with the instance unchanged.
     */
    @Override
    public void inject(PaymentViewModel paymentViewModel) {
    }

    /**
     * Public inject methods delegate to private helpers that return the instance; the return value
     * is dropped here.
     */
    @Override
    public void inject(SignatureViewModel signatureViewModel) {
      injectSignatureViewModel(signatureViewModel);
    }

    @Override
    public void inject(TransactionsViewModel transactionsViewModel) {
      injectTransactionsViewModel(transactionsViewModel);
    }

    @Override
    public void inject(CreditCardsViewModel creditCardsViewModel) {
    }

    @Override
    public void inject(DigitalReceiptViewModel digitalReceiptViewModel) {
    }

    @Override
    public void inject(PaymentsSettingsViewModel paymentsSettingsViewModel) {
      injectPaymentsSettingsViewModel(paymentsSettingsViewModel);
    }

    @Override
    public void inject(SubscribeViewModel subscribeViewModel) {
      injectSubscribeViewModel(subscribeViewModel);
    }

    @Override
    public void inject(AddStripeCreditCardViewModel addStripeCreditCardViewModel) {
      injectAddStripeCreditCardViewModel(addStripeCreditCardViewModel);
    }

    @Override
    public void inject(CreateStripeCreditCardTokenViewModel createStripeCreditCardTokenViewModel) {
      injectCreateStripeCreditCardTokenViewModel(createStripeCreditCardTokenViewModel);
    }

    @Override
    public void inject(PaymentInformationsViewModel paymentInformationsViewModel) {
      injectPaymentInformationsViewModel(paymentInformationsViewModel);
    }

    @Override
    public void inject(PaymentsViewModel paymentsViewModel) {
      injectPaymentsViewModel(paymentsViewModel);
    }

    /**
     * checkNotNullFromComponent throws NullPointerException if the CoreComponent getter returns
     * null, so a view model never receives a null repository from this path; the user repository
     * is set before the payments repository.
     */
    private SignatureViewModel injectSignatureViewModel(SignatureViewModel instance) {
      SignatureViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      SignatureViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }

    /**
     * Same shape as the signature helper: two getter calls, both null-checked, each result handed
     * straight to the members injector.
     */
    private TransactionsViewModel injectTransactionsViewModel(TransactionsViewModel instance) {
      TransactionsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      TransactionsViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }

    private PaymentsSettingsViewModel injectPaymentsSettingsViewModel(
        PaymentsSettingsViewModel instance) {
      PaymentsSettingsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      PaymentsSettingsViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }

    /**
     * SubscribeViewModel receives only the user repository, so only one CoreComponent getter is
     * called per injection.
     */
    private SubscribeViewModel injectSubscribeViewModel(SubscribeViewModel instance) {
      SubscribeViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private AddStripeCreditCardViewModel injectAddStripeCreditCardViewModel(
        AddStripeCreditCardViewModel instance) {
      // Here the payments repository is fetched and set first, the reverse of the other
      // two-repository helpers; each getter is called once per inject call.
      AddStripeCreditCardViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      AddStripeCreditCardViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private CreateStripeCreditCardTokenViewModel injectCreateStripeCreditCardTokenViewModel(
        CreateStripeCreditCardTokenViewModel instance) {
      // Same order as the add-card helper: payments repository, then user repository.
      CreateStripeCreditCardTokenViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      CreateStripeCreditCardTokenViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private PaymentInformationsViewModel injectPaymentInformationsViewModel(
        PaymentInformationsViewModel instance) {
      PaymentInformationsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      PaymentInformationsViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }

    private PaymentsViewModel injectPaymentsViewModel(PaymentsViewModel instance) {
      // Each field is set directly on the passed instance, so injecting the same view model twice
      // replaces both repositories with whatever CoreComponent returns at that moment.
      PaymentsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      PaymentsViewModel_MembersInjector.injectPaymentsRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentsRepo()));
      return instance;
    }
  }
}
