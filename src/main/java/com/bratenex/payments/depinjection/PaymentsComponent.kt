/*
 * Dagger component for the payments feature, scoped with FeatureScope, that draws its bindings
 * from CoreComponent and PaymentsModule and fills the injected fields of eleven view models
 * through member-injection methods. Each view model must pass itself to its matching inject
 * overload on a built instance of this component before it reads any injected member.
 */
package com.bratenex.payments.depinjection

import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.FeatureScope
import com.bratenex.payments.client.viewmodel.AddStripeCreditCardViewModel
import com.bratenex.payments.client.viewmodel.PaymentInformationsViewModel
import com.bratenex.payments.client.viewmodel.PaymentsViewModel
import com.bratenex.payments.stylist.ui.PaymentViewModel
import com.bratenex.payments.stylist.ui.SubscribeViewModel
import com.bratenex.payments.stylist.ui.fragments.addcreditcard.CreateStripeCreditCardTokenViewModel
import com.bratenex.payments.stylist.ui.fragments.creditcards.CreditCardsViewModel
import com.bratenex.payments.stylist.ui.fragments.digitalreceipt.DigitalReceiptViewModel
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsViewModel
import com.bratenex.payments.stylist.ui.fragments.signature.SignatureViewModel
import com.bratenex.payments.stylist.ui.fragments.transactions.TransactionsViewModel

import dagger.Component

/**
 * Because CoreComponent is a dependency, a built CoreComponent must be handed to the generated
 * builder, and only the bindings it exposes are visible to this graph.
 */
@FeatureScope
@Component(dependencies = [CoreComponent::class], modules = [PaymentsModule::class])
interface PaymentsComponent {

    /**
     * Dagger picks the overload by the argument's static type, so a subclass of one of these view
     * models gets only its parent's fields injected unless it has its own method here.
     */
    fun inject(viewModel: AddStripeCreditCardViewModel)

    fun inject(viewModel: PaymentInformationsViewModel)

    fun inject(viewModel: PaymentsViewModel)

    fun inject(viewModel: PaymentViewModel)

    fun inject(viewModel: SubscribeViewModel)

    fun inject(viewModel: CreateStripeCreditCardTokenViewModel)

    fun inject(viewModel: CreditCardsViewModel)

    fun inject(viewModel: DigitalReceiptViewModel)

    fun inject(viewModel: PaymentsSettingsViewModel)

    fun inject(viewModel: SignatureViewModel)

    fun inject(viewModel: TransactionsViewModel)
}
