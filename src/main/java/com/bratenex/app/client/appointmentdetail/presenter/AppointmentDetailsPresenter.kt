/*
 * Loads one appointment and its stylist, fills a view with the details, policy fees, address,
 * payments and grouped services, and runs the confirm, cancel, reminder and card-charge actions
 * for that appointment. Loading is a chain: getAppointmentDetail fetches the appointment,
 * parseAppointmentDetail stores it and starts getStylist, and parseStylist stores the stylist and
 * fills the view. The fee getters and action methods read those two stored models, so they give
 * useful results only after the chain has finished. Rx subscriptions are collected in one
 * CompositeDisposable, Retrofit calls report through enqueue callbacks, and card charges are
 * launched in a coroutine scope on the IO dispatcher.
 */
package com.bratenex.app.client.appointmentdetail.presenter

import android.content.Context

import com.bratenex.app.R
import com.bratenex.app.client.appointmentdetail.adapter.ChoosableServicesSection
import com.bratenex.app.common.api.ApiClient
import com.bratenex.app.common.api.ApiInterface
import com.bratenex.app.common.models.BaseResponse
import com.bratenex.app.common.utils.PortfolioGenerator
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.app.stylist.book.models.StylistModel
import com.bratenex.core.App
import com.bratenex.core.getString
import com.bratenex.core.showToast
import com.bratenex.core.toBoolean
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.ServicesModel
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.User

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is nullable and every use goes through view?., so callbacks that arrive after onDestroy
 * has cleared it change nothing on screen.
 */
class AppointmentDetailsPresenter(var view: AppointmentDetailView?) : ChoosableServicesSection.EditableServicesInterface {
	internal var appointmentDetailsModel: AppointmentDetailsModel? = null
	@Inject
	lateinit var appointmentsRepo: AppointmentsRepo
	/**
	 * Must be set before cancelAppointment, chargeRemaining or chargeDeposit reaches a card
	 * dialog, because reading an unset lateinit property throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var context: Context

	/**
	 * Kept so that later reloads can pass null and reuse the last id.
	 */
	private var idAppointment: Int? = null
	/**
	 * Amount already paid. Only parseStylist writes it, and only when total_payments is above
	 * zero. requiredDepositFee subtracts it.
	 */
	private var paid = 0f
	var paymentEnabled = false
	@Inject
	lateinit var servicesRepo: ServicesRepo
	var stylistModel: StylistModel? = null
	@Inject
	lateinit var userRepo: UserRepo
	private var user: User? = User.getRandom()
	internal val apiService: ApiInterface? = ApiClient.getClient().create(ApiInterface::class.java)
	private var compositeDisposable = CompositeDisposable()
	var selectedService: List<Service> = mutableListOf()
	private val sectionAdapter: SectionedRecyclerViewAdapter = SectionedRecyclerViewAdapter()
	private val serviceModels = ArrayList<ServicesModel.ServiceModel>()
	var paymentProcessor = PaymentProcessor.Stripe
	/**
	 * SupervisorJob keeps one failed charge coroutine from cancelling the others started in this
	 * scope.
	 */
	private val workScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

	init {
		DaggerAppComponent.builder()
				.coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
				.build()
				.inject(this)
	}

	fun onDestroy() {
		// Only the Rx subscriptions are disposed; enqueued Retrofit calls and workScope coroutines
		// are not tied to this disposable.
		compositeDisposable.dispose()
		view = null
	}

