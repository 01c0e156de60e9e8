/*
 * Sends an SMS campaign to the client range picked with the radio buttons. The view model loads
 * the last notification, the Braintree token and the saved cards, and the observers fill the
 * screen from them. Choosing a range sets totalClients and interval and calls calculatePrice.
 * calculatePrice shows or hides the payment section through setPaymentLayoutVisible, which also
 * sets action. The send button reads action: it opens a preview when the balance covers the range,
 * or charges the shortfall to the selected card and then sends. The fields totalClients, interval,
 * availableSms, onlyOpen and action are shared state between the listeners and the dialogs.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.bratenex.core.enable
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.hideKeyboard
import com.bratenex.core.stripZeros
import com.bratenex.core.viewBinding
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.Constants
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.Highlighter
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.SendTextMessagesFragmentBinding
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel
import java.lang.ref.WeakReference

/**
 * This screen sends an SMS campaign to a chosen client range. It previews first when the balance
 * covers the range, and charges for the shortfall otherwise. The title's default is for the
 * system's recreation, which restores the title RMSFragment saved.
 */
class SendTextMessagesFragment constructor(@StringRes titleBar: Int = 0) : RMSFragment(R.layout.send_text_messages_fragment, titleBar, ViewType.Child), CompoundButton.OnCheckedChangeListener, DropInListener {

    companion object {

        const val TAG = "SendTextMessagesFragment"
        /**
         * Only ACTION_PREVIEW is compared against on a send click, so any other value of action
         * takes the charge path.
         */
        private const val ACTION_PREVIEW = "preview"
        private const val ACTION_SEND = "send"

        /**
         * Passes the title string resource id straight to the constructor.
         */
        fun newInstance(title: Int):SendTextMessagesFragment{
            return SendTextMessagesFragment(title)
        }
    }

    /**
     * Scoped to this fragment, and cleared in onDestroyView.
     */
    private val viewModel by viewModels<TransactionSummaryViewModel>()
    private val binding: SendTextMessagesFragmentBinding by viewBinding(SendTextMessagesFragmentBinding::bind)
    /**
     * Assigned only in openBraintree, and only once a Braintree token has loaded.
     */
    private lateinit var dropInClient: DropInClient
    /**
     * Starts empty, but setupUI sets it to ACTION_PREVIEW through setPaymentLayoutVisible(false)
     * before any click can happen.
     */
    var action = ""
    /**
     * Sent to the server with the message: "today", "tomorrow", "this_week", "next_week", "all",
     * or empty for every client.
     */
    var interval = ""
    var totalClients = 0
    /**
     * A copy of the balance from smsSettings, read by the cards observer, the preview notes and
     * the charge amount.
     */
    var availableSms = 0
    /**
     * Computed on each send click as true unless the all-clients option is checked.
     */
    var onlyOpen = false

