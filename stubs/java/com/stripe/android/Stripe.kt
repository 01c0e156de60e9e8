// Stand-in for Stripe Android 20.47 (com.stripe.android): confirms a SetupIntent with the card entered; Stripe's side is the server stand-in's.
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.PaymentRelayActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The card is taken as valid as entered (the widget checked it); the PaymentMethod made for it has
 * the id pm_BRAND_LAST4_MMYY. The result reaches the activity's onActivityResult through
 * PaymentRelayActivity, as with the real SDK; the app then tells its own server. The confirmation goes to Stripe's
 * side, played by the server stand-in (BuildConfig.apiUrl()), which attaches the card to the client, as Stripe does.
 */
class Stripe(context: Context, private val publishableKey: String) {

    fun confirmSetupIntent(activity: Activity, confirmSetupIntentParams: ConfirmSetupIntentParams) =
        activity.startActivityForResult(relay(activity, confirmSetupIntentParams), SETUP_REQUEST_CODE)

    /** As above; the result comes to [fragment]'s onActivityResult. */
    fun confirmSetupIntent(fragment: Fragment, confirmSetupIntentParams: ConfirmSetupIntentParams) =
        fragment.startActivityForResult(relay(fragment.requireContext(), confirmSetupIntentParams), SETUP_REQUEST_CODE)

    private fun relay(activity: Context, confirmSetupIntentParams: ConfirmSetupIntentParams): Intent {
        val card = confirmSetupIntentParams.paymentMethodCreateParams
        val secret = confirmSetupIntentParams.clientSecret
        val result = Intent(activity, PaymentRelayActivity::class.java)
        if (!secret.contains("_secret_")) {
            result.putExtra(ERROR, "Invalid SetupIntent client secret: $secret")
        } else {
            result.putExtra(SETUP_INTENT_ID, secret.substringBefore("_secret_"))
                .putExtra(CLIENT_SECRET, secret)
                .putExtra(PAYMENT_METHOD_ID, "pm_${card.brand.code}_${card.last4}_%02d%02d".format(card.expMonth, card.expYear % 100))
        }
        return result
    }

    /** Handles the result of confirmSetupIntent (false for any other result): confirmed on Stripe's side, then the callback on the main thread. */
    fun onSetupResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<SetupIntentResult>): Boolean {
        if (requestCode != SETUP_REQUEST_CODE || data == null) return false
        val main = Handler(Looper.getMainLooper())
        Thread {
            val error = data.getStringExtra(ERROR) ?: confirm(data.getStringExtra(SETUP_INTENT_ID)!!, data.getStringExtra(CLIENT_SECRET)!!, data.getStringExtra(PAYMENT_METHOD_ID)!!)
            main.post {
                if (error != null) {
                    callback.onError(IllegalArgumentException(error))
                } else {
                    val paymentMethod = PaymentMethod(data.getStringExtra(PAYMENT_METHOD_ID))
                    callback.onSuccess(SetupIntentResult(SetupIntent(data.getStringExtra(SETUP_INTENT_ID), data.getStringExtra(CLIENT_SECRET),
                        StripeIntent.Status.Succeeded, paymentMethod, null)))
                }
            }
        }.start()
        return true
    }

    /** Stripe's confirmation of the setup intent with the card: null, or the error it answers. */
    private fun confirm(intent: String, secret: String, paymentMethod: String): String? = runCatching {
        val c = URL("${com.bratenex.core.BuildConfig.apiUrl()}v1/setup_intents/$intent/confirm").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("client_secret=${URLEncoder.encode(secret, "UTF-8")}&payment_method=${URLEncoder.encode(paymentMethod, "UTF-8")}".toByteArray()) }
        JSONObject(c.inputStream.bufferedReader().readText()).let { if (it.optBoolean("error", true)) it.optString("message") else null }
    }.getOrElse { it.toString() }

    companion object {
        const val SETUP_REQUEST_CODE = 50001
        private const val ERROR = "stripe.error"
        private const val SETUP_INTENT_ID = "stripe.setupIntentId"
        private const val CLIENT_SECRET = "stripe.clientSecret"
        private const val PAYMENT_METHOD_ID = "stripe.paymentMethodId"
    }
}

class SetupIntentResult(val intent: SetupIntent)

interface ApiResultCallback<in ResultType> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}