	/**
	 * A null id keeps the stored one, which is how the confirm and cancel callbacks reload the
	 * same appointment.
	 */
	fun getAppointmentDetail(idAppointment: Int?) {
		if (idAppointment != null) {
			this.idAppointment = idAppointment
		}
		// Each request sends the current device time in US 12-hour form, built fresh on every
		// call.
		val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.US)
		// The dialog stays up through the stylist request as well, and is hidden at the end of
		// parseStylist or in handleError.
		view?.showLoadingDialog()
		apiService?.getAppointmentDetailObservable(user?.api_token,
				this.idAppointment.toString(), formatter.format(Date()))?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe({ appointmentDetailsModel -> parseAppointmentDetail(appointmentDetailsModel) }) { throwable -> handleError(throwable) }
				?.let { compositeDisposable.add(it) }
	}

	fun generatePortfolioUrl() {
		val portfolioLink = PortfolioGenerator.generatePortfolioUrl(stylistModel?.stylistM?.first_name,
				stylistModel?.stylistM?.last_name, stylistModel?.stylistM?.id.toString())
		// When the generator returns an empty link, nothing is opened.
		if (portfolioLink.isNotEmpty()) {
			view?.viewPortfolio(portfolioLink)
		}
	}

	fun onBookAgainClicked() {
		// The action handlers share one gate: canDoAction decides whether the view opens the
		// action or shows the disclaimer toast for the stylist.
		if (!canDoAction()) {
			view?.showToastDisclaimer(stylistModel)
		} else {
			view?.openBookAgain(stylistModel)
		}
	}

	fun onRescheduleClicked() {
		if (!canDoAction()) {
			view?.showToastDisclaimer(stylistModel)
		} else {
			view?.openReschedule(appointmentDetailsModel)
		}
	}

	fun onCancelClicked(appointmentDetailsModel: AppointmentDetailsModel) {
		if (!canDoAction()) {
			view?.showToastDisclaimer(stylistModel)
		} else {
			view?.openCancel(appointmentDetailsModel)
		}
	}

	fun cancelAppointment(type: String, cancelRecurring: Boolean, skipRecurring: Boolean) {
		var fee = 0.0
		if (appointmentDetailsModel != null) {
			if (appointmentDetailsModel!!.appointmentDetailsObject != null) {
				val appointmentDetailsObject = appointmentDetailsModel!!.appointmentDetailsObject!!
				if (type == "no_show") {
					// Only the part above what was already paid is charged. A cancel_fee of 20
					// with total_payments of 15 gives a fee of 5. If the fee does not exceed the
					// payments, it stays 0 and no charge is made.
					if (appointmentDetailsObject.noshow_fee > appointmentDetailsObject.total_payments) {
						fee = appointmentDetailsObject.noshow_fee - appointmentDetailsObject.total_payments
					}
				} else if (type == "canceled") {
					// Same rule with cancel_fee: a cancel_fee of 30 with total_payments of 10
					// gives 20. Any type other than no_show or canceled leaves the fee at 0.
					if (appointmentDetailsObject.cancel_fee > appointmentDetailsObject.total_payments) {
						fee = appointmentDetailsObject.cancel_fee - appointmentDetailsObject.total_payments
					}
				}
				// A fee that is still owed has to be charged through the stylist's payment processor first
				if (fee > 0 && (appointmentDetailsObject.status == "confirmed" || appointmentDetailsObject.status == "paid")) {
					// A positive fee is charged only when the policy's cancel flag is set.
					// Otherwise the code falls through to the plain cancel call below and does not
					// charge.
					if (stylistModel?.policy?.cancel.toBoolean()) {
						when (stylistModel?.paymentProcessor) {
							PaymentProcessor.Stripe -> {
								// Copied into a val so the dialog callback charges the fee
								// computed at this point.
								val amount = fee
								PaymentManager.getInstance().showSelectStripeCreditCardsDialog(context,
										stylistModel?.stylistM?.id) { paymentMethod: PaymentMethod? ->
									view?.showLoadingDialog()
									workScope.launch {
										// The fee is passed wrapped in a Ref.DoubleRef, together
										// with the chosen card and both recurring flags.
										cancelFeeWithContext(this@AppointmentDetailsPresenter, Ref.DoubleRef().also { it.element = amount }, paymentMethod, type, cancelRecurring, skipRecurring)
									}
								}
							}
							PaymentProcessor.Square -> {
								val amount = fee
								PaymentManager.getInstance().showSelectSquareCreditCardsDialog(context,
										stylistModel?.stylistM?.id) { card: SquareCard? ->
									view?.showLoadingDialog()
									workScope.launch {
										cancelAppointmentOnMain(Ref.DoubleRef().also { it.element = amount }, card, type, cancelRecurring, skipRecurring)
									}
								}
							}
							PaymentProcessor.PayPal -> {
								showToast(getString(R.string.paypal_not_supported_yet))
							}
							else -> {}
						}
						// This return skips the plain cancel call below on every processor branch,
						// including PayPal and the empty else.
						return
					}
				}
				view?.showLoadingDialog()
				// This line is reached when no fee is owed, the status is neither confirmed nor
				// paid, or the policy has no cancel charge. The flags are sent as 1 or 0, and the
				// id is forced with !!, so a missing id throws.
				apiService?.cancelAppointment(User.getRandom().api_token, appointmentDetailsModel?.appointmentDetailsObject?.id!!,
						type, if (cancelRecurring) 1 else 0, if (skipRecurring) 1 else 0)?.enqueue(object : Callback<ResponseBody?> {
					// Retrofit calls onResponse for any HTTP reply, error codes included, so the
					// details are reloaded whatever the server answered.
					override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
						view?.hideLoadingDialog()
						getAppointmentDetail(null)
					}

					override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
						view?.hideLoadingDialog()
						view?.showInternetConnectionError()
					}
				})
			}
		}
	}

	fun onConfirmClicked() {
		if (!canDoAction()) {
			view?.showToastDisclaimer(stylistModel)
		} else {
			view?.showConfirmDialog()
		}
	}

	fun sendUnconfirmedReminder() {
		view?.showLoadingDialog()
		// Both the stylist user id and the appointment id are forced with !!, so this must run
		// only after the details have loaded.
		apiService?.sendUnconfirmedReminder(user?.api_token, appointmentDetailsModel?.appointmentDetailsObject?.userId!!,
				appointmentDetailsModel?.appointmentDetailsObject?.id!!)?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe({ baseResponse -> handleUnconfirmedReminderResponse(baseResponse) }) { throwable -> handleUnconfirmedReminderError(throwable) }
				?.let { compositeDisposable.add(it) }
	}

	fun checkIfNeedsToApproveThePolicy() {
		if (stylistModel != null) {
			if (stylistModel?.policy != null) {
				// Only a deposit flag equal to 1 can lead to the agreement dialog. Every other
				// case confirms straight away with the loading dialog shown.
				if (stylistModel?.policy?.deposit != null && stylistModel?.policy?.deposit == 1) {
					if (appointmentDetailsModel != null) {
						if (appointmentDetailsModel!!.appointmentDetailsObject != null) {
							// If a deposit is still owed, the user must agree first. If nothing is
							// owed, for example a fixed deposit of 30 with 30 already paid,
							// confirmation goes ahead directly.
							if (requiredDepositFee > 0) {
								view?.showPolicyAgreementDialog(requiredDepositFee, stylistModel)
							} else {
								view?.showLoadingDialog()
								confirmAppointment()
							}
							return
						}
					}
					// Without loaded details the dialog is still shown, with whatever
					// requiredDepositFee computes from the stored state.
					view?.showPolicyAgreementDialog(requiredDepositFee, stylistModel)
					return
				}
			}
		}
		view?.showLoadingDialog()
		confirmAppointment()
	}

	fun chargeRemaining() {
		// Nothing happens when nothing is owed. PayPal or a null processor also does nothing here.
		if (remainingFee > 0) {
			when (stylistModel?.paymentProcessor) {
				PaymentProcessor.Stripe -> {
					// Read once before the dialog opens, so the charge uses the amount seen at
					// that moment.
					val amount = remainingFee
					PaymentManager.getInstance().showSelectStripeCreditCardsDialog(context,
							stylistModel?.stylistM?.id) { paymentMethod: PaymentMethod? ->
						view?.showLoadingDialog()
						workScope.launch {
							// This three-argument chargeRemaining is a different function from the
							// no-argument method it is called from.
							chargeRemaining(this@AppointmentDetailsPresenter, amount, paymentMethod)
						}
					}
				}
				PaymentProcessor.Square -> {
					val amount = remainingFee
					PaymentManager.getInstance().showSelectSquareCreditCardsDialog(context,
							stylistModel?.stylistM?.id) { card: SquareCard? ->
						view?.showLoadingDialog()
						workScope.launch {
							chargeRemainingBySquare(this@AppointmentDetailsPresenter, amount, card)
						}
					}
				}
				else -> {}
			}
		}
	}

	fun chargeDeposit() {
		// Captured once, so the dialog callbacks charge this value even if paid changes later.
		val amount = requiredDepositFee
		if (amount > 0) {
			when (stylistModel?.paymentProcessor) {
				PaymentProcessor.Stripe -> {
					PaymentManager.getInstance().showSelectStripeCreditCardsDialog(context,
							stylistModel?.stylistM?.id) { paymentMethod: PaymentMethod? ->
						view?.showLoadingDialog()
						workScope.launch {
							chargeDepositPaymentOnMain(amount, paymentMethod)
						}
					}
				}
				PaymentProcessor.Square -> {
					PaymentManager.getInstance().showSelectSquareCreditCardsDialog(context,
							stylistModel?.stylistM?.id) { card: SquareCard? ->
						view?.showLoadingDialog()
						workScope.launch {
							chargeDepositSquareOnMain(amount, card)
						}
					}
				}
				PaymentProcessor.PayPal -> {
					showToast(getString(R.string.paypal_not_supported_yet))
				}
				else -> {}
			}
		} else {
			// When nothing is owed, the appointment is confirmed directly, without showing the
			// loading dialog first.
			confirmAppointment()
		}
	}

	/**
	 * Total price minus total payments, cut to two decimals with RoundingMode.DOWN: 100.0 minus
	 * 33.333 gives about 66.667, which becomes 66.66. A negative difference is not clamped, and a
	 * missing model counts as 0.0.
	 */
	val remainingFee: Double
		get() {
			val total = appointmentDetailsModel?.totalPrice ?: 0.0
			val payment = appointmentDetailsModel?.appointmentDetailsObject?.total_payments?.toDouble() ?: 0.0
			return BigDecimal.valueOf((total - payment).toDouble()).setScale(2, RoundingMode.DOWN).toDouble()
		}

	/**
	 * Only logs the error and hides the loading dialog; the user sees no message.
	 */
	internal fun handleError(error: Throwable) {
		error.printStackTrace()
		view?.hideLoadingDialog()
	}

	internal fun parseAppointmentDetail(appointmentDetailsModel: AppointmentDetailsModel) {
		// Stored before getStylist because the stylist request reads this appointment's userId.
		this.appointmentDetailsModel = appointmentDetailsModel
		getStylist()
	}

	private fun getStylist() {
		apiService?.getStylistObservable(user?.api_token, appointmentDetailsModel?.appointmentDetailsObject?.userId.toString())
				?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe({ stylistModel -> parseStylist(stylistModel) }) { throwable -> handleError(throwable) }
				?.let { compositeDisposable.add(it) }
	}

	internal fun parseStylist(stylistModel: StylistModel) {
		this.stylistModel = stylistModel
		// Payment counts as enabled when at least one processor flag is true; a null flag counts
		// as false.
		paymentEnabled = stylistModel.paypal_authorized == true ||
				stylistModel.stripe_authorized == true ||
				stylistModel.square_authorized == true
		// Later checks win: Square over Stripe over PayPal
		if (stylistModel.paypal_authorized == true) {
			paymentProcessor = PaymentProcessor.PayPal
		}
		if (stylistModel.stripe_authorized == true) {
			paymentProcessor = PaymentProcessor.Stripe
		}
		if (stylistModel.square_authorized == true) {
			paymentProcessor = PaymentProcessor.Square
		}
		if (appointmentDetailsModel != null) {
			view?.updateViewWithInfo(appointmentDetailsModel!!)
			view?.let {
				val total = appointmentDetailsModel?.totalPrice ?: 0.0
				val paid = appointmentDetailsModel?.appointmentDetailsObject?.total_payments ?: 0f
				it.updateTotalSummary(total, paid, appointmentDetailsModel?.appointmentDetailsObject?.currency)
			}
			val price = appointmentDetailsModel?.totalPrice ?: 0.0
			val currency = stylistModel.stylistM.currency
			var deposit = 0.0
			if (stylistModel.policy.deposit != null && stylistModel.policy.deposit == 1) {
				// Any depositType other than "fixed" is treated as a percentage of the price: a
				// fee of 20 on a price of 150 gives 30.0. A fixed fee is shown unchanged.
				deposit = if (stylistModel.policy.depositType != "fixed") {
					(stylistModel.policy.depositFee?.toDouble() ?: 0.0) / 100 * price
				} else {
					stylistModel.policy.depositFee?.toDouble() ?: 0.0
				}
			}
			var cancelFee = 0.0
			var noShowFee = 0.0
			// Cancel and no-show fees are always percentages of the price and are shown only when
			// policy.cancel is 1: a cancelFee of 10 on 80 gives 8.0.
			if (stylistModel.policy.cancel == 1) {
				cancelFee = (stylistModel.policy.cancelFee?.toDouble() ?: 0.0) / 100 * price
				noShowFee = (stylistModel.policy.noShowFee?.toDouble() ?: 0.0) / 100 * price
			}
			// The reschedule fee is a percentage too: 15 on 80 gives 12.0. Without the reschedule
			// flag it is 0.0.
			val rescheduleFee = if (stylistModel.policy.reschedule == 1) {
				stylistModel.policy.rescheduleFee.toDouble() / 100 * price
			} else 0.0
			view?.updatePolicySummary(deposit, cancelFee, noShowFee, rescheduleFee, currency)
		}
		if (appointmentDetailsModel != null) {
			// The address is shown only when visibleAddress is 1. Empty parts are dropped, so with
			// only a city the text is the city alone, and with neither part the view is not
			// called.
			if (appointmentDetailsModel!!.appointmentDetailsObject != null &&
					appointmentDetailsModel!!.appointmentDetailsObject!!.visibleAddress == 1) {
				val address = appointmentDetailsModel!!.appointmentDetailsObject
				val list: MutableList<String> = mutableListOf()
				if (address?.address?.isNotEmpty() == true) {
					list.add(address.address)
				}
				if (address?.city?.isNotEmpty() == true) {
					list.add(address.city)
				}
				if (list.isNotEmpty()) {
					val addressInfo = list.joinToString(", ")
					view?.updateAddressInformation(addressInfo)
				}
			}
		}
		var totalDuration = 0
		// Sections are rebuilt on every load, so each reload replaces the grouped list.
		sectionAdapter.removeAllSections()
		if (appointmentDetailsModel?.category_services != null) {
			for (categoryServicesModel in appointmentDetailsModel!!.category_services!!) {
				val serviceList = ArrayList<ServicesModel.ServiceModel>()
				// Only services flagged selected == 1 are kept. A category with none of them gets
				// no section.
				serviceList.addAll(categoryServicesModel.services.filter { it.selected == 1 })
				for (service in serviceList) {
					if (appointmentDetailsModel?.serviceItems != null) {
						// singleOrNull returns null when there is no match or more than one match,
						// and the service then keeps its own qty.
						val serviceItem = appointmentDetailsModel?.serviceItems?.singleOrNull {
							it.serviceId == service.id
						}
						if (serviceItem != null) {
							service.qty = serviceItem.serviceQuantity
						}
					}
					// Durations are added per service and not multiplied by qty: services of 30
					// and 45 give 75.
					totalDuration += service.duration
				}
				if (serviceList.isNotEmpty()) {
					serviceModels.addAll(serviceList)
					// Prices are shown when the first settings entry has a non-zero
					// display_prices. settings must not be empty, because first() throws
					// NoSuchElementException on an empty list.
					sectionAdapter.addSection(ChoosableServicesSection(
							categoryServicesModel.category,
							serviceList,
							this,
							stylistModel.settings.first().display_prices != 0,
							false,
							appointmentDetailsModel?.appointmentDetailsObject?.currency
					))
				}
			}
		}
		// The adapter and total duration are sent only when at least one service was collected.
		if (serviceModels.isNotEmpty()) {
			view?.updateServicesRecyclerView(sectionAdapter, totalDuration)
		}
		view?.displayPrices(stylistModel.settings.first().display_prices != 0)
		if (appointmentDetailsModel?.appointmentDetailsObject != null) {
			val appointmentDetailsObject = appointmentDetailsModel!!.appointmentDetailsObject!!
			val currencyFormat = NumberFormat.getCurrencyInstance()
			// Currency.getInstance throws for a null or unknown code, so the appointment currency
			// must be a valid ISO 4217 code.
			currencyFormat.currency = Currency.getInstance(appointmentDetailsModel?.appointmentDetailsObject?.currency)
			if (appointmentDetailsObject.deposit_fee > 0.0) {
				val oldFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
				try {
					// A paymentDate in the first pattern is reformatted as a short month name and
					// a two-digit day.
					val oldParsedDate = oldFormat.parse(appointmentDetailsObject.paymentDate)
					val newFormat = SimpleDateFormat("MMM dd", Locale.US)
					val formattedDate = newFormat.format(oldParsedDate)
					view?.showDepositFeeAlreadyPaid(currencyFormat.format(appointmentDetailsObject.deposit_fee), formattedDate)
				} catch (e1: ParseException) {
					// If the date cannot be parsed, the deposit amount is still shown, with an
					// empty date.
					view?.showDepositFeeAlreadyPaid(currencyFormat.format(appointmentDetailsObject.deposit_fee), "")
				}
			}
			if (appointmentDetailsObject.total_payments > 0.0) {
				// This is the only place paid is set, so requiredDepositFee counts earlier
				// payments only after a load.
				paid = appointmentDetailsObject.total_payments.toFloat()
				view?.showPaid(currencyFormat.format(appointmentDetailsObject.total_payments))
			}
		}
		// When the stylist prevents client booking, the rebook and reschedule actions are hidden.
		if (stylistModel.stylistM.prevent_clients_book.toBoolean()) {
			view?.hideRescheduleAndBookAgain()
		}
		view?.hideLoadingDialog()
	}

	// Deposit still owed after the payments already made
	private val requiredDepositFee: Double
		private get() {
			// Only "fixed" and "percentage" are matched; any other or missing type requires 0.0.
			// Example: 25 percent of 90 is 22.5, and with 10 already paid that leaves 12.5. A
			// fixed 30 with 40 paid is clamped to 0.0.
			val required = when (stylistModel?.policy?.depositType) {
				"fixed" -> stylistModel?.policy?.depositFee?.toDouble() ?: 0.0
				"percentage" -> {
					val fee = stylistModel?.policy?.depositFee
					if (fee != null && appointmentDetailsModel != null) {
						val price = appointmentDetailsModel!!.totalPrice
						fee / 100.0 * price
					} else 0.0
				}
				else -> 0.0
			}
			var toPay = required - paid
			if (toPay <= 0) {
				toPay = 0.0
			}
			return BigDecimal.valueOf(toPay).setScale(2, RoundingMode.DOWN).toDouble()
		}

	internal fun handleUnconfirmedReminderResponse(baseResponse: BaseResponse?) {
		view?.hideLoadingDialog()
		// A null response and a response with the error flag set both count as failure.
		if (baseResponse == null || baseResponse.isError) {
			view?.showUnconfirmedReminderError()
		} else {
			view?.showReminderDialog()
		}
	}

	internal fun handleUnconfirmedReminderError(error: Throwable) {
		error.printStackTrace()
		view?.hideLoadingDialog()
		view?.showInternetConnectionError()
	}

	private fun canDoAction(): Boolean {
		if (stylistModel?.policy != null) {
			if (stylistModel?.policy?.deposit == 1 || stylistModel?.policy?.cancel == 1) {
				when (stylistModel?.paymentProcessor) {
					// For Stripe, any stored card is enough. For Square, a card must belong to
					// this stylist. With no policy, with neither deposit nor cancel set, or with
					// another processor, the result is true. The check reads the stylist model's
					// processor, not the paymentProcessor field set in parseStylist.
					PaymentProcessor.Stripe -> return PaymentManager.getInstance().stripeCards.isNotEmpty()
					PaymentProcessor.Square -> return PaymentManager.getInstance().squareCards.any {
						it.stylistId == stylistModel?.stylistM?.id
					}
					else -> {}
				}
			}
		}
		return true
	}

	internal fun confirmAppointment() {
		// Uses the 24-hour form, unlike the 12-hour form in getAppointmentDetail. The two trailing
		// arguments are sent as null.
		val date: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
		// The appointment id is forced with !!, so confirming before the details load throws.
		apiService?.confirmappointment(User.getRandom().api_token, appointmentDetailsModel?.appointmentDetailsObject?.id!!,
				date.format(Date()), null, null)?.enqueue(object : Callback<ResponseBody?> {

			override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
				view?.hideLoadingDialog()
				// The screen reloads on any HTTP reply, whatever the status code; only transport
				// failures reach onFailure.
				getAppointmentDetail(null)
			}

			override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
				view?.hideLoadingDialog()
				view?.showInternetConnectionError()
			}
		})
	}

	/**
	 * Has no body, so calls from the service sections have no effect in this presenter.
	 */
	override fun onSwitched(service: ServicesModel.ServiceModel?, active: Boolean) {
	}
}