    /**
     * setupUI resets the controls before the observers can fill them, and setupAction wires the
     * clicks last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleBar: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
        // term and conditions highlights
        Highlighter.Builder(WeakReference(binding.termsAndConditions))
            .apply {
                setText(R.string.tc_highlight to "https://stylist-app.example/terms-and-conditions.html")
                setOnClickListener {openTermsAndConditionDialog()}
            }
            .build()
            .highlight()

        Highlighter
            .Builder(WeakReference(binding.privacyPolicy))
            .apply {
                setText(
                    R.string.rp_highlight to "https://stylist-app.example/support/refund-policy/",
                    R.string.pp_highlight to Constants.POLICY_URL
                )
            }
            .build()
            .highlight()

        // Both boxes start unchecked and the button disabled, so a payment needs fresh consent
        // each time the view is created.
        binding.checkPrivacyPolicy?.isChecked = false
        binding.checkTerms?.isChecked = false
        binding.btnSend?.enable(false)
        binding.btnSend?.text = StringManager.getString(R.string.various_action_send)
        // This also replaces the send label set just above with the preview label and sets action
        // to preview.
        setPaymentLayoutVisible(false)
    }

    private fun setupObservable() {
        // These three calls only start the loads; their results arrive through the observers
        // below.
        viewModel.getLastCustomNotification()
        viewModel.getBraintreeToken()
        viewModel.getBraintreeCards()

        viewModel.smsSettings.observe(viewLifecycleOwner, Observer { smsSettings ->
            smsSettings?.let {
                availableSms = it.available_sms
                binding.transactionText.text = "${it.available_sms} ${StringManager.getString(R.string.marketing_text_messages_send_screen_available_text_messages)}"
                binding.edit?.text = "${StringManager.getString(R.string.various_action_history).lowercase()}"
            }
        })

        // Indexes 0 to 5 fill the six radio buttons in order, so the list needs at least six
        // entries.
        viewModel.rbText.observe(viewLifecycleOwner, Observer { rbText ->
            rbText?.let{
                binding.rbToday?.text = it[0]
                binding.rbTomorrow?.text = it[1]
                binding.rbThisWeek?.text = it[2]
                binding.rbNextWeek?.text = it[3]
                binding.rbOpen?.text = it[4]
                binding.rbAll?.text = it[5]
            }
        })

        // The range listener is installed only when a notification response arrives, and it
        // captures that response; each new emission replaces it, so a selection made before the
        // first response does nothing.
        viewModel.notification.observe(viewLifecycleOwner, Observer { res ->
            val response = res
            // The last-sent block shows only for a non-null, non-empty message.
            binding.lastSent?.isVisible = response.details.message?.isNotEmpty() ?: false
            binding.lastSentMessage?.text = response.details.message
            // Reparses the server's date string for display; a null date leaves the text null.
            binding.lastSentDate?.text = response.details.date?.formatToDate("yyyy-MM-dd hh:mm:ss")?.formatToString("MMM dd / hh:mm a")
            binding.radioGroup?.apply {
                setOnCheckedChangeListener { group, id ->
                    val smsSettings = viewModel.smsSettings.value
                    // Without SMS settings the selection is ignored and totalClients and interval
                    // keep their old values.
                    smsSettings ?: return@setOnCheckedChangeListener
                    // An id matching no branch, such as the one sent by clearCheck, leaves
                    // totalClients and interval unchanged.
                    when (id) {
                        R.id.rb_today ->{
                            totalClients = response.total_active_clients_today
                            interval = "today"
                        }
                        R.id.rb_tomorrow ->{
                            totalClients = response.total_active_clients_tomorrow
                            interval = "tomorrow"
                        }
                        R.id.rb_this_week ->{
                            totalClients = response.total_active_clients_this_week
                            interval = "this_week"
                        }
                        R.id.rb_next_week ->{
                            totalClients = response.total_active_clients_next_week
                            interval = "next_week"
                        }
                        R.id.rb_open ->{
                            totalClients = response.total_active_clients
                            interval = "all"
                        }
                        // Sends an empty interval with the total client count; on a click this
                        // option also makes onlyOpen false.
                        R.id.rb_all ->{
                            totalClients = response.total_clients
                            interval = ""
                        }
                    }

                    // Despite its name, this is true only when both consent boxes are checked.
                    val hasTcErrors = (binding.checkPrivacyPolicy.isChecked && binding.checkTerms.isChecked)
                    val hasCard = binding.selectPaymentView.hasPaymentMethod()

                    // For example, with 50 SMS available, 80 clients require a count above zero,
                    // both boxes and a card, while 30 clients only need the count above zero.
                    if (totalClients > smsSettings.available_sms) {
                        binding.btnSend?.enable((totalClients > 0) && (hasTcErrors) && (hasCard))
                    } else {
                        binding.btnSend?.enable(totalClients > 0)
                    }

                    // Updates the price title and, through setPaymentLayoutVisible, the action the
                    // send button will take.
                    calculatePrice(smsSettings.available_sms, totalClients, smsSettings.sms_price.toFloat())
                }
            }
        })

        viewModel.braintreeCards.observe(viewLifecycleOwner, Observer { response ->
            response ?: return@Observer
            // A card token held in the view model overrides the server's default flag. If that
            // token is not in the list, the card flagged default is kept, else the first card is
            // used. An empty list leaves no card.
            var defaultCard = response.find { it.default }
            if (viewModel.defaultCard != null){
                defaultCard = response.find { it.payment_method_token == viewModel.defaultCard } ?: defaultCard
            }
            if (defaultCard == null && response.isNotEmpty()){
                defaultCard = response.first()
            }
            binding.selectPaymentView.setCard(defaultCard)
            // Applies the same gating as the range listener, because a card arriving later can
            // change whether a charge is possible.
            val hasTcErrors = (binding.checkPrivacyPolicy.isChecked && binding.checkTerms.isChecked)
            val hasCard = binding.selectPaymentView.hasPaymentMethod()
            if (totalClients > availableSms) {
                binding.btnSend.enable((totalClients > 0) && (hasTcErrors) && (hasCard))
            } else {
                binding.btnSend.enable(totalClients > 0)
            }
        })

        // Each emitted result message opens the success dialog, which resets the form.
        viewModel.smsSent.observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                showSmsSendDialog(it)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // Errors from the view model's calls are shown in a dialog, with context possibly null if
        // the fragment is detached.
        viewModel.error.observe(viewLifecycleOwner, Observer { error ->
            error?.let {
                DialogUtils.showErrorDialog(it, context)
            }
        })
    }

    private fun setupAction() {
        // Opens the SMS history screen; false is passed as the second argument.
        binding.edit?.setOnClickListener {
            fragmentCallback.showTransactionSummaryFragment(R.string.marketing_text_messages_send_screen_text_messages_history, false)
        }

        // Both consent boxes share onCheckedChanged, which re-evaluates the button.
        binding.checkPrivacyPolicy?.setOnCheckedChangeListener(this)
        binding.checkTerms?.setOnCheckedChangeListener(this)

        binding.message?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Shows the input error live whenever the trimmed text is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().trim().isNotEmpty()) {
                    binding.textInput?.error = null
                } else {
                    binding.textInput?.error = resources.getString(R.string.please_enter_a_message)
                }
            }
        })

        binding.btnSend?.setOnClickListener {
            // Checks the raw text, while both send paths send the trimmed text.
            if (!binding.message.text.isNullOrEmpty()) {
                binding.textInput?.error = null
                onlyOpen = !binding.rbAll.isChecked
                activity?.hideKeyboard()
                // Preview mode opens the confirmation dialog, and any other mode charges first.
                if (action == ACTION_PREVIEW) {
                    openPreviewDialog()
                } else {
                    chargeAndSendMessage()
                }
            } else {
                binding.textInput?.error= resources.getString(R.string.please_enter_a_message)
            }
        }

        // Adds a card through the Braintree drop-in; onDropInSuccess then saves it and reloads the
        // card list.
        binding.selectPaymentView.setOnAddPaymentClick {
            openBraintree()
        }

        // Opens the payment methods screen; when the user returns, onResume clears the chosen
        // range.
        binding.selectPaymentView.setOnChangeClick {
            fragmentCallback.showPaymentMethodsFragment(R.string.marketing_text_messages_screen_title_payment_methods, true)
        }
    }

    /**
     * Clears the form before showing the dialog, and OK dismisses it and leaves the screen via
     * back navigation.
     */
    private fun showSmsSendDialog(message: String){
        resetTextFields()
        MaterialDialog(requireContext())
            .cancelOnTouchOutside(false)
            .cancelable(false)
            .message(text = message)
            .positiveButton(R.string.okey) {
                it.dismiss()
                activity?.onBackPressed()
            }
            .show()
    }

