/*
 * Builds a child screen summarising this month's SMS use and links to the related SMS screens. On
 * view creation it sets fixed labels, subscribes to two LiveData streams of
 * TransactionSummaryViewModel and attaches click handlers that hand navigation to
 * fragmentCallback. Data arrives only after onResume clears SmsValueStore and asks the view model
 * for campaign settings. The smsSettings observer then fills in the sent and balance counts and
 * the auto reload text, and the loading observer shows or hides loadingDialog.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.bratenex.core.formatToString
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.managers.StringManager
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.SmsNotificationFragmentBinding
import com.bratenex.marketing.store.SmsValueStore
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel
import khronos.Dates
import khronos.beginningOfMonth

/**
 * Child screen showing SMS sent this month and the remaining balance, with links to transactions,
 * sending, auto reload, manual payment and payment methods. The title's default is for the
 * system's recreation, which restores the title RMSFragment saved.
 */
class SmsNotificationFragment(@StringRes title:Int = 0): RMSFragment(R.layout.sms_notification_fragment, title, ViewType.Child) {

    companion object {
        const val TAG = "SmsNotificationFragment"

        fun newInstance(@StringRes title:Int): SmsNotificationFragment {
            return SmsNotificationFragment(title)
        }
    }

    /**
     * viewModels scopes the instance to this fragment, so it survives configuration changes and is
     * not shared with other screens that use the same class.
     */
    private val viewModel by viewModels<TransactionSummaryViewModel>()
    private val binding by viewBinding(SmsNotificationFragmentBinding::bind)

    /**
     * setupUI runs before setupObservable, so the fixed auto reload subtitle it sets is the one
     * the settings observer later replaces.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, @StringRes title: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
        // Current month so far: first day of the month up to today
        val beginningOfMont = Dates.today.beginningOfMonth.formatToString("MMMM, d yyyy")
        // The pattern gives the full month name, the day without padding and a four-digit year, so
        // both ends of the period share one format.
        val today = Dates.today.formatToString("MMMM, d yyyy")
        val period = "$beginningOfMont - $today"

        // Every view is reached with a safe call, so a view missing from the inflated layout
        // leaves its text unset instead of throwing.
        binding.dateInterval?.text = period
        binding.title?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_summary_overview)
        binding.body?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_summary_overview_details)
        binding.transactionsBtn?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_transactions_summary)
        binding.sendSmsBtn?.text = StringManager.getString(R.string.marketing_text_messages_screen_title_send_messages)
        binding.autoReloadTitle?.text = StringManager.getString(R.string.marketing_text_messages_screen_title_auto_reload)
        // This is only the placeholder until settings load, and the observer may replace it.
        binding.autoReloadSubtitle?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_setup_auto_reload)
        binding.manualPaymentTitle?.text = StringManager.getString(R.string.marketing_text_messages_screen_title_manual_payment)
        binding.manualPaymentSubtitle?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_one_time_payment)
        binding.paymentMethodsTitle?.text = StringManager.getString(R.string.marketing_text_messages_screen_title_payment_methods)
        binding.paymentMethodsSubtitle?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_manage_payment)
        binding.autoReloadEdit?.text = StringManager.getString(R.string.various_action_edit)
        binding.paymentBuy?.text = StringManager.getString(R.string.various_action_buy)
        binding.manualBuyEdit?.text = StringManager.getString(R.string.various_action_edit)
        binding.smsSendSubtitle?.text =  StringManager.getString(R.string.marketing_text_messages_dashboard_sms_sent)
        binding.smsBalanceSubtitle?.text = StringManager.getString(R.string.marketing_text_messages_dashboard_sms_balance)
    }

    private fun setupObservable() {
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed. A
        // null value keeps whatever the views already show.
        viewModel.smsSettings.observe(viewLifecycleOwner) { info ->
            info?.let {
                binding.smsSend?.text = info.sms_sent_current_month.toString()
                binding.smsBalance?.text = info.available_sms.toString()
                // Fill the "[with]" and "[limit]" placeholders when auto reload is enabled
                binding.autoReloadSubtitle?.text = if (info.autoreload_sms.toBoolean()) {
                    // With autoreload_sms_number 100 and autoreload_sms_limit 20, "[with]" becomes
                    // "100" and "[limit]" becomes "20". A placeholder missing from the string
                    // leaves it unchanged.
                    StringManager.getString(R.string.marketing_text_messages_dashboard_auto_reload_100)
                        .replace("[with]", info.autoreload_sms_number.toString())
                        .replace("[limit]", info.autoreload_sms_limit.toString())
                } else {
                    // When auto reload is off, the subtitle goes back to the same setup prompt
                    // that setupUI shows.
                    StringManager.getString(R.string.marketing_text_messages_dashboard_setup_auto_reload)
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) loadingDialog.show() else loadingDialog.dismiss()
        }
    }

    private fun setupAction() {

        // showSent = true asks the summary screen for its sent view.
        binding.transactionsBtn?.setOnClickListener { fragmentCallback.showTransactionSummaryFragment(R.string.marketing_text_messages_screen_title_sms_transaction_summary, showSent = true)}
        binding.sendSmsBtn?.setOnClickListener { fragmentCallback.showSendTextMessagesFragment(R.string.marketing_text_messages_screen_title_send_messages) }
        binding.autoReloadLayout?.setOnClickListener { fragmentCallback.showAutoReloadSmsFragment(R.string.marketing_text_messages_screen_title_auto_reload) }
        binding.manualLayout?.setOnClickListener { fragmentCallback.showManualPaymentFragment( R.string.marketing_text_messages_screen_title_manual_payment) }
        // changeClick is passed as false to the payment methods screen.
        binding.paymentLayout?.setOnClickListener { fragmentCallback.showPaymentMethodsFragment(title = R.string.marketing_text_messages_screen_title_payment_methods, changeClick =  false) }
    }

    /**
     * Runs each time the screen resumes, including on return from the screens opened above, so the
     * counts are reloaded after any change made there.
     */
    override fun onResume(@StringRes title: Int) {
        // The store is cleared before the new request, so later screens start without values left
        // from an earlier visit.
        SmsValueStore.clear()
        viewModel.getMarketingCampaignSettings()
    }
}
