/*
 * Shows one appointment to the stylist and lets them act on it. AppointmentDetail is the view side
 * of a presenter pair: it passes user actions to AppointmentDetailsPresenter and gets results back
 * through AppointmentDetailView callbacks such as updateViewWithInfo, updateTotalSummary and
 * setEditableDate. Loading starts in onViewCreated from the id_appointment argument, and
 * updateViewWithInfo then caches the model in two fields that the reschedule and cancel paths read
 * later. Which buttons are visible depends on the appointment status and its recurring and
 * personal flags. Dialog fragments for cancel, reschedule, notes and service selection call back
 * into this class through the listener interfaces it implements, and any unpaid balance is written
 * into PaymentFlowManager's shared properties before the pay button hands off to the host
 * activity.
 */
package com.bratenex.app.stylist.appointmentdetail.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.app.R
import com.bratenex.app.client.formatDate
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.TextDrawableGenerator
import com.bratenex.app.common.utils.main
import com.bratenex.app.databinding.FragmentStylistAppointmentDetailBinding
import com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailView
import com.bratenex.app.stylist.appointmentdetail.presenters.AppointmentDetailsPresenter
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.appointment.ui.dialogs.cancelappointment.CancelAppointmentDialogFragment
import com.bratenex.appointment.ui.dialogs.reschedule.RescheduleAppointmentDialogFragment
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialog
import com.bratenex.appointment.ui.dialogs.selectservice.SelectServiceDialogListener
import com.bratenex.core.formatToDate
import com.bratenex.core.formatToString
import com.bratenex.core.getDayOfMonth
import com.bratenex.core.getDayOfWeek
import com.bratenex.core.getDp
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.models.AppointmentDetailsModel
import com.bratenex.core.models.RescheduleModel
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.models.ServicesModel
import com.bratenex.core.room.models.Service
import com.bratenex.core.showLongToast
import com.bratenex.core.ui.AddNoteDialog
import com.bratenex.core.ui.AddNoteDialogListener
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import com.squareup.picasso.Picasso
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale

/**
 * Must be hosted by StylistMain, because several click handlers and onResume cast activity to it,
 * and that cast throws ClassCastException under any other host.
 */
