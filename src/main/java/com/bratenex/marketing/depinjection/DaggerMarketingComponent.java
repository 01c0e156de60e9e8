/*
 * Builds the marketing injector from a CoreComponent. The Builder requires a CoreComponent before
 * build and creates MarketingComponentImpl around it. Each inject overload then sets repository
 * fields on one view model type. The repositories are requested from the core component on every
 * inject call, and none is held by this component, so it stores no state of its own beyond the
 * core reference. A MarketingModule may be passed to the builder but is only null-checked and
 * never kept.
 */
package com.bratenex.marketing.depinjection;

import com.bratenex.core.depinjection.CoreComponent;
import com.bratenex.marketing.viewmodel.BookingWidgetViewModel;
import com.bratenex.marketing.viewmodel.BookingWidgetViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.MarketingViewModel;
import com.bratenex.marketing.viewmodel.MarketingViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.PaymentMethodsViewModel;
import com.bratenex.marketing.viewmodel.PaymentMethodsViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.PushNotificationViewModel;
import com.bratenex.marketing.viewmodel.PushNotificationViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.ReferralProgramViewModel;
import com.bratenex.marketing.viewmodel.ReferralProgramViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.SocialLinksViewModel;
import com.bratenex.marketing.viewmodel.SocialLinksViewModel_MembersInjector;
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel;
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMarketingComponent {
  private DaggerMarketingComponent() {}

  /**
   * The entry point; the returned Builder needs coreComponent set before build can succeed.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until coreComponent is called; build checks that it was set.
     */
    private CoreComponent coreComponent;

    private Builder() {
    }

    public MarketingComponent build() {
      // checkBuilderRequirement throws if coreComponent was never called, so a component without
      // its core dependency cannot be created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new MarketingComponentImpl(coreComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder marketingModule(MarketingModule marketingModule) {
      // Only rejects null; the module is neither stored nor passed to the component, so calling
      // this changes nothing.
      Preconditions.checkNotNull(marketingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument is rejected here, at the call, rather than later in build; calling this
      // again replaces the earlier value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  private static final class MarketingComponentImpl implements MarketingComponent {
    /**
     * The single source of repositories for every injection below; it is set once in the
     * constructor.
     */
    private final CoreComponent coreComponent;

    private final MarketingComponentImpl marketingComponentImpl = this;

    private MarketingComponentImpl(CoreComponent coreComponentParam) {
      this.coreComponent = coreComponentParam;

    }

    /**
     * The inject overloads are chosen by the static type of the argument; each one forwards to a
     * private method that sets that view model's fields and then returns.
     */
    @Override
    public void inject(MarketingViewModel viewModel) {
      injectMarketingViewModel(viewModel);
    }

    @Override
    public void inject(PushNotificationViewModel viewModel) {
      injectPushNotificationViewModel(viewModel);
    }

    @Override
    public void inject(ReferralProgramViewModel viewModel) {
      injectReferralProgramViewModel(viewModel);
    }

    @Override
    public void inject(BookingWidgetViewModel viewModel) {
      injectBookingWidgetViewModel(viewModel);
    }

    @Override
    public void inject(TransactionSummaryViewModel viewModel) {
      injectTransactionSummaryViewModel(viewModel);
    }

    @Override
    public void inject(PaymentMethodsViewModel viewModel) {
      injectPaymentMethodsViewModel(viewModel);
    }

    @Override
    public void inject(SocialLinksViewModel viewModel) {
      injectSocialLinksViewModel(viewModel);
    }

    private MarketingViewModel injectMarketingViewModel(MarketingViewModel instance) {
      // checkNotNullFromComponent throws NullPointerException if the core component returns null
      // for getUserRepo, so a view model never receives a null repository.
      MarketingViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private PushNotificationViewModel injectPushNotificationViewModel(
        PushNotificationViewModel instance) {
      PushNotificationViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private ReferralProgramViewModel injectReferralProgramViewModel(
        ReferralProgramViewModel instance) {
      ReferralProgramViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private BookingWidgetViewModel injectBookingWidgetViewModel(BookingWidgetViewModel instance) {
      BookingWidgetViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }

    private TransactionSummaryViewModel injectTransactionSummaryViewModel(
        TransactionSummaryViewModel instance) {
      // Sets two fields: the user repository first, then the services repository; each is fetched
      // from the core component at this call and null-checked.
      TransactionSummaryViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      TransactionSummaryViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      return instance;
    }

    private PaymentMethodsViewModel injectPaymentMethodsViewModel(PaymentMethodsViewModel instance) {
      // Uses the same two repositories as the transaction summary view model, in the same order,
      // and each must be non-null or injection throws.
      PaymentMethodsViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      PaymentMethodsViewModel_MembersInjector.injectServicesRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getServicesRepo()));
      return instance;
    }

    private SocialLinksViewModel injectSocialLinksViewModel(SocialLinksViewModel instance) {
      // Only the user repository is injected into this view model.
      SocialLinksViewModel_MembersInjector.injectUserRepo(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserRepo()));
      return instance;
    }
  }
}
