/*
 * Shows one client appointment with its stylist, services, prices, fee policy and the actions the
 * client may take on it, acting as the view half of a presenter pair. The presenter is built with
 * this fragment, fetches the data and calls back into the overridden show, update and open
 * methods, while click listeners send user actions back to it. The presenter also holds the shared
 * state read here: stylistModel, paymentEnabled, remainingFee and paymentProcessor. onViewCreated
 * must give the presenter its context and build the loading dialog before any fetch starts.
 * Card-entry screens report back through onActivityResult, which has the presenter fetch the
 * details again.
 */
package com.bratenex.app.client.appointmentdetail.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.client.appointmentdetail.presenter.AppointmentDetailView
import com.bratenex.app.client.appointmentdetail.presenter.AppointmentDetailsPresenter
import com.bratenex.app.client.getNameInitials
import com.bratenex.app.client.isPastAppointment
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.mystylists.ui.CancellationsFeeAgreementDialog
import com.bratenex.app.client.mystylists.ui.CancellationsFeeAgreementDialogListener
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogFragment2
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogListener2
import com.bratenex.app.client.mystylists.ui.TipPaymentActivity
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.fragments.CancelAppointmentDialog
import com.bratenex.app.common.fragments.CancelAppointmentDialogListener
import com.bratenex.app.common.fragments.RescheduleAppointmentDialog
import com.bratenex.app.common.fragments.RescheduleAppointmentDialogListener
import com.bratenex.app.common.utils.getClientMain
import com.bratenex.app.common.utils.TextDrawableGenerator
import com.bratenex.app.databinding.FragmentStylistAppointmentDetailBinding
import com.bratenex.app.stylist.book.models.StylistModel
import com.bratenex.core.viewBinding
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getDayOfWeek
import com.bratenex.core.getDayOfMonth
import com.bratenex.core.showToast
import com.bratenex.core.toBoolean
import com.bratenex.core.toHoursAndMinutes
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import com.squareup.picasso.Picasso

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency

import sqip.Callback
import sqip.CardEntry
import sqip.CardEntryActivityResult
import sqip.InAppPaymentsSdk

class AppointmentDetail : Fragment(R.layout.fragment_stylist_appointment_detail), AppointmentDetailView {

    /**
     * Generated view binding for fragment_stylist_appointment_detail, the same layout passed to
     * the Fragment constructor. All view access in this class goes through it.
     */
    private val binding by viewBinding(FragmentStylistAppointmentDetailBinding::bind)

    /**
     * Created with this fragment as its view, so every callback below can be reached as soon as
     * the fragment exists. Its context is only set in onViewCreated.
     */
    val presenter: AppointmentDetailsPresenter = AppointmentDetailsPresenter(this)
    /**
     * Stays null until onViewCreated builds it, which is why every use goes through a safe call.
     */
    var loadingDialog: MaterialDialog? = null

