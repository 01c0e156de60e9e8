/*
 * Central shared object for saved cards and payment requests across Stripe, Square, Braintree and
 * PayPal stylists. Each public request method launches on an IO-backed scope, switches at once to
 * the main dispatcher and calls a private suspend ...Main function, which hands off to a loader
 * object or a top-level helper that reports through the caller's completion. fetchMyCards sends
 * one card request per stylist and counts finished requests in a shared counter so its completion
 * fires once. Card state lives in the public lists and the two stylist maps, which the dialogs,
 * getStripeCardsForStylist, getTotalCards and getStylistsWithCards read.
 */
package com.bratenex.core.managers

import android.annotation.SuppressLint
import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.braintreepayments.api.PaymentMethodNonce
import com.bratenex.core.App
import com.bratenex.core.R
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.net.models.BaseResponse
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.payments.PaymentMethod
import com.stripe.android.model.PaymentIntent
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import sqip.CardEntryActivityResult
// The helpers below share their names with members of PaymentManager; aliases call the helpers.
import com.bratenex.core.managers.getBraintreeCustomerCards as loadBraintreeCustomerCards
import com.bratenex.core.managers.makeSquarePayment as chargeSquare
import com.bratenex.core.managers.chargeBraintreePayment as chargeBraintree
import com.bratenex.core.managers.offlineCharge as chargeOffline
import com.bratenex.core.managers.getSquareApplicationID as loadSquareApplicationID
import com.bratenex.core.managers.getBraintreeClientToken as loadBraintreeClientToken
import com.bratenex.core.managers.removeSquareCard as deleteSquareCard
import com.bratenex.core.managers.removeStripeCard as deleteStripeCard
import com.bratenex.core.managers.removeBraintreeCard as deleteBraintreeCard

/**
 * Payment processing handling with stripe, square and braintree
 * */
class PaymentManager {

    /**
     * Filled by the injection in init; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var paymentsRepo: PaymentsRepo

    @Inject
    lateinit var userRepo: UserRepo

    /**
     * Runs during construction, so both repos are set before any request method can be called on
     * the shared instance.
     */
    init {
        CoreInjectHelper.provideCoreComponent(App.instance).inject(this)
    }

    /**
     * SupervisorJob keeps one failed request from cancelling the scope, so later requests can
     * still launch.
     */
    private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Global card tracking
    var paymentEnabled: Boolean = false
    /**
     * Starts as Stripe until something assigns the stylist's processor; isPaymentEnable reads it
     * together with paymentEnabled.
     */
    var paymentProcessor: PaymentProcessor = PaymentProcessor.Stripe
    val stripeCards: MutableList<PaymentMethod> = mutableListOf()
    val squareCards: MutableList<SquareCard> = mutableListOf()
    val paypalCards: MutableList<String> = mutableListOf()
    val braintreeCards: MutableList<BraintreeCustomerCardsResponse.BraintreeCard> = mutableListOf()
    
    /**
     * Only this class can assign it; everyone else reads it.
     */
    var braintreeToken: String? = null
        private set
    var defaultCards: HashMap<Int, String?> = hashMapOf()

    // stylist and their cards tracking
    internal val stylistsAndCards = hashMapOf<StylistsModel.StylistModel, Any>()
    /**
     * Keyed by stylist id with mixed card types in each list; readers pick out one type with
     * filterIsInstance, so a stylist's Stripe and Square cards can share an entry.
     */
    internal var stylistWithCards = hashMapOf<Int, List<Any>>()