class AppointmentDetail : Fragment(R.layout.fragment_stylist_appointment_detail), AppointmentDetailView,
    CancelAppointmentDialogFragment.CancelAppointmentListener,
    RescheduleAppointmentDialogFragment.RescheduleAppointmentListener, AddNoteDialogListener,
    SelectServiceDialogListener {
    private val binding: FragmentStylistAppointmentDetailBinding by viewBinding(FragmentStylistAppointmentDetailBinding::bind)
    var loadingDialog: MaterialDialog? = null
    /**
     * Both cached fields stay null until the presenter's first updateViewWithInfo call. Until
     * then, openReschedule, onCancelConfirmed and askToCancelAppointment find nothing to read and
     * skip the work guarded by ?.let.
     */
    private var mAppointmentDetailsModel: AppointmentDetailsModel? = null
    private var mAppointmentDetailsObject: AppointmentDetailsModel.AppointmentDetailsObject? = null
    var mSnackbar: Snackbar? = null
    /**
     * These status values are compared by exact string equality in updateViewWithInfo. A status
     * matching none of them leaves the status chip with its layout text and colour, and leaves the
     * buttons at their reset defaults.
     */
    private val STATUS_UNCONFIRMED: String = "unconfirmed"
    private val STATUS_CONFIRMED: String = "confirmed"
    private val STATUS_PAID: String = "paid"
    private val STATUS_CANCELED: String = "canceled"
    private val STATUS_NO_SHOW: String = "no_show"
    var user: User? = User.getRandom()
    /**
     * Created when the fragment is constructed, with this fragment as its view, so presenter calls
     * made from any lifecycle callback reach the same instance.
     */
    val presenter = AppointmentDetailsPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        main.setBackButton()
        val context = requireContext()
        // Built for every new view but kept hidden until the presenter calls showLoadingDialog.
        // Setting cancelable and cancelOnTouchOutside to false means only hideLoadingDialog can
        // close it.
        loadingDialog = MaterialDialog(context)
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
        binding.shareViewText.text = resources.getString(R.string.profile_portfolio_send)

        // getInt defaults to 0, so a missing key and an explicit id of 0 are treated the same. In
        // both cases no request is sent and the screen keeps its layout defaults.
        arguments?.let {
            if (it.containsKey("id_appointment") && it.getInt("id_appointment", 0) != 0) {
                presenter.getAppointmentDetail(it.getInt("id_appointment", 0))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the fragment's destruction on to the presenter, which was created together with
        // this fragment.
        presenter.onDestroy()
    }

    override fun hideLoadingDialog() {
        // The isShowing checks let the presenter call show and hide in any order or more than once
        // without showing the dialog twice or dismissing one that is hidden.
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun showLoadingDialog() {
        loadingDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun showInternetConnectionError() {
        Utils.ShowInfoDialog(
            context,
            resources.getString(R.string.no_internet_connection)
        )
    }

    override fun updateViewWithInfo(appointmentDetailsModel: AppointmentDetailsModel) {
        // Resets the action buttons to a known baseline. The status branches below then show only
        // the buttons that each state allows, so values left over from an earlier call cannot
        // persist.
        binding.apply {
            bookAgain.visibility = View.GONE
            cancel.visibility = View.VISIBLE
            reschedule.visibility = View.GONE
            confirm.visibility = View.GONE
        }
        mAppointmentDetailsObject = appointmentDetailsModel.appointmentDetailsObject
        mAppointmentDetailsModel = appointmentDetailsModel
        // A bookedBy of exactly "stylist" shows the booked_by string followed by the you string.
        // Any other value, null included, shows the client's first and last name instead.
        if (appointmentDetailsModel.appointmentDetailsObject.bookedBy == "stylist") {
            binding.bookedBy.setText(
                String.format(
                    "%s %s", resources.getString(R.string.booked_by),
                    resources.getString(R.string.you)
                )
            )
        } else {
            binding.bookedBy.setText(
                String.format(
                    "%s %s %s", resources.getString(R.string.booked_by),
                    appointmentDetailsModel.appointmentDetailsObject.firstName, appointmentDetailsModel.appointmentDetailsObject.lastName
                )
            )
        }
        val date = appointmentDetailsModel.appointmentDetailsObject.date
        val hour = appointmentDetailsModel.appointmentDetailsObject.hour
        setAppointmentText(date, hour)
        binding.name.setText(
            String.format(
                "%s %s",
                appointmentDetailsModel.appointmentDetailsObject.firstName,
                appointmentDetailsModel.appointmentDetailsObject.lastName
            )
        )
        // Both names must be non-null at this point, because the !! operator throws
        // NullPointerException on null. An empty string is allowed and is handled by the monogram
        // logic below.
        val firstName: String = appointmentDetailsModel.appointmentDetailsObject.firstName!!
        val lastName: String = appointmentDetailsModel.appointmentDetailsObject.lastName!!

        //initials for the generated avatar of the client
        var monogram = ""
        // Takes the first character of each non-empty name. For example, first "A…" and last "B…"
        // give "AB". If only one name is non-empty, only its initial is used, and if both are
        // empty the monogram stays empty.
        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            monogram = firstName.substring(0, 1) + lastName.substring(0, 1)
        } else if (firstName.isNotEmpty()) {
            monogram = firstName.substring(0, 1)
        } else if (lastName.isNotEmpty()) {
            monogram = lastName.substring(0, 1)
        }
        // The generated drawable serves three purposes: the Picasso placeholder while the avatar
        // loads, the Picasso error image if the load fails, and the direct image when there is no
        // avatar.
        val drawable1: Drawable =
            TextDrawableGenerator.getTextDrawable(activity, monogram)!!

        //if the appointment has avatar then display the avatar as picture
        // otherwise display the drawable generated from the first name and last name of that client.
        if (appointmentDetailsModel.appointmentDetailsObject.avatar != null && appointmentDetailsModel.appointmentDetailsObject.avatar!!.isNotEmpty()) {
            Picasso.get()
                .load(appointmentDetailsModel.appointmentDetailsObject.avatar)
                .placeholder(drawable1).error(drawable1).into(binding.profilePicture)
        } else {
            binding.profilePicture.setImageDrawable(drawable1)
        }
        // Formatter set to the appointment's own currency. It is not used for display here but is
        // handed to PaymentFlowManager together with the raw amount.
        val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance()

        // Currency.getInstance expects an ISO 4217 code. An unknown code makes it throw
        // IllegalArgumentException.
        currencyFormat.setCurrency(Currency.getInstance(mAppointmentDetailsObject?.currency))

        val decimalFormat = DecimalFormat()
        decimalFormat.minimumFractionDigits = 2
        decimalFormat.maximumFractionDigits = 2

        // The balance still owed. For example, a totalPrice of 80.0 with total_payments of 30
        // leaves 50.0.
        val remainingPayment: Double =
            appointmentDetailsModel.totalPrice - appointmentDetailsModel.appointmentDetailsObject.total_payments
        // Only a positive balance shows the pay button and stores payment details. A zero balance
        // or an overpayment hides the button and leaves PaymentFlowManager unchanged.
        if (remainingPayment > 0) {
            binding.bPay.visibility = View.VISIBLE
            // Always two fraction digits, so 50.0 becomes "50.00" and 12.345 rounds to two places.
            // Grouping and the decimal separator follow the default locale because DecimalFormat()
            // uses it.
            val amountValue: String = decimalFormat.format(remainingPayment).toString()
            val currency: String =
                Currency.getInstance(mAppointmentDetailsObject?.currency).currencyCode
            val clientID: Int? = appointmentDetailsModel.appointmentDetailsObject.clientId
            val stylistID: Int? = appointmentDetailsModel.appointmentDetailsObject.userId
            val appointmentID: Int? = appointmentDetailsModel.appointmentDetailsObject.id
            val isAcceptPayment: Boolean? = appointmentDetailsModel.acceptPayments
            val isStripeAuthorized: Boolean? = appointmentDetailsModel.stripeAuthorized
            val role: String? = user?.role
            val clientEmail: String? = appointmentDetailsModel.appointmentDetailsObject.email
            val clientPhone: String? = appointmentDetailsModel.appointmentDetailsObject.phone
            val ebs: Int? = appointmentDetailsModel.ebs
            // Writes all payment details at once into PaymentFlowManager's shared properties.
            // These values are read by code outside this fragment rather than passed as arguments.
            setPaymentFlowManager(
                amountValue, currency, clientID, stylistID, appointmentID, currencyFormat,
                isAcceptPayment, isStripeAuthorized, role, clientEmail, clientPhone, ebs
            )
        } else {
            binding.bPay.visibility = View.GONE
        }
        binding.notes.setText(appointmentDetailsModel.appointmentDetailsObject.notes)
        // The reminder icon appears only when the flag is exactly 1. showReminderDialog hides it
        // again after a reminder has been sent.
        if (appointmentDetailsModel.appointmentDetailsObject.enableNotificationReminder == 1) {
            binding.ivNotifReminder.visibility = View.VISIBLE
        } else {
            binding.ivNotifReminder.visibility = View.GONE
        }
        // Uses INVISIBLE rather than GONE, so the SMS button still takes up layout space when it
        // is hidden for this exact phone string.
        binding.sms.visibility =
            if (appointmentDetailsModel.appointmentDetailsObject.phone == "0000000000") View.INVISIBLE else View.VISIBLE
        binding.tvNotes.visibility = View.VISIBLE
        binding.statusLabel.visibility = View.VISIBLE
        // Status decides which actions are offered. An unconfirmed appointment can always be
        // rescheduled. If the client booked it, a confirm button replaces the status chip.
        if (appointmentDetailsModel.appointmentDetailsObject.status == STATUS_UNCONFIRMED) {
            if (appointmentDetailsModel.appointmentDetailsObject.bookedBy!="stylist"){
                binding.confirm.visibility = View.VISIBLE
                binding.statusLabel.visibility = View.GONE
            }
            binding.reschedule.visibility = View.VISIBLE
            binding.statusLabel.text = context?.getString(R.string.unconfirmed)

        } else if (appointmentDetailsModel.appointmentDetailsObject.status == STATUS_PAID) {

            binding.statusLabel.text = context?.getString(R.string.paid)
            appointmentDetailsModel.apply {
                // Elvis binds tighter than the comparison, so a null payment counts as 0. A paid
                // appointment with a deposit fee whose payments are still below the total is
                // labelled deposit-paid instead of paid.
                if (totalPrice > appointmentDetailsObject?.total_payments ?: 0F && appointmentDetailsModel.appointmentDetailsObject.deposit_fee >0){
                    binding.statusLabel.text = context?.getString(R.string.status_deposit_paid)
                }
            }
            // An appointment whose date is after now can be rescheduled, while a past one offers
            // book-again instead. See isFuture for how today's date is handled.
            if (isFuture(appointmentDetailsModel.appointmentDetailsObject.date)) {
                binding.reschedule.visibility = View.VISIBLE
            } else {
                binding.bookAgain.visibility = View.VISIBLE
            }
            // Paid and confirmed share one chip colour, and canceled and no-show share another.
            // Unconfirmed keeps the colour from the layout.
            binding.statusLabel.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#54ae32"))
        } else if (appointmentDetailsModel.appointmentDetailsObject.status == STATUS_CONFIRMED) {
            binding.reschedule.visibility = View.VISIBLE
            binding.statusLabel.text = context?.getString(R.string.confirmed)
            binding.statusLabel.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#54ae32"))
        } else if (appointmentDetailsModel.appointmentDetailsObject.status == STATUS_CANCELED) {
            // This runs after the balance check, so a canceled appointment hides the pay button
            // even when a balance remains. The same applies to no-show.
            binding.bookAgain.visibility = View.VISIBLE
            binding.bPay.visibility = View.GONE
            binding.cancel.visibility = View.GONE
            binding.statusLabel.text = context?.getString(R.string.canceled)
            binding.statusLabel.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#da3b26"))

        } else if (appointmentDetailsModel.appointmentDetailsObject.status == STATUS_NO_SHOW) {
            binding.bookAgain.visibility = View.VISIBLE
            binding.bPay.visibility = View.GONE
            binding.cancel.visibility = View.GONE
            binding.statusLabel.text = context?.getString(R.string.no_show)
            binding.statusLabel.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#da3b26"))
        }

        // The recurrence info icon appears only for recurring == 1. Its click handler below builds
        // a text summary of the repeat rule.
        if(appointmentDetailsModel.appointmentDetailsObject?.recurring == 1) {
            binding.ivCancelRecurring.visibility = View.VISIBLE
        } else {
            binding.ivCancelRecurring.visibility = View.GONE
        }

        // Hands off to the host activity's presenter. PaymentFlowManager was filled above in the
        // same branch that made this button visible.
        binding.bPay.setOnClickListener {
            (activity as StylistMain).presenter.openPaymentsHomeActivity() }


        // Opens the service picker with the presenter's current selection. Any dialog already
        // registered under the same tag is removed first, so only one copy is shown. The chosen
        // services come back through setServices.
        binding.btnAddNewService.setOnClickListener {
            val fragment = SelectServiceDialog.newInstance(this, presenter.selectedService, false)
            val ft = parentFragmentManager.beginTransaction()
            val prev: Fragment? = parentFragmentManager.findFragmentByTag("SelectServiceDialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            fragment.show(ft, "SelectServiceDialog")
        }
        // smsto with the raw phone number lets the device's messaging app pick up the recipient.
        binding.sms.setOnClickListener{
            startActivity(
                Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("smsto:" + appointmentDetailsModel.appointmentDetailsObject.phone)
                )
            )
        }
        binding.consult.setOnClickListener {
            (activity as StylistMain).presenter.openMyHairHealthFragment(
                appointmentDetailsModel.appointmentDetailsObject.clientId,
                appointmentDetailsModel.appointmentDetailsObject.firstName + " " + appointmentDetailsModel.appointmentDetailsObject.lastName
            )
        }
        binding.visitHistory.setOnClickListener {
            (activity as StylistMain).presenter.openVisitsClientFragment(
                appointmentDetailsModel.appointmentDetailsObject.clientId, appointmentDetailsModel.appointmentDetailsObject.id
            )
        }
        binding.sharePortfolio.setOnClickListener { presenter.generatePortfolioUrl() }
        // Starts a new booking for the same client with the keys id, name and clientPhone. These
        // are the same keys openReschedule uses, except that rescheduling also sends
        // idAppointment.
        binding.bookAgain.setOnClickListener {

            val bundle = Bundle()
            bundle.putInt("id", appointmentDetailsModel.appointmentDetailsObject.clientId)
            val name: String = String.format(
                "%s %s",
                appointmentDetailsModel.appointmentDetailsObject.firstName,
                appointmentDetailsModel.appointmentDetailsObject.lastName
            )
            bundle.putString("name", name)
            bundle.putString(
                "clientPhone",
                appointmentDetailsModel.appointmentDetailsObject.phone
            )
            (activity as StylistMain).presenter.openBookAClientActivity(bundle)
        }
        // A recurring appointment first asks through RescheduleAppointmentDialogFragment, which
        // answers in onRescheduleAppButtonClicked. A one-off appointment goes straight to
        // openReschedule with no updateRecurring value. Any other recurring value does nothing.
        binding.reschedule.setOnClickListener {
            val rescheduleModel = RescheduleModel()
            if (appointmentDetailsModel.appointmentDetailsObject?.recurring == 1) {
                val dialog =
                    RescheduleAppointmentDialogFragment.newInstance(rescheduleModel, this)
                dialog?.show(childFragmentManager, "RescheduleAppointmentDialogFragment")
            } else if (appointmentDetailsModel.appointmentDetailsObject?.recurring == 0) {
                openReschedule(null, rescheduleModel)
            }
        }
        // The second argument mirrors the recurring flag as 1 or 0. When recurring is neither
        // value the dialog stays null and nothing appears. The user's choice returns through
        // onCancelConfirmed.
        binding.cancel.setOnClickListener {
            var dialog: CancelAppointmentDialogFragment? = null
            if (appointmentDetailsModel.appointmentDetailsObject?.recurring == 1) {
                dialog = CancelAppointmentDialogFragment.newInstance(
                    appointmentDetailsModel.appointmentDetailsObject.id,
                    1,
                    this@AppointmentDetail
                )
            } else if (appointmentDetailsModel.appointmentDetailsObject?.recurring == 0) {
                dialog = CancelAppointmentDialogFragment.newInstance(
                    appointmentDetailsModel.appointmentDetailsObject.id,
                    0,
                    this@AppointmentDetail
                )
            }
            dialog?.show(childFragmentManager, "CancelAppointmentDialogFragment")
        }
        // The presenter is asked to confirm only after the user taps yes. The no button simply
        // closes the dialog.
        binding.confirm.setOnClickListener {
            MaterialDialog(requireContext())
                .title(R.string.confirm_appointment)
                .message(R.string.are_you_sure_you_want_to_confirm_appointment)
                .positiveButton(R.string.yes) { dialog ->
                    dialog.dismiss()
                    presenter.confirmAppointment()
                }
                .negativeButton(R.string.no) { dialog ->
                    dialog.dismiss()
                }
                .show()
        }
        // Sends the presenter the client id and appointment id. The result arrives as
        // showReminderDialog or showUnconfirmedReminderError.
        binding.ivNotifReminder.setOnClickListener {
            presenter.sendUnconfirmedReminder(
                appointmentDetailsModel.appointmentDetailsObject.clientId,
                appointmentDetailsModel.appointmentDetailsObject.id
            )
        }
        // Builds the message shown for this click. For example, repeatEvery 2 with period "week"
        // gives "Every 2 weeks, on " plus the weekday of the appointment date, followed by the
        // formatted end date.
        binding.ivCancelRecurring.setOnClickListener {
            context?.let { context ->
                var date = ""
                var duration = "week"
                // A count of 1 or less leaves the number out, so a weekly rule reads "Every  week"
                // with the count left blank.
                appointmentDetailsModel.appointmentDetailsObject?.recurringDetails?.repeatEvery?.let {
                    if (it > 1) date = String.format("%d", it)
                }
                // Any period other than "week", null included, is worded as month or months,
                // depending on whether a count greater than 1 was added.
                if (appointmentDetailsModel.appointmentDetailsObject?.recurringDetails?.repeatPeriod == "week") {
                    if (date.isNotEmpty()) duration = "weeks"
                } else {
                    duration = if (date.isEmpty()) "month" else "months"
                }
                var messageText = "Every " + date + " " + duration + ", on "
                messageText += appointmentDetailsModel.appointmentDetailsObject.date.formatToDate("yyyy-MM-dd HH:mm:ss")?.run { getDayOfWeek() } + ". It ends on "
                // The end date is parsed as yyyy-MM-dd and shown as MMM dd, yyyy, so a stored
                // "2030-01-05" style value becomes a short month name, day and year.
                messageText += appointmentDetailsModel.appointmentDetailsObject.recurringDetails?.endDate?.run { formatToDate("yyyy-MM-dd") }?.run { formatToString("MMM dd, yyyy") }
                MaterialDialog(context).show {
                    title(R.string.recurrence_dialog_title)
                    message(text = messageText)
                    negativeButton(R.string.close) { dialog -> dialog.dismiss() }
                }
            }
        }

        // This check runs last so that it overrides every status branch: a personal appointment
        // never offers reschedule or book-again.
        if (appointmentDetailsModel.appointmentDetailsObject.personal == 1) {
            binding.reschedule.visibility = View.GONE
            binding.bookAgain.visibility = View.GONE
        }
    }

    /**
     * Opens the booking screen in reschedule mode. It passes the client, the appointment id, the
     * phone, the full name, the optional recurrence choice and the currently selected services.
     */
    private fun openReschedule(updateRecurring: Int?, rescheduleModel: RescheduleModel?) {
        val bundle = Bundle()
        // Must run before the services key is written below, because it is what fills
        // rescheduleModel.services from the cached service items.
        setSelectedServices(rescheduleModel)
        mAppointmentDetailsObject?.let {
            bundle.putInt("id", it.clientId)
        }
        mAppointmentDetailsObject?.let {
            bundle.putInt("idAppointment", it.id)
        }
        bundle.putString(
            "clientPhone", mAppointmentDetailsObject
                ?.phone
        )
        val name: String = String.format(
            "%s %s",
            mAppointmentDetailsObject?.firstName, mAppointmentDetailsObject
                ?.lastName
        )
        bundle.putString("name", name)
        // The key is added only when the user went through the recurring dialog. A one-off
        // reschedule passes null and leaves the key out.
        updateRecurring?.let {
            bundle.putInt(
                "updateRecurring",
                updateRecurring
            )
        }
        bundle.putSerializable("ServicesSelectedKey", rescheduleModel?.services as Serializable?)
        (activity as StylistMain).presenter.openBookAClientActivity(bundle)
    }

    /**
     * Collects a (serviceId, quantity) pair for each service item whose selected flag is 1. For
     * example, selected items 5×2 and 9×1 give [(5,2),(9,1)]. A null cached model produces an
     * empty list.
     */
    private fun setSelectedServices(rescheduleModel: RescheduleModel?) {
        val list: ArrayList<Pair<Int, Int>> = ArrayList()
        mAppointmentDetailsModel?.serviceItems?.forEach {
            if (it.selected == 1) list.add(Pair(it.serviceId, it.serviceQuantity))
        }
        rescheduleModel?.services = RescheduleSelectedServices(list)
    }

    /**
     * Parses only the yyyy-MM-dd prefix, because SimpleDateFormat ignores trailing text. The
     * result is midnight at the start of that day, so an appointment later today counts as not
     * future. A null date returns false.
     */
    private fun isFuture(date: String?): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        // The return inside run exits isFuture with the comparison. The false below is reached
        // only for a null date or a null parse result.
        date?.let { simpleDateFormat.parse(it)?.run { return after(Date()) } }
        return false
    }

    override fun updatePolicySummary(
        depositFee: Double,
        cancelFee: Double,
        noShowFee: Double,
        currency: String?
    ) {
        // The policy header appears when at least one fee is positive. Each fee line below is
        // shown independently, only when its own value is above zero.
        if (depositFee > 0.0 || cancelFee > 0.0 || noShowFee > 0.0) {
            binding.policySummaryHeader.visibility = View.VISIBLE
        } else {
            binding.policySummaryHeader.visibility = View.GONE
        }
        val currencyFormat = NumberFormat.getCurrencyInstance()
        // All three fees use the currency passed by the presenter, formatted with that currency's
        // symbol and fraction digits in the default locale.
        currencyFormat.currency = Currency.getInstance(currency)
        if (depositFee > 0.0) {
            binding.depositFeeRequired.visibility = View.VISIBLE
            binding.depositFeeRequired.text = String.format(
                "%s: %s",
                resources.getString(R.string.deposit_fee), currencyFormat.format(depositFee)
            )
        } else {
            binding.depositFeeRequired.visibility = View.GONE
        }
        if (cancelFee > 0.0) {
            binding.cancelFeeRequired.visibility = View.VISIBLE
            binding.cancelFeeRequired.text = String.format(
                "%s: %s",
                resources.getString(R.string.cancel_fee), currencyFormat.format(cancelFee)
            )
        } else {
            binding.cancelFeeRequired.visibility = View.GONE
        }
        if (noShowFee > 0.0) {
            binding.noShowFeeRequired.visibility = View.VISIBLE
            binding.noShowFeeRequired.text = String.format(
                "%s: %s", resources.getString(R.string.no_show_fee), currencyFormat.format(
                    noShowFee
                )
            )
        } else {
            binding.noShowFeeRequired.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateTotalSummary(totalPrice: Double, totalPayments: Float, currency: String?) {
        val currencyFormat = NumberFormat.getCurrencyInstance()
        currencyFormat.currency = Currency.getInstance(currency)
        binding.total.text = String.format(
            "%s: %s",
            resources.getString(R.string.total),
            currencyFormat.format(totalPrice)
        )
        if (totalPayments > 0.0) {
            binding.totalPayments.text = String.format(
                "%s: %s",
                resources.getString(R.string.paid),
                currencyFormat.format(totalPayments)
            )
            binding.remainingFee.text = (resources.getString(R.string.remaining)
                    + ": "
                    + currencyFormat.format(totalPrice - totalPayments))
            binding.totalPayments.visibility = View.VISIBLE
            binding.remainingFee.visibility = View.VISIBLE

        } else {
            binding.totalPayments.visibility = View.GONE
            binding.remainingFee.visibility = View.GONE
        }
        // When payments exceed the total, the remaining line shows zero instead of a negative
        // amount. Its visibility was already set above.
        if (totalPrice < totalPayments) {
            binding.remainingFee.text = (resources.getString(R.string.remaining)
                    + ": "
                    + currencyFormat.format(0L))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateViewNotes(notes: String?) {
        binding.tvNotes.setOnClickListener {
            val fragment = AddNoteDialog.newInstance(
                this@AppointmentDetail,
                notes
            )
            // Uses the activity's fragment manager, not this fragment's parent manager, and
            // removes any earlier dialog with the same tag before showing the new one.
            val ft = activity?.supportFragmentManager?.beginTransaction()
            val prev: Fragment? =
                activity?.supportFragmentManager?.findFragmentByTag("AddNoteDialog")
            if (prev != null) {
                ft?.remove(prev)
            }
            ft?.addToBackStack(null)
            ft?.let { fragment?.show(it, "AddNoteDialog") }
        }
    }

    /**
     * Forwards the edited text, which may be null, to the presenter to store on the client.
     */
    override fun onSaveNote(notes: String?) {
        presenter.updateClientNotes(notes)
    }

    /**
     * Copies every argument onto the matching PaymentFlowManager property. The values stay there
     * after this screen closes, until the next write replaces them.
     */
    private fun setPaymentFlowManager(
        amountValue: String,
        currency: String,
        clientID: Int?,
        stylistID: Int?,
        appointmentID: Int?,
        currencyFormat: NumberFormat,
        isAcceptPayment: Boolean?,
        isStripeAuthorized: Boolean?,
        role: String?,
        clientEmail: String?,
        clientPhone: String?,
        ebs: Int?
    ) {
        PaymentFlowManager.amount = amountValue
        PaymentFlowManager.currency = currency
        PaymentFlowManager.clientID = clientID
        PaymentFlowManager.stylistID = stylistID
        PaymentFlowManager.appointmentID = appointmentID
        PaymentFlowManager.numberFormat = currencyFormat
        PaymentFlowManager.acceptPayments = isAcceptPayment
        PaymentFlowManager.stripeAuthorized = isStripeAuthorized
        PaymentFlowManager.role = role
        PaymentFlowManager.clientEmail = clientEmail
        PaymentFlowManager.clientPhone = clientPhone
        PaymentFlowManager.ebs = ebs
    }

    override fun updateServicesRecylerView(
        sectionAdapter: SectionedRecyclerViewAdapter,
        duration: Int
    ) {
        // Installs the presenter-built sectioned adapter and shows the services block. The header
        // takes the form "<services_selected> (45 min)" for a duration of 45.
        binding.recyclerView.layoutManager = (LinearLayoutManager(activity))
        binding.recyclerView.adapter = (sectionAdapter)
        binding.servicesHeader.visibility = View.VISIBLE
        binding.servicesHeader.text = (String.format(
            "%s (%d min)", resources.getString(
                R.string.services_selected
            ), duration
        ))
        binding.recyclerView.visibility = View.VISIBLE
        binding.breakLine.visibility = View.VISIBLE
        binding.total.visibility = View.VISIBLE
    }

    /**
     * Expects a yyyy-MM-dd HH:mm:ss string. The date line shows the weekday and day of month, and
     * the time line uses h:mm aa, a 12-hour clock with an AM/PM marker.
     */
    private fun setAppointmentText(dateString: String, hour: String) {
        val date: Date? = dateString.formatToDate("yyyy-MM-dd HH:mm:ss")
        val data: String? = date?.getDayOfWeek() + " " + date?.getDayOfMonth()
        binding.data.text = data
        binding.ora.text = date?.run { formatToString("h:mm aa") }
    }

    /**
     * Sends the portfolio URL as plain text through the system chooser, so the user picks which
     * app receives it.
     */
    override fun sharePortfolio(url: String?) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, url)
        sendIntent.type = "text/plain"
        startActivity(
            Intent.createChooser(
                sendIntent,
                resources.getString(R.string.share_portfolio_pictures)
            )
        )
    }

    /**
     * The location row is shown and made tappable only when there is at least one address part and
     * visibleAddress is exactly 1. Otherwise INVISIBLE hides the row but keeps its space.
     */
    override fun onAddressCreated(addressFull: List<String>, visibleAddress: Int?) {
        if (addressFull.size > 0 && visibleAddress != null && visibleAddress == 1) {
            binding.location.setOnClickListener { v: View? ->
                val gmmIntentUri =
                    "geo:0,0?q=" + Uri.encode(TextUtils.join(
                        ",", addressFull
                    ))
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
                // Restricts the intent to the Google Maps package, so if that app is absent
                // startActivity throws ActivityNotFoundException.
                mapIntent.setPackage("com.google.android.apps.maps")
                // The exception is caught and dropped, so the tap simply does nothing.
                try {
                    context?.startActivity(mapIntent)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
            binding.llLocation.visibility = View.VISIBLE
        } else {
            binding.llLocation.visibility = View.INVISIBLE
        }
    }

    override fun onCancelConfirmed(type: String?, appointmentId: Int?, cancelRecurring: Int?) {
        // Cancels the cached appointment object rather than looking one up by the appointmentId
        // argument, passing the chosen type and recurring choice. Before the first load the call
        // is skipped.
        mAppointmentDetailsObject?.let {
            presenter.cancelAppointment(
                it, type, cancelRecurring, null
            )
        }
    }

    override fun showReminderDialog() {
        // Hides the reminder icon once the send succeeds, so it cannot be tapped again on this
        // view. The confirmation dialog can only be closed with its ok button.
        binding.ivNotifReminder.visibility = View.GONE
        val dialog = context?.let {
            MaterialDialog(it)
                .title(R.string.confirmation)
                .message(R.string.reminder_sent_text)
                .positiveButton(R.string.ok) { dialog ->
                    dialog.dismiss()
                }.cancelable(false).cancelOnTouchOutside(false)
        }
        dialog?.show()
    }

    override fun showUnconfirmedReminderError() {
        Utils.ShowInfoDialog(
            context,
            resources.getString(R.string.error_occurred)
        )
    }

    override fun onRescheduleAppButtonClicked(
        rescheduleModel: RescheduleModel?,
        updateRecurring: Int?
    ) {
        openReschedule(updateRecurring, rescheduleModel)
    }

    override fun showPaymentDone(paymentValue: String, paymentDate: String) {
        // Fills the appt_paid_on string resource with the payment amount and date, in that order.
        binding.depositFeePaid.visibility = View.VISIBLE
        binding.depositFeePaid.text =
            resources.getString(R.string.appt_paid_on, paymentValue, paymentDate)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses any snackbar held in mSnackbar so it does not stay on screen after the
        // fragment is paused.
        mSnackbar?.dismiss()
    }

    override fun onResume() {
        // Sets the toolbar title on every resume, so it is restored after returning from another
        // screen.
        super.onResume()
        (activity as StylistMain).presenter.setToolbarTitle(R.string.appointment)
    }

    @SuppressLint("SetTextI18n")
    override fun setEditableDate(appointmentDetailsModel: AppointmentDetailsModel) {
        val calendar = Calendar.getInstance()
        val date: Date? =
            appointmentDetailsModel.appointmentDetailsObject
                .formatDate()
        // If formatDate returns null, the calendar keeps the current time, and the pickers open at
        // now.
        date?.let { calendar.time = it }
        val editIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit)
        val drawable =
            editIcon?.toBitmap()
                ?.let { BitmapDrawable(resources, Bitmap.createScaledBitmap(it, 16.getDp(), 16.getDp(), true)) }
        drawable?.setTint(Color.BLACK)
        binding.data.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        binding.data.setOnClickListener {
            context?.let { it1 ->
                DatePickerDialog(
                    it1,
                    { _, year, month, dayOfMonth ->
                        calendar[Calendar.YEAR] = year
                        calendar[Calendar.MONTH] = month
                        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                        // Shows the day number and the English month name. For example, day 7 of
                        // month index 2 shows "7 March".
                        val dateWithNumericMonthWithAbsoluteDay =
                            String.format(
                                "%s %s",
                                calendar[Calendar.DAY_OF_MONTH],
                                calendar.getDisplayName(
                                    Calendar.MONTH,
                                    Calendar.LONG,
                                    Locale.ENGLISH
                                )
                            )

                        val builder = SpannableStringBuilder(dateWithNumericMonthWithAbsoluteDay)

                        binding.data.text = builder
                        presenter.changeDate(calendar.time, appointmentDetailsModel)
                    },
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DATE]
                ).show()
            }
        }
        binding.ora.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        binding.ora.setOnClickListener {
            context?.let { it1 ->
                TimePickerDialog(
                    it1,
                    { _, hour, minute ->
                        calendar[Calendar.HOUR_OF_DAY] = hour
                        // Only hour and minute change, so any date picked earlier in this view is
                        // kept. The false argument below opens the time picker in 12-hour mode.
                        calendar[Calendar.MINUTE] = minute
                        val time: String? = calendar.time.run { formatToString("h:mm aa") }
                        binding.ora.text = time
                        presenter.changeDate(calendar.time, appointmentDetailsModel)
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    false
                ).show()
            }
        }

    }

    override fun setServices(selectedServices: List<Service>) {
        // An empty selection is ignored. Otherwise the chosen services are passed to the presenter
        // to add to the appointment.
        if (selectedServices.isNotEmpty()) presenter.addNewService(selectedServices)
    }

    override fun showError(error: String?) {
        Utils.showErrorDialog(context, error)
    }

    override fun showMessage(message: String) {
        showLongToast(message)
    }

    override fun askToCancelAppointment() {
        // Chooses the same cancel dialog variant as the cancel button, based on the cached model's
        // recurring flag. A missing model or any other flag value shows nothing.
        var dialog : CancelAppointmentDialogFragment? = null
        mAppointmentDetailsModel?.apply {
            dialog = when {
                appointmentDetailsObject?.recurring == 1 -> { CancelAppointmentDialogFragment.newInstance(appointmentDetailsObject.id, 1, this@AppointmentDetail) }
                appointmentDetailsObject?.recurring == 0 -> { CancelAppointmentDialogFragment.newInstance(appointmentDetailsObject.id, 0, this@AppointmentDetail) }
                else -> { null }
            }
        }
        dialog?.show(childFragmentManager, "CancelAppointmentDialogFragment")
    }

    override fun askToDeleteService(item: ServicesModel.ServiceModel?) {
        // Asks before deleting a service. The presenter's deleteService runs only on yes, and a
        // null item name fills the message with null.
        MaterialDialog(requireContext())
            .title(R.string.confirmation)
            .message(text = resources.getString(R.string.are_u_sure_you_want_to_delete_service, item?.name))
            .positiveButton(R.string.yes) { dialog ->
                dialog.dismiss()
                presenter.deleteService(item)
            }
            .negativeButton(R.string.no) { dialog ->
                dialog.dismiss()
            }.show()
    }
}