    /**
     * Status strings compared against appointmentDetailsObject.status in setStatus. Any status
     * outside these five leaves only the status label and the reschedule rule applied.
     */
    companion object {
        private const val STATUS_CANCELED = "canceled"
        private const val STATUS_CONFIRMED = "confirmed"
        private const val STATUS_UNCONFIRMED = "unconfirmed"
        private const val STATUS_PAID = "paid"
        private const val STATUS_NO_SHOW = "no_show"
        const val TAG: String = "AppointmentDetail"
        /**
         * Sets no arguments. A caller must attach an id_appointment argument, or onViewCreated
         * starts no fetch.
         */
        fun newInstance(): AppointmentDetail {
            return AppointmentDetail()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.context = requireContext()
        getClientMain().setBackButton()
        loadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
        binding.shareViewText.text = resources.getString(R.string.profile_portfolio_view)

        presenter.apply {
            // A fetch starts only when arguments exist and id_appointment is non-zero. The 0
            // default means a missing key and an explicit 0 both skip loading.
            if (arguments != null && requireArguments().getInt("id_appointment", 0) != 0) {
                (getAppointmentDetail(requireArguments().getInt("id_appointment", 0)))
            }
        }
        // This button is hidden on every view creation and is never shown in this class.
        binding.btnAddNewService.visibility = View.GONE

    }

    /**
     * Resets the four action buttons before setStatus picks which ones to show. bPay and the
     * status label are not reset here.
     */
    private fun hideAllButtons() {
        binding.bookAgain.visibility = View.GONE
        binding.cancel.visibility = View.GONE
        binding.reschedule.visibility = View.GONE
        binding.confirm.visibility = View.GONE
    }

    /**
     * Parses the full "yyyy-MM-dd HH:mm:ss" timestamp and shows the weekday plus day of month in
     * one view and the time in the other. For a 15:05 timestamp, "h:mm aa" gives a time such as
     * "3:05 PM". The hour parameter is not read, because the time comes from dateString. If
     * parsing returns null, both texts show the word null.
     */
    private fun setAppointmentText(dateString: String, hour: String) {
        val date = dateString.formatToDate("yyyy-MM-dd HH:mm:ss")
        val dateText = "${date?.getDayOfWeek()} ${date?.getDayOfMonth()}"
        binding.data?.text = dateText
        binding.ora?.text =
            date?.formatToString("h:mm aa")
    }

    /**
     * Inside with(...), bare names such as blocked, totalPrice and prevent_clients_reschedule
     * refer to fields of the model. Past appointments only reveal Book again and never show the
     * status label.
     */
    private fun setStatus(appointmentDetailsModel: AppointmentDetailsModel) {
        with(appointmentDetailsModel) {
            if (appointmentDetailsModel.appointmentDetailsObject.isPastAppointment()) {
                binding.bookAgain.visibility = View.VISIBLE
            } else {
                binding.statusLabel?.visibility = View.VISIBLE
                when (appointmentDetailsModel.appointmentDetailsObject.status) {
                    STATUS_CONFIRMED -> {
                        binding.cancel?.visibility = View.VISIBLE
                        // Reschedule is offered only when blocked is exactly 0. Cancel is shown
                        // either way.
                        if (blocked == 0)
                            binding.reschedule?.visibility = View.VISIBLE
                        binding.statusLabel?.text = context?.getString(R.string.confirmed)
                        binding.statusLabel?.chipBackgroundColor =
                            ColorStateList.valueOf(Color.parseColor("#54ae32"))
                        // A null total_payments counts as 0.0. For example, totalPrice 80 with
                        // payments of 50 leaves a balance, so bPay keeps its layout text. With
                        // payments of 80 the balance is gone, so bPay turns into a tip button. In
                        // both cases the button shows only when the presenter has payments
                        // enabled.
                        if (totalPrice > (appointmentDetailsModel.appointmentDetailsObject?.total_payments?.toDouble() ?: 0.0)) {
                            if (presenter.paymentEnabled)
                                binding.bPay.visibility = View.VISIBLE
                            else
                                binding.bPay.visibility = View.GONE

                        } else {
                            if (presenter.paymentEnabled) {
                                binding.bPay.visibility = View.VISIBLE
                                binding.bPay.text = resources.getString(R.string.tip_gift)
                            } else {
                                binding.bPay.visibility = View.GONE
                            }
                        }
                    }
                    STATUS_UNCONFIRMED -> {
                        // When anyone other than the client booked it, the client gets a Confirm
                        // button and the status chip is hidden. Cancel and reschedule stay
                        // available either way.
                        if (appointmentDetailsModel.appointmentDetailsObject.bookedBy != "client") {
                            binding.confirm?.visibility = View.VISIBLE
                            binding.statusLabel?.visibility = View.GONE
                        }
                        binding.cancel?.visibility = View.VISIBLE
                        if (blocked == 0)
                            binding.reschedule?.visibility = View.VISIBLE
                        binding.statusLabel?.text = context?.getString(R.string.unconfirmed)
                    }
                    STATUS_CANCELED -> {
                        binding.bookAgain?.visibility = View.VISIBLE
                        binding.bPay?.visibility = View.GONE
                        binding.cancel?.visibility = View.GONE
                        binding.statusLabel?.text = context?.getString(R.string.canceled)
                        binding.statusLabel?.chipBackgroundColor =
                            ColorStateList.valueOf(Color.parseColor("#da3b26"))
                    }
                    STATUS_PAID -> {
                        // Treated as deposit-paid only when money is still owed and the
                        // appointment carries a deposit fee above zero. Then cancel and reschedule
                        // stay open and bPay pays the rest. Otherwise the appointment counts as
                        // fully paid and bPay becomes a tip button.
                        if (totalPrice > (appointmentDetailsModel.appointmentDetailsObject?.total_payments?.toDouble()
                                ?: 0.0) && appointmentDetailsModel.appointmentDetailsObject.deposit_fee > 0
                        ) {
                            binding.reschedule?.visibility = View.VISIBLE
                            binding.cancel?.visibility = View.VISIBLE
                            binding.statusLabel?.text =
                                context?.getString(R.string.status_deposit_paid)
                            if (presenter.paymentEnabled)
                                binding.bPay.visibility = View.VISIBLE
                            else
                                binding.bPay.visibility = View.GONE
                        } else {
                            binding.statusLabel?.text = context?.getString(R.string.paid)
                            if (presenter.paymentEnabled) {
                                binding.bPay.visibility = View.VISIBLE
                                binding.bPay.text = resources.getString(R.string.tip_gift)
                            } else {
                                binding.bPay.visibility = View.GONE
                            }
                        }
                        binding.statusLabel?.chipBackgroundColor =
                            ColorStateList.valueOf(Color.parseColor("#54ae32"))
                    }
                    STATUS_NO_SHOW -> {
                        binding.bookAgain?.visibility = View.VISIBLE
                        binding.bPay?.visibility = View.GONE
                        binding.cancel?.visibility = View.GONE
                        binding.statusLabel?.text = context?.getString(R.string.no_show)
                        binding.statusLabel?.chipBackgroundColor =
                            ColorStateList.valueOf(Color.parseColor("#da3b26"))
                    }
                }

                // Runs after every status branch, so this stylist setting hides Reschedule
                // whatever the branch chose.
                if (prevent_clients_reschedule == 1)
                    binding.reschedule.visibility = View.GONE
            }
        }
    }

    /**
     * Listeners are set again on each updateViewWithInfo call, so each lambda captures the latest
     * model. Older listeners are replaced, not stacked.
     */
    private fun setClickEvents(appointmentDetailsModel: AppointmentDetailsModel) {
        binding.sms?.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("smsto:${appointmentDetailsModel.appointmentDetailsObject.phone}")
            })
        }

        binding.consult?.setOnClickListener {
            // isAdded guards the cast to ClientMain, since a detached fragment has no activity.
            if (isAdded) {
                (activity as ClientMain).presenter.openMyHairHealthFragment(appointmentDetailsModel.appointmentDetailsObject.userId)
            }
        }

        binding.visitHistory?.setOnClickListener {
            if (isAdded)
                (activity as ClientMain).presenter.openVisitsClientFragment(
                    appointmentDetailsModel.appointmentDetailsObject.userId,
                    appointmentDetailsModel.appointmentDetailsObject.id
                )
        }

        binding.sharePortfolio?.setOnClickListener {
            if (isAdded) {
                presenter.generatePortfolioUrl()
            }
        }
        binding.bookAgain?.setOnClickListener {
            presenter.onBookAgainClicked()
        }
        binding.reschedule?.setOnClickListener {
            presenter.onRescheduleClicked()
        }
        binding.confirm?.setOnClickListener {
            presenter.onConfirmClicked()
        }
        binding.cancel?.setOnClickListener {
            presenter.onCancelClicked(appointmentDetailsModel)
        }
        binding.ivNotifReminder?.setOnClickListener {
            presenter.sendUnconfirmedReminder()
        }
        // Builds the recurrence text from recurringDetails. With repeatEvery 2 and period "week",
        // the message reads "Every 2 weeks, on <weekday>. It ends on <date>". A repeatEvery of 1
        // or null leaves the number empty, which gives "Every  week" with a double space. Any
        // period other than "week", including null, uses month wording. The end date is parsed as
        // "yyyy-MM-dd" and shown as "MMM dd, yyyy".
        binding.ivCancelRecurring?.setOnClickListener {
            context?.let {
                val totalWeeksNumber =
                    if ((appointmentDetailsModel.appointmentDetailsObject?.recurringDetails?.repeatEvery ?: 0) > 1)
                        String.format("%d", appointmentDetailsModel.appointmentDetailsObject?.recurringDetails?.repeatEvery)
                    else ""
                val repeatType = if (appointmentDetailsModel.appointmentDetailsObject?.recurringDetails?.repeatPeriod == "week") {
                    if (totalWeeksNumber.isEmpty())
                        "week"
                    else
                        "weeks"
                } else {
                    if (totalWeeksNumber.isEmpty())
                        "month"
                    else
                        "months"
                }
                val message =
                    "Every $totalWeeksNumber $repeatType, on ${appointmentDetailsModel.appointmentDetailsObject.date.formatToDate("yyyy-MM-dd HH:mm:ss")
                        ?.getDayOfWeek()}. It ends on ${appointmentDetailsModel.appointmentDetailsObject.recurringDetails?.endDate?.formatToDate("yyyy-MM-dd")
                        ?.formatToString("MMM dd, yyyy")}"
                MaterialDialog(it)
                    .title(R.string.recurrence_dialog_title)
                    .message(text = message)
                    .negativeButton(R.string.close, click = { dialog -> dialog.dismiss() })
                    .show()
            }
        }
        // How a card is added depends on the stylist's payment processor. Square needs an
        // application id fetched first, Stripe opens its own activity, and PayPal only shows a
        // toast. A null or any other processor does nothing.
        binding.addCard?.setOnClickListener {
            var stylistId: Int? = null
            var stripePublicKey: String? = null
            when (presenter.stylistModel?.paymentProcessor) {
                PaymentProcessor.Square -> {
                    loadingDialog?.show()
                    // The fetch is asynchronous, so the loading dialog covers the wait. The SDK
                    // application id must be set before card entry starts. A null id just closes
                    // the dialog. Request code 404 is the one that onActivityResult checks for.
                    PaymentManager.getInstance().getSquareStylistsApplicationID(
                        presenter.stylistModel?.stylistM?.id
                    ) { applicationId ->
                        hideLoadingDialog()
                        applicationId?.let { id ->
                            InAppPaymentsSdk.squareApplicationId = id
                            CardEntry.startCardEntryActivity(requireActivity(), true, 404)
                        }
                    }
                }
                PaymentProcessor.Stripe -> {
                    stylistId = presenter.stylistModel?.stylistM?.id
                    stripePublicKey = presenter.stylistModel?.stylistM?.stripe_public_key

                    val intent = Intent(context, AddStripeCreditCardActivity::class.java)
                    intent.putExtra("stylistId", stylistId)
                    // The public key extra is added only when it is non-empty. The result of
                    // request 401 lands in the non-404 branch of onActivityResult, which reloads
                    // the details.
                    if (stripePublicKey?.isNotEmpty() == true)
                        intent.putExtra("stripe_public_key", stripePublicKey)
                    startActivityForResult(intent, 401)
                }
                PaymentProcessor.PayPal -> {
                    val paypalNotSupportedYet = resources.getString(R.string.paypal_not_supported_yet)
                    paypalNotSupportedYet.showToast()
                }
                else -> {}
            }
        }
        // A positive remainingFee on the presenter means bPay pays the balance. Otherwise it
        // starts a tip.
        binding.bPay.setOnClickListener {
            if (presenter.remainingFee > 0) {
                presenter.chargeRemaining()
            } else {
                // The tip screen reads its amount format, currency, type, stylist and processor
                // from PaymentFlowManager's static fields. These must all be set before
                // TipPaymentActivity starts.
                val numberFormat = NumberFormat.getCurrencyInstance().apply {
                    currency = Currency.getInstance(presenter.stylistModel?.stylistM?.currency!!)
                }
                PaymentFlowManager.numberFormat = numberFormat
                PaymentFlowManager.currency = presenter.stylistModel?.stylistM?.currency
                PaymentFlowManager.paymentType = "tip"
                PaymentFlowManager.stylistID = presenter.stylistModel?.stylistM?.id
                PaymentFlowManager.paymentProcessor = presenter.paymentProcessor

                startActivity(Intent(requireContext(), TipPaymentActivity::class.java))
            }
        }
    }

    override fun openCancel(appointmentDetailsModel: AppointmentDetailsModel) {
        // The fee agreement is shown only when there is a positive cancel fee, the appointment is
        // confirmed and the stylist policy's cancel flag converts to true. Refusing does nothing,
        // so the cancel dialog never opens. Agreeing leads to the same dialog that the else branch
        // opens directly.
        if (appointmentDetailsModel.appointmentDetailsObject.cancel_fee > 0 && appointmentDetailsModel.appointmentDetailsObject.status == "confirmed" && presenter.stylistModel?.policy?.cancel.toBoolean()) {
            val cancellationsFeeAgreementDialog = CancellationsFeeAgreementDialog.newInstance(
                appointmentDetailsModel.appointmentDetailsObject.cancel_fee,
                appointmentDetailsModel.appointmentDetailsObject.currency,
                object : CancellationsFeeAgreementDialogListener {
                    override fun onPolicyAgreeClicked() {
                        showCancelAppointmentDialog(appointmentDetailsModel)
                    }

                    override fun onPolicyRefuseClicked() {
                    }
                }
            )
            cancellationsFeeAgreementDialog.show(
                parentFragmentManager,
                cancellationsFeeAgreementDialog::class.java.name
            )
        } else {
            showCancelAppointmentDialog(appointmentDetailsModel)
        }
    }

    /**
     * The recurring flag lets the dialog offer cancelling the whole series. The chosen type and
     * cancelRecurring go to the presenter with a fixed false third argument.
     */
    private fun showCancelAppointmentDialog(appointmentDetailsModel: AppointmentDetailsModel) {
        val dialog = CancelAppointmentDialog.newInstance(appointmentDetailsModel.appointmentDetailsObject.recurring, object :
            CancelAppointmentDialogListener {
            override fun onCancelAppointmentClicked(
                type: String,
                cancelRecurring: Boolean
            ) {
                presenter.cancelAppointment(type, cancelRecurring, false)
            }
        })
        dialog.show(parentFragmentManager, dialog::class.java.name)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Square card-entry request (404) gets special handling. Every other request
        // code, including the Stripe one, simply asks the presenter to fetch the details again
        // with a null id.
        if (requestCode == 404) {
            showLoadingDialog()

            // The loading dialog stays up while the Square result is decoded and the card is
            // saved. It closes when the save callback fires or when card entry did not succeed.
            // Only a successful save triggers the reload.
            CardEntry.handleActivityResult(data, object : Callback<CardEntryActivityResult> {
                override fun onResult(cardDetailsResult: CardEntryActivityResult) {
                    if (cardDetailsResult.isSuccess) {
                        val success = cardDetailsResult.successValue
                        PaymentManager.getInstance()
                            .saveSquareCard(success) { _, _ ->
                                hideLoadingDialog()
                                presenter.getAppointmentDetail(null)
                            }
                    } else {
                        hideLoadingDialog()
                    }
                }
            })
        } else {
            presenter.getAppointmentDetail(null)
        }
    }

    /**
     * The presenter is told to release its work after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    /**
     * Each row's label is taken as its child at index 1. The safe cast skips any row whose child
     * there is not a TextView. llConsult gets the visits string and llVisit gets the hair-health
     * string.
     */
    private fun setLabelText() {
        val locationText = binding.llLocation?.getChildAt(1) as? TextView
        val consultText = binding.llConsult?.getChildAt(1) as? TextView
        val visitText = binding.llVisit?.getChildAt(1) as? TextView
        val sharePortfolioText = binding.llSharePortfolio?.getChildAt(1) as? TextView
        locationText?.text = StringManager.getString(R.string.various_location)
        consultText?.text = StringManager.getString(R.string.various_visits)
        visitText?.text = StringManager.getString(R.string.various_hair_health)
        sharePortfolioText?.text = StringManager.getString(R.string.various_portfolio)
    }

    /**
     * Both methods check isShowing first, so repeated show or hide calls are harmless. Both do
     * nothing before onViewCreated has built the dialog.
     */
    override fun hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog?.isShowing == true)
            loadingDialog?.dismiss()
    }

    override fun showLoadingDialog() {
        if (loadingDialog != null && loadingDialog?.isShowing != true)
            loadingDialog?.show()
    }

    override fun showInternetConnectionError() {
        Utils.ShowInfoDialog(
            context,
            resources.getString(R.string.no_internet_connection)
        )
    }

    override fun showError(error: String) {
        Utils.showErrorDialog(context, error)
    }

    @SuppressLint("SetTextI18n")
    override fun updateViewWithInfo(appointmentDetailsModel: AppointmentDetailsModel) {
        hideAllButtons()
        setLabelText()
        if (appointmentDetailsModel.appointmentDetailsObject.bookedBy == "client") {
            binding.bookedBy.text =
                String.format("%s %s", resources.getString(R.string.booked_by),
                        resources.getString(R.string.you))
        } else {
            binding.bookedBy.text =
                String.format("%s %s %s", resources.getString(R.string.booked_by),
                        appointmentDetailsModel.appointmentDetailsObject.firstName,
                        appointmentDetailsModel.appointmentDetailsObject.lastName)
        }
        setAppointmentText(
            appointmentDetailsModel.appointmentDetailsObject.date,
            appointmentDetailsModel.appointmentDetailsObject.hour
        )
        binding.name.text = String.format("%s %s",
                appointmentDetailsModel.appointmentDetailsObject.firstName,
                appointmentDetailsModel.appointmentDetailsObject.lastName)
        val imageDrawable = TextDrawableGenerator.getTextDrawable(
            context,
            appointmentDetailsModel.appointmentDetailsObject.getNameInitials()
        )
        // Picasso is used only for a non-empty avatar URL, and the generated initials drawable
        // serves as both placeholder and error image. With no avatar, the initials are set
        // directly.
        if (appointmentDetailsModel.appointmentDetailsObject.avatar != null && appointmentDetailsModel.appointmentDetailsObject.avatar!!.isNotEmpty()) {
            Picasso.get().load(appointmentDetailsModel.appointmentDetailsObject.avatar)
                    .placeholder(imageDrawable)
                    .error(imageDrawable).into(binding.profilePicture)

        } else {
            binding.profilePicture.setImageDrawable(imageDrawable)
        }

        // Only the exact ten-zero phone string hides the SMS button. INVISIBLE keeps its layout
        // space.
        binding.sms?.visibility = if (appointmentDetailsModel.appointmentDetailsObject.phone!= "0000000000") View.VISIBLE else View.INVISIBLE
        // The reminder icon is shown only when enableNotificationReminder is 1. showReminderDialog
        // hides it again after a send.
        if (appointmentDetailsModel.appointmentDetailsObject.enableNotificationReminder == 1)
            binding.ivNotifReminder.visibility = View.VISIBLE
        else
            binding.ivNotifReminder.visibility = View.GONE

        binding.notes?.setText(appointmentDetailsModel.appointmentDetailsObject.notes)
        setStatus(appointmentDetailsModel)
        setClickEvents(appointmentDetailsModel)
    }

    /**
     * Every amount is formatted in the given currency. The remaining fee is totalPrice minus
     * totalPayments, so a total of 50 with 20 paid shows 30. When payments exceed the total, as in
     * 50 against 60, the line is rewritten to a formatted 0 so no negative balance appears.
     */
    override fun updateTotalSummary(
        totalPrice: Double,
        totalPayments: Float,
        currency: String?
    ) {
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance(currency)
        val formattedTotalPrice = numberFormat.format(totalPrice)
        val formattedTotalPayments = numberFormat.format(totalPayments)
        val remainingFee = numberFormat.format(totalPrice - totalPayments)
        binding.total.text =
            String.format("%s: %s", resources.getString(R.string.total), formattedTotalPrice)
        binding.totalPayments.text =
            String.format("%s: %s", resources.getString(R.string.paid), formattedTotalPayments)
        binding.remainingFee.text =
            String.format("%s: %s", resources.getString(R.string.remaining), remainingFee)
        if (totalPrice < totalPayments) {
            binding.remainingFee?.let {
                it.text = String.format(
                    "%s: %s",
                    resources.getString(R.string.remaining),
                    numberFormat.format(0L)
                )
            }
        }
    }

    /**
     * After the toast, the fragment pops its back stack entry and the client leaves this screen.
     */
    override fun showPaymentSuccessfully() {
        Toast.makeText(requireContext(), R.string.payment_made, Toast.LENGTH_LONG).show()
        parentFragmentManager.popBackStack()
    }

    override fun updatePolicySummary(
        depositFee: Double,
        cancelFee: Double,
        noShowFee: Double,
        rescheduleFee: Double,
        currency: String?
    ) {
        // The header depends on deposit, cancel and no-show fees only. A reschedule fee alone
        // still shows its own row below while the header stays hidden.
        if (depositFee > 0 || cancelFee > 0 || noShowFee > 0) {
            binding.policySummaryHeader?.visibility = View.VISIBLE
        } else {
            binding.policySummaryHeader?.visibility = View.GONE
        }
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance(currency)

        // Each fee row is decided on its own. A positive amount shows "label: formatted amount"
        // and zero or less hides the row.
        when {
            depositFee > 0 -> {
                binding.depositFeeRequired?.visibility = View.VISIBLE
                binding.depositFeeRequired.text = String.format(
                    "%s: %s",
                    resources.getString(R.string.deposit_fee),
                    numberFormat.format(depositFee)
                )
            }
            else -> {
                binding.depositFeeRequired?.visibility = View.GONE
            }
        }

        when {
            cancelFee > 0 -> {
                binding.cancelFeeRequired?.visibility = View.VISIBLE
                binding.cancelFeeRequired.text = String.format(
                    "%s: %s",
                    resources.getString(R.string.cancel_fee),
                    numberFormat.format(cancelFee)
                )
            }
            else -> {
                binding.cancelFeeRequired?.visibility = View.GONE
            }
        }

        when {
            noShowFee > 0 -> {
                binding.noShowFeeRequired?.visibility = View.VISIBLE
                binding.noShowFeeRequired.text = String.format(
                    "%s: %s",
                    resources.getString(R.string.no_show_fee),
                    numberFormat.format(noShowFee)
                )
            }
            else -> {
                binding.noShowFeeRequired?.visibility = View.GONE
            }
        }

        when {
            rescheduleFee > 0 -> {
                binding.rescheduleFeeRequired?.visibility = View.VISIBLE
                binding.rescheduleFeeRequired.text = String.format(
                    "%s: %s",
                    resources.getString(R.string.reschedule_fee),
                    numberFormat.format(rescheduleFee)
                )
            }
            else -> {
                binding.rescheduleFeeRequired?.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the address as a geo query restricted to the Maps app. An address such as "12 Main St"
     * becomes q=12%20Main%20St. If that app is missing, the exception is only logged and nothing
     * opens.
     */
    override fun updateAddressInformation(address: String) {
        binding.llLocation.visibility = View.VISIBLE
        binding.location.setOnClickListener {
            val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            try {
                context?.startActivity(mapIntent)
            } catch (ex: ActivityNotFoundException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * No exception is caught here, unlike the map intent above.
     */
    override fun viewPortfolio(portfolioURL: String) {
        (Intent(Intent.ACTION_VIEW, Uri.parse(portfolioURL))).apply {
            startActivity(this)
        }
    }

    /**
     * Sets a fresh LinearLayoutManager and the presenter-built sectioned adapter on every call.
     * The duration is converted by toHoursAndMinutes and appended to the services header.
     */
    override fun updateServicesRecyclerView(
        sectionAdapter: SectionedRecyclerViewAdapter,
        duration: Int
    ) {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = sectionAdapter
        val duration = duration.toHoursAndMinutes()
        binding.servicesHeader.text = String.format(
            "%s %s", resources.getString(R.string.services_selected),
            duration
        )
        binding.servicesHeader.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * The flag toggles only the break line and the total. The paid and remaining lines are not
     * affected.
     */
    override fun displayPrices(boolean: Boolean) {
        if(boolean) {
            binding.breakLine.visibility = View.VISIBLE
            binding.total.visibility = View.VISIBLE
        }
        else {
            binding.breakLine.visibility = View.GONE
            binding.total.visibility = View.GONE
        }
    }

    override fun updateRequiredDepositFee(depositFeeRequired: String) {
        // The parameter is a non-null String, so this block always runs and always shows the row.
        depositFeeRequired?.let {
            binding.depositFeeRequired.text =
                String.format(
                    "%s: %s", resources.getString(R.string.deposit_fee_required), it
                )
            binding.depositFeeRequired?.visibility = View.VISIBLE
        }
    }

    /**
     * Deposit-paid and fully-paid messages share the depositFeePaid view, so whichever method runs
     * last decides its text.
     */
    override fun showDepositFeeAlreadyPaid(depositFee: String, date: String) {
        binding.depositFeePaid?.visibility = View.VISIBLE
        binding.depositFeePaid?.text =
            resources.getString(R.string.deposit_fee_paid, depositFee, date)
    }

    override fun showPaid(total: String) {
        binding.depositFeePaid?.visibility = View.VISIBLE
        binding.depositFeePaid?.text =
            resources.getString(R.string.total_paid, total)
    }

    /**
     * The disclaimer is made clickable only on the underlined phrase. Its start comes from indexOf
     * inside the formatted text and its end is start plus the phrase length. LinkMovementMethod is
     * set so the ClickableSpan receives taps. Agree and refuse in the opened dialog do nothing, so
     * this dialog only shows the policy.
     */
    override fun showPolicyDisclaimerTextView(stylistModel: StylistModel) {
        binding.addCardConstraintLayout?.visibility = View.VISIBLE
        // Tapping the underlined part opens the stylist's policy
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                StylistPolicyDialogFragment2.newInstance(
                        stylistModel,
                        object: StylistPolicyDialogListener2 {
                            override fun onPolicyAgreeClicked(stylist: StylistModel) {
                            }

                            override fun onPolicyRefuseClicked(stylist: StylistModel) {
                            }
                        })
                        .show(parentFragmentManager, "javaClass")
            }
        }
        lateinit var underlinedPolicy: String

        underlinedPolicy = binding.policyTextView.context.resources.getString(R.string.stylist_agree_policy_underline_text)
        val disclaimerText = binding.policyTextView.context.resources.getString(R.string.stylist_agree_policy_text_alternative, stylistModel.stylistM.first_name, underlinedPolicy)
        val startIndexOfPolicyText = disclaimerText.indexOf(underlinedPolicy)
        val endIndexOfPolicyText = startIndexOfPolicyText + underlinedPolicy.length

        val s = SpannableStringBuilder(disclaimerText)
                .apply { setSpan(clickableSpan,
                        startIndexOfPolicyText,
                        endIndexOfPolicyText,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                }
        binding.policyTextView?.text = s
        binding.policyTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun hidePolicyDisclaimerTextView() {
        binding.addCardConstraintLayout?.visibility = View.GONE
    }

    /**
     * The reminder icon is hidden first, so it can't be tapped again until the next
     * updateViewWithInfo shows it. The dialog can only be closed with its OK button.
     */
    override fun showReminderDialog() {
        binding.ivNotifReminder.visibility = View.GONE
        val sentReminderDialog = context?.let {
            MaterialDialog(it)
                    .message(R.string.reminder_sent_text)
                    .positiveButton(R.string.ok, click = { dialog -> dialog.dismiss() })
                    .cancelOnTouchOutside(false)
                    .cancelable(false)
        }
        sentReminderDialog?.show()
    }

    override fun showUnconfirmedReminderError() {
        Utils.ShowInfoDialog(
                context,
                resources.getString(R.string.error_occurred)
        )
    }

    /**
     * The stylist id is added only when stylistM exists. The name is always formatted, and a
     * missing stylist yields "null null" from String.format.
     */
    override fun openBookAgain(stylistModel: StylistModel?) {
        if (isAdded) {
            val bundle = Bundle()
            stylistModel?.stylistM?.let { bundle.putInt("id", it.id) }
            bundle.putString("name", String.format(
                            "%s %s",
                            stylistModel?.stylistM?.first_name,
                            stylistModel?.stylistM?.last_name
            ))
            (activity as ClientMain).presenter.openBookAClientActivity(bundle)
        }
    }

    /**
     * Builds the same disclaimer text as showPolicyDisclaimerTextView but without a span, and
     * shows it as a long toast.
     */
    override fun showToastDisclaimer(stylistModel: StylistModel?) {
        var underlinedPolicy = binding.policyTextView.context.resources.getString(R.string.stylist_agree_policy_underline_text)
        val disclaimerText = binding.policyTextView.context.resources.getString(R.string.stylist_agree_policy_text_alternative, stylistModel?.stylistM?.first_name, underlinedPolicy)
        val s = SpannableStringBuilder(disclaimerText)
        Toast.makeText(context, s, Toast.LENGTH_LONG).show()
    }

    /**
     * For a recurring appointment (recurring == 1), a dialog first asks whether to update the
     * whole series. Otherwise rescheduling starts directly with updateRecurring false.
     */
    override fun openReschedule(appointmentDetailsModel: AppointmentDetailsModel?) {
            if (appointmentDetailsModel?.appointmentDetailsObject?.recurring == 1) {
                val rescheduleAppointmentDialog = RescheduleAppointmentDialog.newInstance(object: RescheduleAppointmentDialogListener {
                    override fun onRescheduleAppButtonClicked(updateRecurring: Boolean) {
                        openRescheduleReal(appointmentDetailsModel, updateRecurring)
                    }
                })
                rescheduleAppointmentDialog.show(parentFragmentManager, rescheduleAppointmentDialog::class.java.name)
            } else {
                openRescheduleReal(appointmentDetailsModel, false)
            }
    }

    /**
     * Packs the booking screen's arguments: the client user id, the appointment id, the name and
     * an updateRecurring flag set only when true. The depositFee key carries total_payments and
     * the rescheduleFee key carries reschedule_fee.
     */
    private fun openRescheduleReal(appointmentDetailsModel: AppointmentDetailsModel?,
                                   updateRecurring: Boolean) {
        val bundle = Bundle()
        appointmentDetailsModel?.appointmentDetailsObject?.let { bundle.putInt("id", it.userId) }
        appointmentDetailsModel?.appointmentDetailsObject?.let { bundle.putInt("idAppointment", it.id) }
        bundle.putString(
            "name", String.format(
                "%s %s",
                appointmentDetailsModel?.appointmentDetailsObject?.firstName,
                appointmentDetailsModel?.appointmentDetailsObject?.lastName
            )
        )
        if (updateRecurring)
            bundle.putInt("updateRecurring", 1)

        appointmentDetailsModel?.appointmentDetailsObject?.let { bundle.putDouble("depositFee", it.total_payments.toDouble()) }

        appointmentDetailsModel?.appointmentDetailsObject?.let { bundle.putDouble("rescheduleFee", it.reschedule_fee) }

        // Collects an (id, qty) pair for each service whose selected is 1, across every category.
        // A selected service with id 7 and qty 2 adds (7, 2). Null service lists are skipped.
        var listOfSelectedServiceQtyAndIds = ArrayList<Pair<Int, Int>>()
        appointmentDetailsModel?.category_services?.forEach { category_service ->
            category_service.services?.let { serviceList ->
                serviceList.filter { it.selected == 1 }
                        .forEach {
                            listOfSelectedServiceQtyAndIds.add(Pair(it.id, it.qty))
                        }
            }
        }
        bundle.putSerializable("ServicesSelectedKey", RescheduleSelectedServices(listOfSelectedServiceQtyAndIds))
        (activity as ClientMain).presenter.openBookAClientActivity(bundle)
    }

    /**
     * Yes closes the dialog and then asks the presenter whether a policy approval must come first.
     * No only closes it.
     */
    override fun showConfirmDialog() {
        context?.let {
            MaterialDialog(it)
                    .title(R.string.confirm_appointment)
                    .message(R.string.are_you_sure_you_want_to_confirm_appointment)
                    .positiveButton(R.string.yes, click = { dialog ->
                        dialog.dismiss()
                        presenter.checkIfNeedsToApproveThePolicy()
                    })
                    .negativeButton(R.string.no, click = { dialog -> dialog.dismiss() })
                    .show()
        }
    }

    /**
     * Agreeing to the policy makes the presenter charge the deposit. Refusing does nothing. A null
     * stylistModel skips the dialog entirely. depositFeeToPay is not read here.
     */
    override fun showPolicyAgreementDialog(
            depositFeeToPay: Double,
            stylistModel: StylistModel?
    ) {
        stylistModel?.let { stylistModel ->
            val stylistPolicyDialogFragment2 = StylistPolicyDialogFragment2.newInstance(
                    stylistModel,
                    object: StylistPolicyDialogListener2 {
                        override fun onPolicyAgreeClicked(stylist: StylistModel) {
                            presenter.chargeDeposit()
                        }

                        override fun onPolicyRefuseClicked(stylist: StylistModel) {
                        }
                    })
                    stylistPolicyDialogFragment2
                            .show(parentFragmentManager, "javaClass")
        }
    }

    /**
     * Called by the presenter to hide both buttons after setStatus may have shown them.
     */
    override fun hideRescheduleAndBookAgain() {
        binding.reschedule?.visibility = View.GONE
        binding.bookAgain?.visibility = View.GONE
    }


}
