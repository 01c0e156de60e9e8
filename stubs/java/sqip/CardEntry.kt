// Stand-in for Square In-App Payments 1.6 (sqip): opens the card entry screen and reads the nonce it returns; nothing goes to Square.
package sqip

import android.app.Activity
import android.content.Intent

object CardEntry {
    internal const val NONCE = "sqip.nonce"
    internal const val COLLECT_POSTAL_CODE = "sqip.collectPostalCode"

    /** The result comes to [activity]'s onActivityResult with [requestCode]. */
    fun startCardEntryActivity(activity: Activity, collectPostalCode: Boolean, requestCode: Int) {
        check(InAppPaymentsSdk.squareApplicationId.isNotEmpty()) { "The Square application ID must be set before card entry starts" }
        activity.startActivityForResult(Intent(activity, CardEntryActivity::class.java).putExtra(COLLECT_POSTAL_CODE, collectPostalCode), requestCode)
    }

    fun handleActivityResult(data: Intent?, callback: Callback<CardEntryActivityResult>) {
        val nonce = data?.getStringExtra(NONCE)
        callback.onResult(if (nonce != null) CardEntryActivityResult.Success(nonce) else CardEntryActivityResult.Canceled)
    }
}

sealed class CardEntryActivityResult {
    /** [nonce] is made from the card: cnon:card-BRAND-LAST4-MM-YYYY[-POSTAL]. */
    class Success(val nonce: String) : CardEntryActivityResult()

    object Canceled : CardEntryActivityResult()

    val isSuccess: Boolean get() = this is Success
    val isCanceled: Boolean get() = this is Canceled
    val successValue: Success get() = this as? Success ?: throw IllegalStateException("The card entry was canceled")
}