    /**
     * Like every request wrapper below, the launch starts on IO but the work begins on the main
     * dispatcher; the thread the completion runs on depends on the delegated loader.
     */
    fun getStripePaymentMethods(clientId: Int?, stylistId: Int? = null, completion: (List<PaymentMethod>) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                stripePaymentMethodsMain(clientId, stylistId, completion)
            }
        }
    }

    fun getSquareCards(clientId: Int?, stylistId: Int?, completion: (List<SquareCard>) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                squareCardsMain(stylistId, clientId, completion)
            }
        }
    }

    fun getBraintreeCustomerCards(completion: (List<BraintreeCustomerCardsResponse.BraintreeCard>) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                braintreeCustomerCardsMain(completion)
            }
        }
    }

    /**
     * The completion gets a success flag, an optional message, the Stripe PaymentIntent and an
     * optional Long, all as reported by PaymentSubmitter.
     */
    fun makePayment(paymentType: String, completion: (Boolean, String?, PaymentIntent?, Long?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                makePaymentMain(paymentType, completion)
            }
        }
    }

    fun makeSquarePayment(completion: (Boolean, String?, Long?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                makeSquarePaymentMain(completion)
            }
        }
    }

    fun chargeBraintreePayment(
        number: Int,
        type: GetLastCustomNotificationResponse.NotificationType,
        paymentToken: String,
        completion: (Boolean, String?) -> Unit
    ) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                chargeBraintreePaymentMain(number, type, paymentToken, completion)
            }
        }
    }

    fun offlineCharge(completion: (BaseResponse?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                offlineChargeMain(completion)
            }
        }
    }

    fun savePayment(orderID: Long?, appointmentID: String?, amount: String?, type: String, completion: () -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                savePaymentMain(orderID, appointmentID, amount, type, completion)
            }
        }
    }

    fun getSquareApplicationID(completion: (String?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                squareApplicationIdMain(completion)
            }
        }
    }

    /**
     * Delegates to StylistApplicationIdLoader with the given stylist id.
     */
    @Deprecated("Square applicationId vine pe StylistModel")
    fun getSquareStylistsApplicationID(stylistId: Int?, completion: (String?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                squareStylistsApplicationIdMain(stylistId, completion)
            }
        }
    }

    fun getBraintreeClientToken(completion: (String?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                braintreeClientTokenMain(completion)
            }
        }
    }

    fun saveSquareCard(cardDetails: CardEntryActivityResult.Success, completion: (String?, String?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                saveSquareCardMain(cardDetails, completion)
            }
        }
    }

    fun saveBraintreeCard(payment: PaymentMethodNonce, isDefault: Boolean, completion: (String?, String?) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main) {
                saveBraintreeCardMain(payment, isDefault, completion)
            }
        }
    }

    // region Get Cards of each PaymentProcessor
    fun fetchMyCards(completion: () -> Unit) {
        // Empties stylistsAndCards and the Stripe, Square and PayPal lists before refetching;
        // braintreeCards and stylistWithCards keep their contents.
        clearMyCards()

        // Counts finished per-stylist requests and is shared by reference with every callback
        // object and the PayPal branch, so completion fires only when the count equals the number
        // of stylists that have a processor.
        val reqCount = Ref.IntRef()

        val job = workScope.async {
            // A missing user or stylist response ends the fetch early and calls completion
            // straight from the IO worker, not from Main.
            val user = userRepo.getUser() ?: return@async completion()
            val resp = userRepo.getStylists(user.api_token) ?: return@async completion()

            if (resp.stylists.isEmpty()) return@async completion()

            // Only stylists with a processor take part, and stylists.size is the target the
            // counter has to reach.
            val stylists = resp.stylists.filter { it.paymentProcessor != null }

            // With no stylist left, completion is called here, and the forEach below has nothing
            // to run.
            if (stylists.isEmpty()) completion()

            stylists.forEach { stylistModel ->

                val stylistRefNum = stylistModel.id
                // Every request in the loop uses the signed-in user's id as the client id.
                val clientId = user.id.toInt()

                when (stylistModel.paymentProcessor) {
                    // The callback object receives the counter, this manager, the stylist and the
                    // full filtered list, so it can store the cards and decide whether this was
                    // the last request.
                    PaymentProcessor.Stripe -> {
                        // Get STRIPE cards
                        getStripePaymentMethods(clientId, stylistRefNum, FetchMyCardsPaymentMethodsCallback(reqCount, this@PaymentManager, stylistModel, stylistRefNum, stylists, completion))
                    }
                    PaymentProcessor.Square -> {
                        // Get SQUARE cards
                        getSquareCards(clientId, stylistRefNum, FetchMyCardsSquareCardsCallback(reqCount, this@PaymentManager, stylistModel, stylistRefNum, stylists, completion))
                    }
                    // Example: with three stylists using Stripe, Square and PayPal, this branch
                    // counts one, and completion fires on whichever request brings the count to 3.
                    PaymentProcessor.PayPal -> {
                        // PayPal has no cards to fetch, only counts as a finished request
                        withContext(Dispatchers.Main) {
                            // Incremented on the main dispatcher.
                            reqCount.element++
                            if (reqCount.element == stylists.size) {
                                completion()
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        job.start()
    }

    /**
     * Does not touch braintreeCards, defaultCards or stylistWithCards.
     */
    private fun clearMyCards() {
        stylistsAndCards.clear()
        stripeCards.clear()
        squareCards.clear()
        paypalCards.clear()
    }

    //endregion

    //region Remove card
    fun removeSquareCard(card: SquareCard, stylistId: Int, completion: () -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main){
                removeSquareCardMain(card, stylistId, completion)
            }
        }
    }

    fun removeStripeCard(card: PaymentMethod, stylistId: Int, completion: () -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main){
                removeStripeCardMain(card, stylistId, completion)
            }
        }
    }

    /**
     * A null message from the helper reaches the completion as an empty string, so the callback
     * always gets a non-null String.
     */
    fun removeBraintreeCard(paymentToken: String, completion: (Boolean, String) -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main){
                removeBraintreeCardMain(paymentToken, completion)
            }
        }
    }
    //endregion

    fun setDefaultStripeCard(card: PaymentMethod, stylistId: Int, completion: () -> Unit) {
        workScope.launch {
            withContext(Dispatchers.Main){
                setDefaultStripeCardMain(card, stylistId, completion)
            }
        }
    }


    /**
     * Displays Clickable KM list with square cards
     * */
    @SuppressLint("CheckResult")
    fun showSelectSquareCreditCardsDialog(context: Context, stylistId: Int?, completion: (SquareCard) -> Unit) {
        // With no entry for the stylist, or a null stylistId that was never stored, nothing is
        // shown; an entry with no Square cards still opens an empty dialog.
        val cards = stylistWithCards[stylistId]?.filterIsInstance<SquareCard>()

        cards?.let {
            MaterialDialog(context).show {
                title(R.string.bt_select_payment_method)
                // Each row is a masked number plus the brand on a second line, for example "••••
                // •••• •••• 4242" then "VISA".
                val cardsMapped = it.map { card ->
                    "•••• •••• •••• ${card.last_4}\n${card.card_brand.uppercase()}"
                }

                // The picked row index is used directly on the filtered list, which works because
                // the labels come from that same list in the same order.
                listItems(items = cardsMapped, selection = { _, index, _ -> completion(it[index]) })
            }
        }
    }

    /**
     * Displays Clickable KM list with stripe cards
     * */
    @SuppressLint("CheckResult")
    fun showSelectStripeCreditCardsDialog(context: Context, stylistId: Int?, completion: (PaymentMethod) -> Unit) {
        // Same lookup and empty-entry behavior as the Square dialog, filtered to Stripe
        // PaymentMethod entries.
        val cards = stylistWithCards[stylistId]?.filterIsInstance<PaymentMethod>()

        cards?.let {
            MaterialDialog(context).show {
                title(R.string.bt_select_payment_method)
                // card is nullable here, so a method without card details shows "null" for the
                // last four digits and the brand.
                val cardsMapped = it.map { card ->
                    "•••• •••• •••• ${card.card?.last4}\n${card.card?.brand?.uppercase()}"
                }

                listItems(items = cardsMapped, selection = { _, index, _ -> completion(it[index]) })
            }
        }
    }


    /**
     * Returns an empty list rather than null when the stylist has no entry.
     */
    fun getStripeCardsForStylist(stylistId: Int?): List<PaymentMethod> {
        return stylistWithCards[stylistId]?.filterIsInstance<PaymentMethod>() ?: emptyList()
    }

    /**
     * Counts only the Square and Stripe lists; PayPal and Braintree cards are not included.
     */
    fun getTotalCards(): Int {
        return squareCards.size + stripeCards.size
    }

    /**
     * Flattens stylistsAndCards into one list of headers followed by their cards, for example {A:
     * [c1, c2], B: x} becomes [A, c1, c2, B, x].
     */
    fun getStylistsWithCards(): List<Any> {
        val list = ArrayList<Any>()

        // Stylist order comes from stylistComparator wrapped by stylistThenComparator; stylists
        // that this comparator ranks equal merge into one sorted entry.
        val newMap = stylistsAndCards.toSortedMap(stylistThenComparator(stylistComparator()))

        (newMap.map { stylistMapEntry ->
            list.add(stylistMapEntry.key)
            // An ArrayList value adds each card in turn, and a null element throws at the non-null
            // assertion; any other value is added as a single item.
            when (val cards = stylistMapEntry.value) {
                is ArrayList<*> -> cards.map { cardObj -> list.add(cardObj!!) }
                else -> list.add(cards)
            }
        })
        return list
    }

    private suspend fun stripePaymentMethodsMain(clientId: Int?, stylistId: Int?, completion: (List<PaymentMethod>) -> Unit) = StripePaymentMethodsLoader(this, clientId, stylistId, completion).load()
    private suspend fun squareCardsMain(stylistId: Int?, clientId: Int?, completion: (List<SquareCard>) -> Unit) = SquareCardsLoader(this, stylistId, clientId, completion).load()
    /**
     * The aliased imports point to top-level helpers, so these calls do not resolve back to the
     * same-named members of this class.
     */
    private suspend fun braintreeCustomerCardsMain(completion: (List<BraintreeCustomerCardsResponse.BraintreeCard>) -> Unit) = loadBraintreeCustomerCards(completion)
    private suspend fun makePaymentMain(paymentType: String, completion: (Boolean, String?, PaymentIntent?, Long?) -> Unit) = PaymentSubmitter(this, paymentType, completion).submit()
    private suspend fun makeSquarePaymentMain(completion: (Boolean, String?, Long?) -> Unit) = chargeSquare(completion)
    private suspend fun chargeBraintreePaymentMain(number: Int, type: GetLastCustomNotificationResponse.NotificationType, paymentToken: String, completion: (Boolean, String?) -> Unit) = chargeBraintree(number, type, paymentToken, completion)
    private suspend fun offlineChargeMain(completion: (BaseResponse?) -> Unit) = chargeOffline(completion)
    private suspend fun savePaymentMain(orderID: Long?, appointmentID: String?, amount: String?, type: String, completion: () -> Unit) = savePaymentAndNotify(orderID, appointmentID, amount, type, completion)
    private suspend fun squareApplicationIdMain(completion: (String?) -> Unit) = loadSquareApplicationID(completion)
    private suspend fun squareStylistsApplicationIdMain(stylistId: Int?, completion: (String?) -> Unit) = StylistApplicationIdLoader(this, stylistId, completion).load()
    private suspend fun braintreeClientTokenMain(completion: (String?) -> Unit) = loadBraintreeClientToken(completion)
    private suspend fun saveSquareCardMain(cardDetails: CardEntryActivityResult.Success, completion: (String?, String?) -> Unit) = saveSquareCardAndReport(cardDetails, completion)
    private suspend fun saveBraintreeCardMain(payment: PaymentMethodNonce, isDefault: Boolean, completion: (String?, String?) -> Unit) = saveBraintreeCardAndReport(payment, isDefault, completion)
    private suspend fun removeSquareCardMain(card: SquareCard, stylistId: Int, completion: () -> Unit) = deleteSquareCard(card, stylistId, completion)
    private suspend fun removeStripeCardMain(card: PaymentMethod, stylistId: Int, completion: () -> Unit) = deleteStripeCard(card, stylistId, completion)
    private suspend fun removeBraintreeCardMain(paymentToken: String, completion: (Boolean, String) -> Unit) = deleteBraintreeCard(paymentToken) { error, message -> completion(error, message.orEmpty()) }
    private suspend fun setDefaultStripeCardMain(card: PaymentMethod, stylistId: Int, completion: () -> Unit) = setDefaultStripeCardAndRefresh(card, stylistId, completion)
    /**
     * Builds the first-level comparator that stylistThenComparator wraps for getStylistsWithCards.
     */
    private fun stylistComparator() = StylistFirstNameComparator<StylistsModel.StylistModel>()
    private fun stylistThenComparator(previous: Comparator<StylistsModel.StylistModel>) = StylistLastNameComparator(previous)


    companion object {
        // Built when the companion is first touched, which also runs the injection in init.
        val instance = PaymentManager()

        // Kotlin callers use getInstance(); another JVM name keeps it apart from instance's getter.
        @JvmName("instanceOf")
        fun getInstance() = instance

        // True only when payments are enabled and the processor is Stripe or Square; PayPal and
        // any other processor give false.
        val isPaymentEnable: Boolean
            get() {
                return instance.paymentEnabled && (instance.paymentProcessor == PaymentProcessor.Stripe || instance.paymentProcessor == PaymentProcessor.Square)
            }
    }
}