    private fun resetTextFields(){
        // Clearing the check fires the radio listener with no matching id, which recalculates with
        // the cleared totalClients.
        totalClients = 0
        interval = ""
        binding.radioGroup?.clearCheck()
        binding.textInput?.editText?.text?.clear()
        binding.textInput?.error = null
        binding.textInput?.clearFocus()
    }

    private fun openPreviewDialog() {
        // Fills the placeholder, for example "[number_of_clients]" becomes 80 when totalClients is
        // 80.
        val clients = "\u2022 ${StringManager.getString(R.string.marketing_text_messages_send_screen_preview_note1).replace("[number_of_clients]", totalClients.toString())}"
        val messageBalance =
            "\u2022 " + StringManager
                .getString(R.string.marketing_text_messages_send_screen_preview_note2)
                .replace("[number_of_clients]", "${this.totalClients}")
                .replace("[available_sms]", "${this.availableSms}")
        // trimMargin removes everything up to each "|" so the notes lose the source indentation.
        val notes = """
                    |${StringManager.getString(R.string.marketing_text_messages_send_screen_preview_notes)}
                    |
                    |$clients
                    |
                    |$messageBalance
                """.trimMargin()
        val title = """
                    |${StringManager.getString(R.string.marketing_text_messages_send_screen_preview_title)}
                """.trimMargin()
        val message = StringManager.getString(R.string.marketing_text_messages_send_screen_preview_message)
        val smsPreviewText = """
                    |$message
                    |
                    |${binding.message.text.toString().trim()}
                """.trimMargin()
        MaterialDialog(requireContext()).title(text = title).apply {
            customView(R.layout.sms_preview_dialog, scrollable = true)
            cancelOnTouchOutside(false)
            cancelable(false)
            negativeButton(R.string.close) { it.dismiss() }
            positiveButton(text = StringManager.getString(R.string.various_action_send)) {
                it.dismiss()
                // Sends the campaign with no charge, using the onlyOpen and interval values set at
                // click time.
                viewModel.sendMarketingCampaignMessage(GetLastCustomNotificationResponse.NotificationType.sms, binding.message.text.toString().trim(), onlyOpen, interval)
            }
            getCustomView().findViewById<TextView?>(R.id.sms_prev_msg)?.text = smsPreviewText
            getCustomView().findViewById<TextView?>(R.id.sms_prev_notes)?.text = notes
        }.show()
    }

