/*
 * Adds a card to the user's Stripe account by confirming a SetupIntent for the stylist id passed
 * in the intent extras. At startup the view model fetches a client secret, and its loading and
 * error LiveData drive the loading dialog and error dialogs. The save button stays disabled until
 * the card widget reports a complete CVC. Pressing it confirms the SetupIntent with the card
 * details and that secret, and Stripe delivers the outcome through onActivityResult. On success
 * the activity either marks the new payment method as default or refreshes the card list, then
 * returns RESULT_OK and closes.
 */
package com.bratenex.payments.client.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.App
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.client.viewmodel.AddStripeCreditCardViewModel
import com.bratenex.payments.databinding.AddStripeCreditCardActivityBinding
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent
import com.stripe.android.view.CardInputListener

/**
 * Implements CardInputListener so the card widget's completion callbacks can enable the save
 * button.
 */
class AddStripeCreditCardActivity : AppCompatActivity(R.layout.add_stripe_credit_card_activity), CardInputListener {


    private lateinit var stripePublicKey: String
    /**
     * Stays 0 when the extras do not carry a stylistId.
     */
    private var stylistId = 0
    /**
     * Built when save is pressed, or rebuilt in onActivityResult if the activity was recreated
     * before the result arrived.
     */
    private lateinit var stripe: Stripe
    private val viewModel: AddStripeCreditCardViewModel by viewModels()
    /**
     * This one dialog is shown and dismissed by the loading observer, the save click and every
     * result callback. It cannot be cancelled, so the user cannot dismiss it while a request is
     * running.
     */
    private val loadingDialog: MaterialDialog by lazy {
        MaterialDialog(this)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }
    private val binding by viewBinding {
        AddStripeCreditCardActivityBinding.bind(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no extras, both fields keep their initial state.
        intent.extras?.apply {
            stylistId = getInt("stylistId", 0)
            // Fallback publishable key when none is passed in the extras
            stripePublicKey = getString("stripe_public_key","YOUR_STRIPE_PUBLISHABLE_KEY")
        }
        setupUI()
        setupEvent()
        // Starts the client-secret fetch, so the secret may still be missing if save is pressed
        // very early.
        setupObserver()
    }

    private fun setupUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        supportActionBar?.title = resources.getString(R.string.add_card_txt)
        binding.cardMultilineWidget.requestFocus()
        binding.saveCard.background?.setTint(ContextCompat.getColor(this, R.color.whiteDark2))
        binding.saveCard.setTextColor(ContextCompat.getColor(this, R.color.whiteDark6))
        // The button stays greyed and disabled until onCvcComplete recolours and enables it.
        binding.saveCard?.isEnabled = false
    }

    private fun setupObserver() {
        viewModel.fetchClientSecret(stylistId)
        viewModel.error.observe(this) {
            it?.let { error ->
                DialogUtils.showErrorDialog(error, this)
            }
        }
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun setupEvent() {
        val activity = this
        binding.cardMultilineWidget?.setCardInputListener(this)
        binding.saveCard.setOnClickListener { view ->
            binding.cardMultilineWidget?.paymentMethodCreateParams?.apply {
                loadingDialog.show()
                // If the secret was never fetched, the dialog just shown is dismissed and a
                // generic error appears instead.
                viewModel.clientSecret?.let { clientSecret ->
                    stripe = Stripe(App.getInstance(), stripePublicKey)
                    // Initialises the SDK's global configuration with the same key the Stripe
                    // instance uses.
                    PaymentConfiguration.init(App.getInstance(), stripePublicKey)
                    val confirmParams: ConfirmSetupIntentParams =
                        ConfirmSetupIntentParams.create(this, clientSecret)
                    // Stripe may open an authentication screen, and the result comes back through
                    // onActivityResult.
                    stripe.confirmSetupIntent(activity, confirmParams)
                } ?: run {
                    loadingDialog.dismiss()
                    DialogUtils.showErrorDialog(resources.getString(R.string.something_went_wrong), activity)
                }

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val activity = this
        // Handles a recreated activity where stripe was never assigned. If the key is also unset,
        // the result is ignored.
        if (!::stripe.isInitialized) {
            if (!::stripePublicKey.isInitialized) return
            stripe = Stripe(App.getInstance(), stripePublicKey)
        }
        // onSetupResult matches the requestCode against Stripe's own request codes before it
        // parses data.
        stripe.onSetupResult(requestCode,
            data, object : ApiResultCallback<SetupIntentResult> {
                override fun onSuccess(result: SetupIntentResult) {
                    val setupIntent: SetupIntent = result.intent
                    if (setupIntent.status == StripeIntent.Status.Succeeded) {
                        // The checkbox picks the path. Both paths end with RESULT_OK and finish,
                        // but only after their request completes.
                        if (binding.setAsDefault.isChecked) {
                            viewModel.setDefaultStripePaymentMethod(
                                setupIntent.paymentMethod,
                                stylistId
                            ) { isUpdated ->
                                activity.loadingDialog.dismiss()
                                // If the default update fails, the dialog closes but the activity
                                // stays open so the user can retry.
                                if (isUpdated) {
                                    setResult(Activity.RESULT_OK, Intent())
                                    finish()
                                }
                            }
                        } else {
                            // Refreshes the shared card list first, so the caller sees the new
                            // card when it resumes.
                            PaymentManager.getInstance().fetchMyCards {
                                activity.loadingDialog.dismiss()
                                setResult(Activity.RESULT_OK, Intent())
                                finish()
                            }
                        }
                    } else {
                        // Any status other than Succeeded lands here, with Stripe's lastSetupError
                        // message shown when it has one.
                        loadingDialog.dismiss()
                        activity.runOnUiThread {
                            DialogUtils.showErrorDialog(
                                setupIntent.lastSetupError?.message
                                    ?: activity.resources.getString(R.string.something_went_wrong),
                                activity
                            )
                        }
                    }
                }

                override fun onError(e: Exception) {
                    loadingDialog.dismiss()
                    activity.runOnUiThread {
                        DialogUtils.showErrorDialog(e.toString(), activity)
                    }
                }
            })
    }

    override fun onCardComplete() {

    }

    override fun onExpirationComplete() {
    }

    /**
     * Only CVC completion enables saving. Nothing disables the button again if the card fields are
     * edited afterwards.
     */
    override fun onCvcComplete() {
        binding.saveCard?.background?.setTint(ContextCompat.getColor(this,R.color.colorPrimary))
        binding.saveCard?.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.saveCard?.isEnabled = true
    }

    override fun onPostalCodeComplete() {

    }

    override fun onFocusChange(focusField: CardInputListener.FocusField) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and super still gets the event.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        // Putting the transition in finish gives every exit path the same slide-out animation.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right)
    }

}
