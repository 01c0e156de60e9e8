/*
 * Dagger component for the marketing feature that takes its bindings from MarketingModule and from
 * CoreComponent. It exposes member-injection methods for seven view models. Each view model must
 * pass itself to its matching inject call before reading any of its @Inject-annotated members.
 */
package com.bratenex.marketing.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.marketing.viewmodel.BookingWidgetViewModel
import com.bratenex.marketing.viewmodel.MarketingViewModel
import com.bratenex.marketing.viewmodel.PaymentMethodsViewModel
import com.bratenex.marketing.viewmodel.PushNotificationViewModel
import com.bratenex.marketing.viewmodel.ReferralProgramViewModel
import com.bratenex.marketing.viewmodel.SocialLinksViewModel
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel

import dagger.Component

/**
 * Bindings marked with FeatureScope keep one instance per instance of this component, not one per
 * injection.
 */
@FeatureScope
@Component(
    modules = [MarketingModule::class],
    dependencies = [CoreComponent::class],
)
interface MarketingComponent {
    /**
     * The inject overloads are chosen by parameter type. A view model that has no overload here
     * cannot be injected through this component.
     */
    fun inject(referralProgramViewModel: ReferralProgramViewModel)
    fun inject(socialLinksViewModel: SocialLinksViewModel)
    fun inject(bookingWidgetViewModel: BookingWidgetViewModel)
    fun inject(pushNotificationViewModel: PushNotificationViewModel)
    fun inject(paymentMethodsViewModel: PaymentMethodsViewModel)
    fun inject(transactionSummaryViewModel: TransactionSummaryViewModel)
    fun inject(marketingViewModel: MarketingViewModel)
}