    /**
     * Charges only for the messages beyond the balance, for example 80 clients minus 50 available
     * gives 30.
     */
    private fun chargeAndSendMessage(){
        val extraMessages = totalClients - availableSms
        // With no selected card the token becomes an empty string and is still passed to the
        // charge.
        val token = binding.selectPaymentView.getPaymentToken() ?: ""
        loadingDialog.show()
        PaymentManager.getInstance().chargeBraintreePayment(extraMessages, GetLastCustomNotificationResponse.NotificationType.sms, token){ error, errorMessage ->
            if (error){
                // Only the error branch dismisses the dialog shown above; on success the send
                // request follows.
                loadingDialog.dismiss()
                DialogUtils.showErrorDialog(errorMessage ?: "", context)
            } else {
                viewModel.sendMarketingCampaignMessage(GetLastCustomNotificationResponse.NotificationType.sms, binding.message.text.toString().trim(), onlyOpen, interval)
            }
        }
    }

    private fun openBraintree(){
        // Does nothing until the view model has a Braintree token.
        val token = viewModel.braintreeToken ?: return
        // A new client is built with this fragment on every tap, and this fragment receives the
        // drop-in result through DropInListener.
        dropInClient = DropInClient(this, token)
        dropInClient.setListener(this)
        val dropInRequest = DropInRequest()
        dropInClient.launchDropIn(dropInRequest)
    }

    /**
     * The title is the manage-payment text unless the clients exceed the balance; then it is the
     * shortfall times the price, for example (80 − 50) × 0.05 = 1.5, passed through stripZeros
     * into "[amount]".
     */
    private fun calculatePrice(availableSms: Int, clients: Int, smsPrice: Float) {
        var price = StringManager.getString(R.string.marketing_text_messages_dashboard_manage_payment)
        if (clients > availableSms) {
            val amount = ((clients - availableSms) * smsPrice).stripZeros()
            price = StringManager.getString(R.string.marketing_text_messages_send_screen_pay_amount_from).replace("[amount]", "$amount")
        }
        binding.selectPaymentView?.setTitle(price)
        // The payment section and the send mode switch together on the same comparison as the
        // price.
        setPaymentLayoutVisible(clients > availableSms)
    }

    /**
     * Showing the payment and consent sections switches the button to send-with-charge, and hiding
     * them switches it to preview.
     */
    private fun setPaymentLayoutVisible(isVisible: Boolean) {
        binding.selectPaymentView?.isVisible = isVisible
        binding.ppLayout?.isVisible = isVisible
        binding.tacLayout?.isVisible = isVisible
        if (isVisible) {
            binding.btnSend?.text = StringManager.getString(R.string.various_action_send)
            action = ACTION_SEND
        } else {
            binding.btnSend?.text = StringManager.getString(R.string.various_action_preview)
            action = ACTION_PREVIEW
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model after the view goes, so a recreated view starts from new loads.
        viewModel.clear()
    }

    /**
     * Runs on every resume, so the chosen range and the message are cleared after returning from
     * another screen.
     */
    override fun onResume(titleBar: Int) {
        resetTextFields()
    }

    /**
     * Enables the button only with both boxes checked and a card present, whatever the selected
     * range is.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val hasTcErrors = (binding.checkPrivacyPolicy.isChecked)
        val hasCard = binding.selectPaymentView.hasPaymentMethod()
        binding.btnSend?.enable(hasTcErrors && (binding.checkTerms.isChecked) && hasCard)
    }

    /**
     * Shows the drop-in error, or an empty message if it has none.
     */
    override fun onDropInFailure(error: java.lang.Exception) {
        DialogUtils.showErrorDialog(error.localizedMessage ?: "", context)
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        // A result without a nonce is ignored.
        dropInResult.paymentMethodNonce?.apply {
            loadingDialog.show()
            // On success the card list is reloaded, so the cards observer can select the new card
            // and update the button.
            PaymentManager.getInstance().saveBraintreeCard(this, true){ _, errorMessage ->
                if (errorMessage != null){
                    loadingDialog.dismiss()
                    DialogUtils.showErrorDialog(errorMessage, context)
                } else {
                    viewModel.getBraintreeCards()
                }
            }
        }
    }
}
