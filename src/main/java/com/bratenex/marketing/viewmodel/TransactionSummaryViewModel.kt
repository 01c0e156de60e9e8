/*
 * Loads and changes a user's SMS marketing data (campaign log, campaign settings, last custom
 * notification, saved Braintree cards) and publishes each result through its own LiveData for a
 * screen to observe. The repository methods run in viewModelScope coroutines: each first resolves
 * the current user and stops if there is none, then calls a repository with that user's api_token.
 * The card, charge and token methods go through PaymentManager callbacks instead. Every operation
 * except getBraintreeToken writes the one shared loading flag, and failures with a server message
 * go to the shared error LiveData. clear() resets the one-shot outputs between uses.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.dp
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.net.models.GetMarketingCampaignSettingsResponse
import com.bratenex.core.utils.Spacing
import com.bratenex.marketing.R
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class TransactionSummaryViewModel : ViewModel() {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * the LiveData fields below exist; inject only fills the lateinit repositories, which have no
     * initializers to overwrite them.
     */
    init {
        DaggerMarketingComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }

    @Inject
    lateinit var userRepo: UserRepo

    @Inject
    lateinit var servicesRepo: ServicesRepo
    /**
     * Stays null until the PaymentManager callback started by getBraintreeToken delivers a value.
     */
    var braintreeToken: String? = null
        private set
    /**
     * Filled from the settings' payment_method in getBraintreeCards; an empty payment_method
     * leaves the earlier value in place.
     */
    var defaultCard: String? = null
        private set

    /**
     * Reused buffer that getMarketingSmsCampaignLog rebuilds on each response; only copies of it
     * are published.
     */
    private val smsLog = mutableListOf<Any>()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
        private set
    var error: MutableLiveData<String> = MutableLiveData()
        private set
    var logData: MutableLiveData<List<Any>> = MutableLiveData()
        private set
    var smsSettings: MutableLiveData<GetMarketingCampaignSettingsResponse.CampaignSettings> =
        MutableLiveData()
        private set
    var notification: MutableLiveData<GetLastCustomNotificationResponse> = MutableLiveData()
        private set
    var rbText = MutableLiveData<Array<String>>()
        private set
    var braintreeCards = MutableLiveData<List<BraintreeCustomerCardsResponse.BraintreeCard>>()
        private set
    /**
     * Holds the server's message after a successful send, and null at the start and after an error
     * or clear().
     */
    var smsSent: MutableLiveData<String?> = MutableLiveData(null)
        private set
    var buySuccessful: MutableLiveData<Boolean> = MutableLiveData()
        private set

    /**
     * Worked example with showSent true and one month that has 2 log entries, an empty client log
     * and 1 stylist entry: pair, Spacing(16), e1, e2, Spacing(4), client group, no_transaction id,
     * Spacing(4), stylist group, s1, Spacing(16), giving 11 items.
     */
    fun getMarketingSmsCampaignLog(showSent: Boolean) {
        viewModelScope.async {
            // smsLog holds mixed types (month/total pairs, Spacing, log entries, group objects or
            // totals, string resource ids), and the view must tell them apart by type. It is
            // cleared once the response arrives so a repeated call does not append to the previous result.
            loading.value = true
            // Without a user there is no token, so the request is skipped and only the loading
            // flag is reset.
            val user = userRepo.getUser() ?: run {
                loading.value = false; return@async
            }
            val response =
                servicesRepo.getMarketingSmsCampaignLog(user.api_token)

            // A null response leaves logData and smsLog as they were; loading is still cleared
            // below.
            response?.run {
                smsLog.clear()
                // Only the first month lists the sent groups in full, later months show just their totals
                logs.forEachIndexed { index, log ->
                    smsLog.add(
                        log.month to log.total_sent
                    )
                    smsLog.add(Spacing.all(16.dp))
                    smsLog.addAll(log.log)
                    if (showSent) {
                        smsLog.add(Spacing.all(4.dp))
                        smsLog.add(
                            if (index != 0) log.sent_to_clients.total
                            else log.sent_to_clients
                        )
                        // The placeholder string id is added only for the first month; a later
                        // month with an empty client log adds nothing after its total.
                        if (log.sent_to_clients.log.isEmpty() && index == 0) smsLog.add(R.string.no_transaction)
                        else smsLog.addAll(log.sent_to_clients.log)
                        smsLog.add(Spacing.all(4.dp))
                        smsLog.add(
                            if (index != 0) log.sent_to_stylist.total
                            else log.sent_to_stylist
                        )
                        if (log.sent_to_stylist.log.isEmpty() && index == 0) smsLog.add(R.string.no_transaction)
                        else smsLog.addAll(log.sent_to_stylist.log)
                    }
                    smsLog.add(Spacing.all(16.dp))
                }
                // This publishes a copy, so the next call's clearing and refilling does not change it.
                logData.value = smsLog.toList()
            }
            loading.value = false
        }.start()
    }

    /**
     * A null response leaves smsSettings unchanged; it does not check the response's error flag as
     * getBraintreeCards does.
     */
    fun getMarketingCampaignSettings() {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run {
                loading.value = false; return@async
            }
            val response =
                servicesRepo.getMarketingCampaignSettings(user.api_token)
            if (response != null) smsSettings.value = response.settings
            loading.value = false
        }.start()
    }

    fun getLastCustomNotification() {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run { loading.value = false; return@async }
            userRepo.getLastCustomNotification(
                user.api_token,
                GetLastCustomNotificationResponse.NotificationType.sms
            )?.let { result ->
                notification.value = result
                // Six labels in option order 1 to 6, each followed by its client count in
                // parentheses, e.g. "<option1 text> (12)" when total_active_clients_today is 12;
                // the index matches the radio option.
                rbText.value = arrayOf(
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option1)} (${result.total_active_clients_today})",
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option2)} (${result.total_active_clients_tomorrow})",
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option3)} (${result.total_active_clients_this_week})",
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option4)} (${result.total_active_clients_next_week})",
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option5)} (${result.total_active_clients})",
                    "${StringManager.getString(R.string.marketing_text_messages_send_screen_send_to_option6)} (${result.total_clients})"
                )
            }
            loading.value = false
        }.start()
    }

    /**
     * Settings are fetched first so defaultCard and smsSettings are current before the saved card
     * list is requested.
     */
    fun getBraintreeCards() {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run { loading.value = false; return@async }
            val settingsResponse = servicesRepo.getMarketingCampaignSettings(user.api_token)
            // The let block below is skipped on null, so loading has to be cleared here.
            if (settingsResponse == null) loading.value = false
            settingsResponse?.let { response ->
                if (response.error) {
                    error.value = response.message
                    loading.value = false
                } else {
                    smsSettings.value = response.settings
                    if (response.settings.payment_method.isNotEmpty()) {
                        defaultCard = response.settings.payment_method
                    }
                    // Loading stays true until this callback delivers the cards, because the
                    // settings branch does not reset it on success.
                    PaymentManager.instance.getBraintreeCustomerCards { cards ->
                        braintreeCards.value = cards
                        loading.value = false
                    }
                }
            }
        }.start()
    }

    /**
     * Does not touch loading or error; callers read braintreeToken once the callback has set it.
     */
    fun getBraintreeToken() {
        PaymentManager.instance.getBraintreeClientToken {
            braintreeToken = it
        }
    }

    fun deleteBraintreeCard(paymentToken: String) {
        loading.value = true
        // On success the card list is reloaded through getBraintreeCards, which also refreshes
        // smsSettings and defaultCard.
        PaymentManager.instance.removeBraintreeCard(paymentToken) { error, message ->
            if (error) this@TransactionSummaryViewModel.error.value = message
            else getBraintreeCards()
            loading.value = false
        }
    }

    /**
     * buySuccessful is set on both outcomes, so an observer can tell a failed charge (false) from
     * no charge yet (null).
     */
    fun chargeMarketingCampaignPayment(
        number: Int,
        type: GetLastCustomNotificationResponse.NotificationType,
        paymentToken: String
    ) {
        loading.value = true
        PaymentManager.instance.chargeBraintreePayment(
            number,
            type,
            paymentToken
        ) { error, message ->
            if (error) {
                this@TransactionSummaryViewModel.error.value = message
                buySuccessful.value = false
            } else buySuccessful.value = true
            loading.value = false
        }
    }

    /**
     * Only failures are reported, through error; a successful save publishes nothing and does not
     * refresh smsSettings.
     */
    fun saveAutoreloadSmsSettings(
        enable: Int,
        autoreloadNumber: Int,
        autoreloadLimit: Int,
        paymentMethod: String
    ) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run {
                loading.value = false; return@async
            }

            servicesRepo.saveAutoreloadSmsSettings(
                user.api_token,
                enable,
                autoreloadNumber,
                autoreloadLimit,
                paymentMethod
            )?.let { response ->
                if (response.error) error.value = response.message
            }
            loading.value = false
        }.start()
    }

    fun sendMarketingCampaignMessage(
        type: GetLastCustomNotificationResponse.NotificationType,
        message: String,
        onlyOpen: Boolean,
        interval: String
    ) {
        viewModelScope.async {
            loading.value = true
            val user = userRepo.getUser() ?: run { loading.value = false; return@async }
            userRepo.sendMarketingCampaignMessage(
                user.api_token, type, message, onlyOpen, interval
            )?.let { response ->
                if (response.error) {
                    error.value = response.message
                    // smsSent is cleared on error so an observer does not treat an earlier message
                    // as this send's success.
                    smsSent.value = null
                } else smsSent.value = response.message
            }
            // Both refreshes run even when the send response is null, so the notification counts
            // and settings reflect the server after each attempt.
            getLastCustomNotification()
            getMarketingCampaignSettings()
            loading.value = false
        }.start()
    }

    /**
     * Sets the one-shot values to null so an observer that reattaches does not react to the last
     * result again; observers must accept null.
     */
    fun clear() {
        loading.value = null
        error.value = null
        smsSent.value = null
        buySuccessful.value = null
    }
}
