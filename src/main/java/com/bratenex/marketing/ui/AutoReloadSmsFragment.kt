/*
 * Lets the user set up automatic SMS reloads: whether reload is on, how many SMS to buy, the
 * balance that triggers it, and which card pays. Settings, cards, loading and errors arrive as
 * LiveData from TransactionSummaryViewModel and are bound in setupObservable, while the save
 * button sends the current inputs back through the view model. Values typed before opening the
 * payment methods screen are kept in SmsValueStore and win over saved settings when the screen is
 * bound again. A new card is added through Braintree Drop-in, saved via PaymentManager, and the
 * card list is fetched again so the cards observer can pick a card and enable saving.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.bratenex.core.enable
import com.bratenex.core.hideKeyboard
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.toBoolean
import com.bratenex.core.toInt
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.AutoReloadSmsFragmentBinding
import com.bratenex.marketing.store.SmsValueStore
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel

// The title's default is for the system's recreation, which restores the title RMSFragment saved.
class AutoReloadSmsFragment(title: Int = 0) :
    RMSFragment(R.layout.auto_reload_sms_fragment, title, ViewType.Child), DropInListener {
    /**
     * Assigned only in openBraintree, and only when a Braintree token is already loaded.
     */
    private lateinit var dropInClient: DropInClient

    private val viewModel: TransactionSummaryViewModel by viewModels()
    private val binding by viewBinding(AutoReloadSmsFragmentBinding::bind)

    /**
     * setupUI runs first so the save button is disabled before any observer can enable it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
        binding.autoReloadSwitch.text =
            StringManager.getString(R.string.marketing_text_messages_auto_reload_screen_auto_reload)
        binding.autoReloadTvAmount.text =
            StringManager.getString(R.string.marketing_text_messages_auto_reload_screen_sms_amount)
        binding.autoReloadTvBalance.text =
            StringManager.getString(R.string.marketing_text_messages_auto_reload_screen_when_sms_balance_below)
        binding.autoReloadTvSms.text =
            StringManager.getString(R.string.marketing_text_messages_sms)
        binding.btnAutoReloadSave.text =
            StringManager.getString(R.string.various_action_save)
        // Stays disabled until the cards observer finds a card to select.
        binding.btnAutoReloadSave.enable(false)
        binding.autoReloadSelectPayment.setTitle(StringManager.getString(R.string.marketing_text_messages_auto_reload_screen_reload_source))
    }

    private fun setupObservable() {
        // openBraintree needs this token; while braintreeToken is still null, tapping add payment
        // does nothing.
        viewModel.getBraintreeToken()
        viewModel.getBraintreeCards()
        viewModel.smsSettings.observe(viewLifecycleOwner) {
            it?.let { settings ->
                var totalPrice = (SmsValueStore.smsAmount ?: settings.autoreload_sms_number) * settings.sms_price.toFloat()
                binding.autoReloadTxtSmsCost.text = settings.getTotalPriceText(totalPrice)
                binding.autoReloadSwitch?.isChecked = settings.autoreload_sms.toBoolean()
                // Values stored before leaving for payment methods take precedence over saved settings
                binding.autoReloadSmsInput.setText(
                    (SmsValueStore.smsAmount ?: settings.autoreload_sms_number).toString()
                )
                binding.autoReloadBalanceInput.setText(
                    (SmsValueStore.smsBalance ?: settings.autoreload_sms_limit).toString()
                )
                // The listener keeps the settings from the emission that registered it. Text that
                // is not a number is priced as 0 SMS.
                binding.autoReloadSmsInput.doOnTextChanged { text, _, _, _ ->
                    if (text.toString().isEmpty()) {
                        binding.autoReloadTxtSmsCost.text = settings.getTotalPriceText(0)
                    } else {
                        totalPrice = (text.toString().toIntOrNull() ?: 0) * settings.sms_price.toFloat()
                        binding.autoReloadTxtSmsCost.text = settings.getTotalPriceText(totalPrice)
                    }
                }
            }
        }
        viewModel.braintreeCards.observe(viewLifecycleOwner) {
            it?.let { cards ->
                var selectedCard = cards.firstOrNull { card -> card.default }
                // A stored default token overrides the card flagged as default. If that token
                // matches no card, the card flagged default is kept, then the first card below.
                viewModel.defaultCard?.let {
                    // If no card has the stored token, the elvis operator keeps the card flagged
                    // as default.
                    selectedCard = cards.firstOrNull { card ->
                        card.payment_method_token == viewModel.defaultCard
                    } ?: selectedCard
                }
                // When no card is flagged default and no stored token matches, the first card is
                // used.
                if (selectedCard == null && cards.isNotEmpty()) {
                    selectedCard = cards.first()
                }
                binding.autoReloadSelectPayment.setCard(selectedCard)
                // An empty card list leaves saving disabled, so a reload source has to be added
                // first.
                binding.btnAutoReloadSave.enable(selectedCard != null)
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                DialogUtils.showErrorDialog(it, context)
            }
        }
    }


    private fun setupAction() {
        binding.btnAutoReloadSave.setOnClickListener {
            val isAutoReloadSelected = binding.autoReloadSwitch.isChecked.toInt()
            val autoreloadSmsNumber = binding.autoReloadSmsInput.text?.toString()
            val autoreloadSmsLimit = binding.autoReloadBalanceInput.text?.toString()
            // If either field is empty, the tap is ignored without any message.
            if(autoreloadSmsNumber.isNullOrEmpty() ||
                autoreloadSmsLimit.isNullOrEmpty())
                return@setOnClickListener
            val smsNumber = autoreloadSmsNumber.toInt()
            val smsLimit = autoreloadSmsLimit.toInt()
            // With no card selected, an empty token is sent.
            val selectedCard = binding.autoReloadSelectPayment.getPaymentToken() ?: ""
            viewModel.saveAutoreloadSmsSettings(isAutoReloadSelected,
                smsNumber,
                smsLimit,
                selectedCard)

            activity?.hideKeyboard()
        }
        binding.autoReloadSelectPayment.setOnAddPaymentClick {
            openBraintree()
        }
        binding.autoReloadSelectPayment.setOnChangeClick {
            // Inputs are stored before leaving, so the settings observer can restore them when the
            // user comes back.
            storeSmsValue()
            fragmentCallback.showPaymentMethodsFragment(
                R.string.marketing_text_messages_screen_title_payment_methods,
                true
            )
        }
        binding.autoReloadSmsInput.setOnFocusChangeListener { view, b ->
            if (b) {
                // Focusing the field clears it, which fires the text listener and shows the cost
                // for 0 SMS.
                binding.autoReloadSmsInput.text?.clear()
            }
        }
        binding.autoReloadBalanceInput.setOnFocusChangeListener { view, b ->
            if (b) {
                // Focusing the balance field clears it too. Unlike the amount field, it has no
                // listener that updates a displayed value.
                binding.autoReloadBalanceInput.text?.clear()
            }
        }
    }

    private fun openBraintree() {
        viewModel.braintreeToken?.let { token ->
            dropInClient = DropInClient(this, token)
            dropInClient.setListener(this)
            val dropInRequest = DropInRequest()
            dropInClient.launchDropIn(dropInRequest)
        }
    }

    /**
     * Only non-empty fields are stored. Text that cannot be parsed is stored as null, so the saved
     * setting is shown again when the screen is bound.
     */
    private fun storeSmsValue() {
        binding.autoReloadSmsInput.text?.let {
            if (it.isNotEmpty())
                SmsValueStore.smsAmount = it.toString().toIntOrNull()
        }
        binding.autoReloadBalanceInput.text?.let {
            if (it.isNotEmpty())
                SmsValueStore.smsBalance = it.toString().toIntOrNull()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }

    override fun onDropInFailure(error: Exception) {
        // With no localized message, the error dialog gets an empty string.
        DialogUtils.showErrorDialog(error.localizedMessage ?: "", context)
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        dropInResult.paymentMethodNonce?.let { nonce ->
            loadingDialog.show()
            PaymentManager.getInstance().saveBraintreeCard(nonce, true) { token, error ->
                if(error != null) {
                    loadingDialog.dismiss()
                    DialogUtils.showErrorDialog(error, context)
                } else {
                    // Fetching again makes the cards observer reselect a card and re-enable the
                    // save button.
                    viewModel.getBraintreeCards()
                }
            }
        }
    }

    companion object {
        const val TAG: String = "AutoReloadSmsFragment"

        /**
         * Passes the title through the constructor.
         */
        fun newInstance(title: Int) = AutoReloadSmsFragment(title)
    }
}
