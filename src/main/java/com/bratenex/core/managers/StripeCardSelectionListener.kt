/*
 * Dialog item callback for Stripe cards: uses the selected index to pick from cards, hands that
 * PaymentMethod to completion, then dismisses the dialog; the item text is ignored.
 */
package com.bratenex.core.managers

import com.afollestad.materialdialogs.MaterialDialog
import com.bratenex.core.net.models.payments.PaymentMethod

class StripeCardSelectionListener(private val completion: (PaymentMethod) -> Unit, private val cards: List<PaymentMethod>) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        completion(cards[index])
        dialog.dismiss()
    }

}
