/*
 * Screen for buying a chosen number of SMS messages with a saved card. On view creation it sets
 * fixed texts, observes the activity-scoped view model for SMS pricing, saved cards, loading,
 * errors and purchase result, and then wires the user actions. The buy button is enabled only when
 * a card is selected and the terms box is checked; the card observer and the checkbox listener
 * each recompute that. Adding a card goes through the Braintree Drop-in UI, whose nonce is saved
 * through PaymentManager before the card list is reloaded, which runs the card observer again. The
 * typed SMS count is kept in SmsValueStore while the payment-methods screen is open.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.bratenex.core.enable
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.Highlighter
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.ManualPaymentFragmentBinding
import com.bratenex.marketing.store.SmsValueStore
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel
import java.lang.ref.WeakReference

// The title's default is for the system's recreation, which restores the title RMSFragment saved.
class ManualPaymentFragment(title: Int = 0) : RMSFragment(R.layout.manual_payment_fragment, title, ViewType.Child), DropInListener {

    companion object {
        const val TAG = "ManualPaymentFragment"

        fun newInstance(title: Int): ManualPaymentFragment {
            return ManualPaymentFragment(title)
        }
    }

    private val viewModel: TransactionSummaryViewModel by activityViewModels()

    private val binding by viewBinding(ManualPaymentFragmentBinding::bind)

    /**
     * Fallback SMS count used for the first input value when SmsValueStore holds none.
     */
    private val amount = 100

    private lateinit var dropInClient: DropInClient

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {

        // setupUI disables the buy button first, so only the observers and the checkbox listener
        // set up afterwards can enable it.
        setupUI()
        setupObservable()
        setupAction()

    }

    private fun setupUI() {
        binding.termsAndConditions.let {
            val highlighter = Highlighter.Builder(WeakReference(it)).apply {
                setText(Pair(R.string.tc_highlight, "https://salon-booking.example/terms-and-conditions.html"))
                setOnClickListener { openTermsAndConditionDialog() }
            }.build()

            highlighter.highlight()
        }

        binding.mpSmsAmount?.setText(StringManager.getString(R.string.marketing_text_messages_auto_reload_screen_sms_amount))

        binding.btnBuySms?.setText(StringManager.getString(R.string.various_action_buy))
        binding.btnBuySms?.enable(false)

        binding.mpSelectPayment?.setTitle(StringManager.getString(R.string.various_action_payment_method))
    }

    private fun setupObservable() {
        // The token must arrive before openBraintree can build a DropInClient, and the card
        // request feeds the braintreeCards observer below.
        viewModel.getBraintreeToken()
        viewModel.getBraintreeCards()
        viewModel.smsSettings.observe(viewLifecycleOwner, { response ->
            response?.let {
                val smsAmount = SmsValueStore.manualSmsAmount ?: amount
                // Worked example: with no stored count, 100 SMS at a price of 0.05 gives a total
                // of 5.0.
                var total = smsAmount * it.sms_price.toFloat()
                binding.mpSmsInput.setText(smsAmount.toString())
                binding.mpSmsCost.text = it.getTotalPriceText(total)

                // The watcher captures this emission's settings, so later edits are priced with
                // this sms_price. For example, typing 250 at 0.05 shows 12.5.
                binding.mpSmsInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val amount = s.toString()
                        when {
                            amount.isNotEmpty() -> {
                                // Text that does not parse as an Int, such as a number too large
                                // for Int, counts as 0 and shows a zero total.
                                total = (s.toString().toIntOrNull() ?: 0) * it.sms_price.toFloat()
                                binding.mpSmsCost.text = (it.getTotalPriceText(total))
                            }
                            else -> {
                                binding.mpSmsCost.text = (it.getTotalPriceText(0))
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}

                })
            }
        })
        viewModel.braintreeCards.observe(viewLifecycleOwner, { response ->
            response?.let {
                // Prefer the card chosen in the view model, then the default card, then the first one
                var defaultCard = it.find { it.default }
                // When a chosen token matches no card, the card flagged default is kept; the first
                // card is used only when neither is found.
                if (viewModel.defaultCard != null)
                    defaultCard = it.find { card -> card.payment_method_token == viewModel.defaultCard } ?: defaultCard
                if (defaultCard == null && it.isNotEmpty())
                    defaultCard = it[0]

                binding.mpSelectPayment.setCard(defaultCard)

                // Both a card and accepted terms are needed; with an empty card list the button
                // stays disabled.
                binding.btnBuySms.enable(defaultCard != null && binding.checkTerms.isChecked)
            }
        })
        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            if (loading) loadingDialog.show()
            else loadingDialog.dismiss()
        })
        viewModel.error.observe(viewLifecycleOwner, { error ->
            error?.let { error ->
                DialogUtils.showErrorDialog(error, context)
            }
        })
        viewModel.buySuccessful.observe(viewLifecycleOwner, { success ->
            success?.let {
                if(it)
                    // Only a true result shows the dialog, and confirming it leaves this screen by
                    // popping the back stack.
                    MaterialDialog(requireContext())
                        .message(text = getString(R.string.payment_successfully))
                        .positiveButton(com.bratenex.core.R.string.okey) { dialog ->
                            dialog.dismiss()
                            parentFragmentManager.popBackStack()
                        }.show()
            }
        })
    }

    private fun setupAction() {
        // Applies the same rule as the card observer, but asks the payment selector whether a
        // method is present.
        binding.checkTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.btnBuySms.enable(isChecked && binding.mpSelectPayment.hasPaymentMethod())
        }
        binding.btnBuySms.setOnClickListener {
            val card = binding.mpSelectPayment.getPaymentToken()
            // Empty or non-numeric input is sent as 0 SMS, and a missing token is sent as an empty
            // string.
            val amount = binding.mpSmsInput.text?.toString()?.toIntOrNull() ?: 0
            viewModel.chargeMarketingCampaignPayment(amount, GetLastCustomNotificationResponse.NotificationType.sms, card ?: "")
        }
        binding.mpSelectPayment.setOnAddPaymentClick {
            openBraintree()
        }
        binding.mpSelectPayment?.setOnChangeClick {
            // The count is saved before navigating away so that, when this view is created again,
            // the smsSettings observer restores it instead of 100.
            storeSmsValue()
            fragmentCallback.showPaymentMethodsFragment(R.string.marketing_text_messages_screen_title_payment_methods, true)
        }
        binding.mpSmsInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                // Gaining focus empties the field, and the watcher then shows a zero cost until a
                // new count is typed.
                binding.mpSmsInput?.text?.clear()
        }

    }

    private fun openBraintree() {
        // Without a token from getBraintreeToken, tapping add does nothing.
        viewModel.braintreeToken?.let {
            dropInClient = DropInClient(this, it)
            dropInClient.setListener(this)
            val dropInRequest = DropInRequest()
            dropInClient.launchDropIn(dropInRequest)
        }
    }

    private fun storeSmsValue() {
        binding.mpSmsInput?.text?.let {
            if (it.isNotEmpty())
                // Empty text keeps the previously stored value, and non-numeric text stores null,
                // so the next visit falls back to 100.
                SmsValueStore.manualSmsAmount = it.toString().toIntOrNull()
        }
    }

    override fun onDropInFailure(error: java.lang.Exception) {
        // An error with no localized message is shown with an empty string.
        DialogUtils.showErrorDialog(error.localizedMessage ?: "", context)
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        dropInResult.paymentMethodNonce?.let {
            loadingDialog.show()
            // Only the error branch dismisses the loading dialog here. On success the card list is
            // requested again so the new card reaches the selector.
            PaymentManager.getInstance().saveBraintreeCard(it, true) { _, error ->
                if (error != null) {
                    loadingDialog.dismiss()
                    DialogUtils.showErrorDialog(error, context)
                } else {
                    viewModel.getBraintreeCards()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the activity and outlives this view, so it is cleared
        // whenever the view is destroyed.
        viewModel.clear()
    }
}
