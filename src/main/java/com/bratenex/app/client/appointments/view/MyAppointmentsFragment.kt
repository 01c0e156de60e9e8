/*
 * Shows the client's upcoming appointments in a horizontal snapping carousel and their stylists in
 * a vertical list, with a floating button for booking and a widget for rating a past visit. The
 * fragment is the view for MyAppointmentsPresenter. Each onResume rebuilds the loading dialog and
 * asks the presenter for stylists and review tokens, and results come back through the
 * MyAppointmentsView overrides such as displayStylists, updateAppointments and showReviewWidget.
 * Confirm, reschedule and cancel taps go to the presenter first, which can route back into a
 * stylist policy dialog before the action runs. Booking and adding a card branch on the stylist's
 * policy flags and payment processor, navigation goes through the host ClientMain's presenter, and
 * the host must implement MyAppointmentsFragmentListener.
 */
package com.bratenex.app.client.appointments.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.client.appointments.adapter.StartSnapHelper
import com.bratenex.app.client.appointments.adapter.UpcomingAppointmentAdapter
import com.bratenex.app.client.appointments.adapter.UpcomingAppointmentAdapterListener
import com.bratenex.app.client.appointments.models.AppointmentsModel
import com.bratenex.app.client.appointments.models.AppointmentsModel.OneDayAppointments.AppointmentModel
import com.bratenex.app.client.appointments.presenter.MyAppointmentsPresenter
import com.bratenex.app.client.main.ui.ClientMain
import com.bratenex.app.client.mystylists.adapter.StylistAdapter
import com.bratenex.app.client.mystylists.adapter.StylistAdapterListener
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogFragment
import com.bratenex.app.client.mystylists.ui.StylistPolicyDialogListener
import com.bratenex.app.client.mystylists.ui.TipPaymentActivity
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.fragments.CancelAppointmentDialog
import com.bratenex.app.common.fragments.CancelAppointmentDialogListener
import com.bratenex.app.common.fragments.RescheduleAppointmentDialog
import com.bratenex.app.common.fragments.RescheduleAppointmentDialogListener
import com.bratenex.app.common.utils.getClientMain
import com.bratenex.app.databinding.FragmentClientMyAppointmentsBinding
import com.bratenex.core.showToast
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.customviews.SubmitRatingWidgetListener
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.net.models.ProfileReviewsTokenResponse
import com.bratenex.core.net.models.Stylist
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.StylistsModel.PortfolioImage
import com.bratenex.core.net.models.StylistsModel.SpecialOffer
import com.bratenex.core.net.models.StylistsModel.StylistModel
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.utils.User
import com.bratenex.payments.client.ui.AddStripeCreditCardActivity
import sqip.CardEntry
import sqip.InAppPaymentsSdk

/**
 * Acts as the presenter's view and as the click listener for both the appointment adapter and the
 * stylist adapter, so all user actions from the two lists land in this class.
 */
class MyAppointmentsFragment : Fragment(R.layout.fragment_client_my_appointments), MyAppointmentsView,
    UpcomingAppointmentAdapterListener, StylistAdapterListener {
    /**
     * The binding is created from the layout given to the Fragment constructor; fields such as fab
     * and search are reached with safe calls because they may be missing in some layout variants.
     */
    private val binding by viewBinding(FragmentClientMyAppointmentsBinding::bind)
    /**
     * Stays null until the first onResume builds it, so the show and hide methods do nothing
     * before that.
     */
    private var loadingDialog: MaterialDialog? = null
    /**
     * Set in onAttach to the host context, which must implement the listener; it receives the
     * appointment count.
     */
    private var mListener: MyAppointmentsFragmentListener? = null

    /**
     * Built at field initialisation, before any Context exists, which is why onViewCreated assigns
     * presenter.context afterwards.
     */
    val presenter = MyAppointmentsPresenter(this)
    private val upcomingAppointmentAdapter = UpcomingAppointmentAdapter(this)
    private val myStylistsAdapter = StylistAdapter(this, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before any presenter call that needs a Context, such as the loads started from
        // onResume.
        presenter.context = requireContext()
        getClientMain().setHomeButton()

        // Fills the metrics from the activity's default display; if the activity is null the safe
        // calls skip this and the adapter gets a DisplayMetrics with its default zero values.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        upcomingAppointmentAdapter.displayMetrics = displayMetrics

        // setHasFixedSize tells the RecyclerView that adapter changes don't change its own size,
        // so it can skip a full layout pass when items change.
        binding.appointmentsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = upcomingAppointmentAdapter
        }

        StartSnapHelper().apply {
            attachToRecyclerView(binding.appointmentsRecyclerView)
        }

        // The dots indicator follows the carousel's scroll position; its count is set later in
        // updateAppointments.
        binding.viewDotsIndicator?.init(binding.appointmentsRecyclerView)

        // Availability is hidden in this list.
        myStylistsAdapter.hideAvailability = true

        binding.stylistsRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = myStylistsAdapter
        }

        // Hides the button while scrolling down and shows it on any scroll up or no change; for
        // example, going from 100 to 140 hides it, and going from 140 to 100 shows it again.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY){
                binding.fab.hide()
            } else {
                binding.fab.show()
            }
        })

        // Search is opened by the host activity's presenter; the cast throws if the host is not a
        // ClientMain.
        binding.search?.setOnClickListener {
            (activity as ClientMain).presenter.openSearchActivity()
        }

        // The widget reports two events: the user closing it without rating, and the user
        // submitting a rating.
        binding.submitRatingWidget?.addListener(object : SubmitRatingWidgetListener {
            override fun onWidgetClose(stylistName: String, reviewToken: ProfileReviewsTokenResponse) {
                // Closing does not dismiss the widget at once but asks first. "Rate" returns focus
                // to the review text, and "Close" tells the presenter to close this review token
                // and hides the widget.
                MaterialDialog(requireContext())
                        .title(text = resources.getString(R.string.rate_our_experience))
                        .message(text = resources.getString(R.string.dont_want_to_rate_your_experience, stylistName))
                        .positiveButton(text = resources.getString(R.string.rate)) { dialog ->
                            binding.submitRatingWidget.focusOnReviewTextInput()
                            dialog.dismiss()
                        }
                        .negativeButton(text = resources.getString(R.string.close)) { dialog ->
                            dialog.dismiss()
                            presenter.closeReview(reviewToken)
                            binding.submitRatingWidget.visibility = View.GONE
                        }
                        .show()
            }

            // The review is checked here before anything is sent to the presenter.
            override fun onWidgetSubmitted(reviewToken: ProfileReviewsTokenResponse, rating: Int, review: String?, title: String?) {
                val okeyString = R.string.okey

                // Only a non-null empty review is refused. A null review passes and is sent, so ""
                // prompts the user while null goes to sendReview.
                if (review != null && review.isEmpty()) {
                    MaterialDialog(requireContext())
                            .title(text = resources.getString(R.string.rate_our_experience))
                            .message(text = resources.getString(R.string.please_write_a_few_words))
                            .positiveButton(res = okeyString) { dialog ->
                                binding.submitRatingWidget?.focusOnReviewTextInput()
                                dialog.dismiss()// dismiss dialog
                            }
                            .show()
                } else {
                    // The thank-you dialog is shown right after sendReview is called, without
                    // waiting for a result, and the widget hides only when the user taps OK.
                    presenter.sendReview(reviewToken, rating, review, title)
                    MaterialDialog(requireContext())
                            .title(text = resources.getString(R.string.review_sent))
                            .message(text = resources.getString(R.string.thank_you))
                            .positiveButton(res = okeyString) { dialog ->
                                binding.submitRatingWidget?.visibility = View.GONE
                                dialog.dismiss()// dismiss dialog
                            }
                            .show()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // A new dialog is built on every resume and replaces the old one, but it is not shown
        // here; showLoadingDialog shows it when the presenter asks.
        loadingDialog = MaterialDialog(requireContext())
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

        // Both lists and the review tokens are reloaded on every return to this screen.
        presenter.getStylists()
        presenter.getProfileReviewsTokens()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host does not implement the listener, so mListener is
        // non-null whenever the fragment is attached.
        mListener = if (context is MyAppointmentsFragmentListener) {
            context
        } else {
            throw ClassCastException(
                "$context must implement MyAppointmentsFragmentListener"
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its own work when the fragment is destroyed.
        presenter.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the Stripe add-card screen started in
        // onAddPaymentMethodClicked triggers a reload of the stylists.
        if (requestCode == RequestCodes.ADD_STRIPE_CARD && resultCode == Activity.RESULT_OK)
            presenter.getStylists()
    }

    /**
     * Both branches give the list to the adapter. A non-empty list also sets the count text,
     * installs the button's click handler and shows the button, while an empty list sets the count
     * to 0 and hides the button.
     */
    override fun displayStylists(stylists: ArrayList<StylistsModel.StylistModel>) {
        if (stylists.isNotEmpty()) {
            myStylistsAdapter.stylists = stylists
            binding.txtMystylists?.text = resources.getString(
                    R.string.my_stylist_with_number,
                    stylists.size)
            // This installs a click listener that captures this list; it does not perform a click.
            onFabClick(stylists)
            binding.fab?.show()
        } else {
            myStylistsAdapter.stylists = stylists
            binding.txtMystylists?.text = resources.getString(R.string.my_stylist_with_number, 0)
            binding.fab?.hide()
        }
    }

    /**
     * Tapping the button with exactly one stylist books that stylist directly, unless the stylist
     * blocks client booking, in which case a toast is shown. Any other count opens the host's
     * booking screen so the user can choose.
     */
    override fun onFabClick(stylists: ArrayList<StylistsModel.StylistModel>) {
        binding.fab?.setOnClickListener { view ->
            if (stylists.size == 1) {
                val preventClientsFromBooking = stylists[0].prevent_clients_book.toBoolean()
                if (preventClientsFromBooking) {
                    Toast.makeText(context, getString(R.string.error_prevent_clients_from_booking), Toast.LENGTH_LONG)
                        .show()
                } else if (!preventClientsFromBooking){
                    onBookClicked(stylists[0])
                }
            } else {
                (activity as ClientMain).presenter.openBookFragment()
            }
        }
    }

    /**
     * The adapter holds a list of Any. With no open appointments it gets one element, the stylists
     * list itself; otherwise it gets the appointment models.
     */
    override fun updateAppointments(
        openAppointments: ArrayList<AppointmentsModel.OneDayAppointments.AppointmentModel>,
        stylists: ArrayList<StylistsModel.StylistModel>
    ) {
        val updateAppointments: MutableList<Any> = mutableListOf()
        if (openAppointments.isEmpty()) {
            updateAppointments.add(stylists)
        } else {
            updateAppointments.addAll(openAppointments)
        }
        upcomingAppointmentAdapter.appointments = updateAppointments

        // Header rules: more than one appointment shows the dots and the count, for example
        // "<today_and_upcoming> (3)"; exactly one shows "(1)" with the dots hidden; zero shows the
        // plain label.
        if (openAppointments.size > 1) {
            binding.viewDotsIndicator?.visibility = View.VISIBLE
            binding.txtUpcoming?.text = String.format(
                    "%s (%s)",
                    resources.getString(R.string.today_and_upcoming),
                    openAppointments.size
            )
        } else {
            binding.viewDotsIndicator?.visibility = View.GONE
            if (openAppointments.size == 0) {
                binding.txtUpcoming?.text = String.format("%s", resources.getString(R.string.today_and_upcoming))
            } else {
                binding.txtUpcoming?.text = String.format(
                        "%s (%d)",
                        resources.getString(R.string.today_and_upcoming),
                        openAppointments.size
                )
            }
        }
        // The indicator's count is the number of appointments, and 0 when there are none.
        binding.viewDotsIndicator?.updateData(
                if (openAppointments.isNotEmpty()) openAppointments.size else 0, 0)
        // The host hears the count after every update, including 0.
        mListener?.onAppointmentsNumberChanged(openAppointments.size)
    }

    override fun hideLoadingDialog() {
        // With loadingDialog still null, "null == true" is false, so nothing is dismissed.
        if (loadingDialog?.isShowing == true){
            loadingDialog?.dismiss()
        }
    }

    override fun showLoadingDialog() {
        // The "== false" check means a null dialog is never shown and a showing one is not shown
        // twice.
        if (loadingDialog?.isShowing == false){
            loadingDialog?.show()
        }
    }

    override fun showInternetError() {
        Utils.ShowInfoDialog(activity, resources.getString(R.string.no_internet_connection))
    }

    /**
     * The dialog can only be closed with OK, which reloads the appointments so they reflect the
     * reminder just sent.
     */
    override fun showReminderDialog() {
        MaterialDialog(requireContext())
                .title(R.string.confirmation)
                .message(R.string.reminder_sent_text)
                .positiveButton(R.string.ok) { dialog ->
                    dialog.dismiss()
                    presenter.getAppointments()
                }
                .cancelOnTouchOutside(false)
                .cancelable(false)
                .show()
    }

    override fun showUnconfirmedReminderError() {
        Utils.ShowInfoDialog(context, resources.getString(R.string.error_occurred))
    }

    override fun showErrorDialog(message: String) {
        Utils.ShowInfoDialog(activity, message)
    }

    override fun showErrorDialogFromRes(errorOccurred: Int) {
        Utils.ShowInfoDialog(context, resources.getString(errorOccurred))
    }

    override fun showNotInternetConnectionErrorDialog() {
        // resources needs an attached Context and would throw after detach, so the dialog is
        // skipped when the fragment is not added.
        if (isAdded){
            Utils.ShowInfoDialog(context, resources.getString(R.string.no_internet_connection))
        }
    }

    /**
     * After the user agrees to the policy, an appointment with a deposit fee above 0.0 is charged
     * first; otherwise it is confirmed directly. Refusing does nothing. The "!!" throws if the
     * appointment has no stylist, and the dialog is shown only while fragmentManager is non-null.
     */
    override fun showPolicyAgreementDialogForConfirmation(appointment: AppointmentModel) {
        StylistPolicyDialogFragment.newInstance(appointment.stylist!!, object : StylistPolicyDialogListener {
            override fun onPolicyAgreeClicked(stylist: StylistModel) {
                if (presenter.getDepositFee(appointment) > 0.0) {
                    presenter.chargeDepositFee(appointment)
                } else {
                    presenter.confirmAppointment(appointment)
                }
            }

            override fun onPolicyRefuseClicked(stylist: StylistModel) {}
        }).also { fragment -> fragmentManager?.let { fragment.show(it, fragment.javaClass.name) } }
    }

    /**
     * Agreeing leads straight to the reschedule screen, passing on whether the whole recurring
     * series is to change.
     */
    override fun showPolicyAgreementDialogForReschedule(appointment: AppointmentModel, updateRecurring: Boolean) {
        StylistPolicyDialogFragment.newInstance(appointment.stylist!!, object : StylistPolicyDialogListener {
            override fun onPolicyAgreeClicked(stylist: StylistModel) {
                openReschedule(appointment, updateRecurring)
            }

            override fun onPolicyRefuseClicked(stylist: StylistModel) {}
        }).also { fragment -> fragmentManager?.let { fragment.show(it, fragment.javaClass.name) } }
    }

    /**
     * Agreeing opens the cancel dialog, where the fee is charged through the presenter.
     */
    override fun showPolicyAgreementDialogForCancellation(appointment: AppointmentModel) {
        StylistPolicyDialogFragment.newInstance(appointment.stylist!!, object : StylistPolicyDialogListener {
            override fun onPolicyAgreeClicked(stylist: StylistModel) {
                showCancelAppointmentDialog(appointment)
            }

            override fun onPolicyRefuseClicked(stylist: StylistModel) {}
        }).also { fragment -> fragmentManager?.let { fragment.show(it, fragment.javaClass.name) } }
    }

    /**
     * The stylist is deleted only after the user taps yes.
     */
    override fun onDeleteStylistClicked(stylist: StylistModel) {
        MaterialDialog(requireContext())
                .title(R.string.confirm)
                .message(R.string.delete_stylist_confirmation)
                .positiveButton(R.string.yes) { dialog ->
                    dialog.dismiss()
                    presenter.deleteStylist(stylist)
                }
                .negativeButton(R.string.no) { dialog ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Three cases. If a deposit or cancel policy exists and the client has not agreed (policyAgree
     * == 0), the policy dialog is shown first. If a policy exists and is already agreed, the card
     * check runs directly. With no policy, or neither flag set, booking opens at once.
     */
    override fun onBookClicked(stylist: StylistModel) {
        if (stylist.policy != null &&
                (stylist.policy.deposit == 1 ||
                        stylist.policy.cancel == 1) &&
                stylist.policyAgree == 0
        ) {
            StylistPolicyDialogFragment.newInstance(
                    stylist,
                    object : StylistPolicyDialogListener {
                        override fun onPolicyAgreeClicked(stylist: StylistModel) {
                            // Records agreement (value 1) through the presenter; the card check in
                            // the trailing lambda runs when the presenter calls it back.
                            presenter.saveStylistPolicyAgreement(
                                stylist.id,
                                1
                            ) {
                                // Square needs a saved card whose stylistId matches this stylist,
                                // while Stripe accepts any saved Stripe card; without one the user
                                // is sent to add a payment method.
                                when (stylist.paymentProcessor) {
                                    PaymentProcessor.Square -> {
                                        val cards = PaymentManager.getInstance().squareCards

                                        for (card in cards) {
                                            if (card.stylistId == stylist.id) {
                                                openBookAClientActivity(stylist) // user has a card
                                                // The labelled return leaves only the callback
                                                // lambda, so the add-card step below is skipped once
                                                // a matching card is found.
                                                return@saveStylistPolicyAgreement
                                            }
                                        }

                                        onAddPaymentMethodClicked(stylist)
                                    }
                                    PaymentProcessor.Stripe -> {
                                        val stripeCards = PaymentManager.getInstance().stripeCards

                                        if (stripeCards.isNotEmpty()) {
                                            openBookAClientActivity(stylist) // user has a card
                                        } else {
                                            onAddPaymentMethodClicked(stylist)
                                        }
                                    }
                                    PaymentProcessor.PayPal -> {
                                        showToast(resources.getString(R.string.paypal_not_supported_yet))
                                    }
                                    else -> {}
                                }
                            }
                        }

                        override fun onPolicyRefuseClicked(stylist: StylistModel) {}
                    }).also { fragment ->
                        fragmentManager?.let { fragment.show(it, fragment.javaClass.name) }
                    }
        } else if (stylist.policy != null &&
                (stylist.policy.deposit == 1 ||
                        stylist.policy.cancel == 1)) {
            // Same card check as in the agreement callback. Example: a Stripe stylist with deposit
            // == 1, policyAgree == 1 and no Stripe cards goes to onAddPaymentMethodClicked.
            when (stylist.paymentProcessor) {
                PaymentProcessor.Square -> {
                    val cards = PaymentManager.getInstance().squareCards

                    for (card in cards) {
                        if (card.stylistId == stylist.id) {
                            openBookAClientActivity(stylist) // user has a card
                            // This return leaves onBookClicked itself, skipping the add-card call.
                            return
                        }
                    }

                    onAddPaymentMethodClicked(stylist)
                }
                PaymentProcessor.Stripe -> {
                    val stripeCards = PaymentManager.getInstance().stripeCards

                    if (stripeCards.isNotEmpty()) {
                        openBookAClientActivity(stylist) // user has a card
                    } else {
                        onAddPaymentMethodClicked(stylist)
                    }
                }
                PaymentProcessor.PayPal -> {
                    showToast(resources.getString(R.string.paypal_not_supported_yet))
                }
                else -> {}
            }
        } else {
            openBookAClientActivity(stylist)
        }
    }

    /**
     * Shows the offer text; unlike most dialogs here, it can be cancelled with back but not by
     * tapping outside.
     */
    override fun onSpecialOfferClick(specialOffer: SpecialOffer) {
        MaterialDialog(requireContext())
                .title(R.string.special_offers)
                .message(text = specialOffer.text)
                .positiveButton(res = R.string.ok) { dialog ->
                    dialog.dismiss()
                }
                .cancelOnTouchOutside(false)
                .cancelable(true)
                .show()
    }

    override fun likePortfolioImage(image: PortfolioImage, stylist: StylistModel) {
        presenter.likePortfolioImage(image, stylist)
    }

    override fun unLikePortfolioImage(image: PortfolioImage, stylist: StylistModel) {
        presenter.unLikePortfolioImage(image, stylist)
    }

    override fun onConfirmAppointmentClicked(appointment: AppointmentModel) {
        MaterialDialog(requireContext())
                .title(R.string.confirm_appointment)
                .message(R.string.are_you_sure_you_want_to_confirm_appointment)
                .positiveButton(R.string.yes) { dialog ->
                    dialog.dismiss()
                    presenter.checkIfNeedsToApproveThePolicyForConfirmation(appointment)
                }
                .negativeButton(R.string.no) { dialog ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun onShowStylistPolicyClicked(stylist: StylistModel) {
        val stylistPolicyDialogFragment = StylistPolicyDialogFragment.newInstance(
                stylist,
                null)
        fragmentManager?.let { stylistPolicyDialogFragment.show(it, stylistPolicyDialogFragment.javaClass.name) }
    }

    override fun onViewPortfolioClicked(stylist: StylistModel) {
        // Opens the portfolio address in whatever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(stylist.portfolioUrl)))
    }

    override fun onAddPaymentMethodClicked(stylist: StylistModel) {
        when (stylist.paymentProcessor) {
            PaymentProcessor.Square -> {
                // The "!!" throws if the Square application id is null; an empty id instead shows
                // a toast and stops.
                val square_app_id: String = stylist.square_app_id!!

                if (square_app_id.isEmpty()) {
                    showToast(resources.getString(R.string.something_went_wrong))
                } else {
                    // The SDK application id is set per stylist, and PaymentFlowManager is cleared
                    // and then given this stylist and client before card entry starts, so its
                    // shared state describes only this flow.
                    InAppPaymentsSdk.setSquareApplicationId(square_app_id)
                    PaymentFlowManager.clearObject()
                    PaymentFlowManager.stylistID = stylist.id
                    PaymentFlowManager.clientID =
                        User.getRandom().user_id.toInt()
                    CardEntry.startCardEntryActivity(requireActivity(), true, 51789)
                }
            }
            PaymentProcessor.Stripe -> {
                // The Stripe screen always gets the stylist id; the public key is added only when
                // non-empty. Its result comes back to onActivityResult under ADD_STRIPE_CARD.
                val intent = Intent(context, AddStripeCreditCardActivity::class.java)
                intent.putExtra("stylistId", stylist.id)
                if (stylist.stripe_public_key.isNotEmpty()) {
                    intent.putExtra("stripe_public_key", stylist.stripe_public_key)
                }
                startActivityForResult(intent, RequestCodes.ADD_STRIPE_CARD)
            }
            PaymentProcessor.PayPal -> {
                showToast(resources.getString(R.string.paypal_not_supported_yet))
            }
            else -> {}
        }

    }

    override fun onTipClicked(stylist: StylistModel) {
        // Opens the tip screen with no stylist data in the Intent.
        startActivity(Intent(requireContext(), TipPaymentActivity::class.java))
    }

    override fun onCancelAppointmentClicked(appointment: AppointmentModel) {
        presenter.checkIfNeedsToApproveThePolicyForCancellation(appointment)
    }

    override fun onMessageClicked(appointment: AppointmentModel) {
        // Opens an SMS composer addressed to the stylist's phone through the smsto: scheme.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${appointment.stylist?.phone}")))
    }

    override fun onRescheduleAppointmentClicked(appointment: AppointmentModel) {
        // Only a recurring appointment (recurring == 1) asks whether to change the whole series;
        // any other value continues with updateRecurring = false.
        if (appointment.recurring == 1) {
            RescheduleAppointmentDialog.newInstance(object : RescheduleAppointmentDialogListener {
                override fun onRescheduleAppButtonClicked(updateRecurring: Boolean) {
                    presenter.checkIfNeedsToApproveThePolicyForReschedule(appointment, updateRecurring)
                }
            }).also { fragment -> fragment.show(childFragmentManager, fragment.javaClass.name) }
        } else {
            presenter.checkIfNeedsToApproveThePolicyForReschedule(appointment, false)
        }
    }

    override fun onBookAgainAppointmentClicked(appointment: AppointmentModel) {
        // The booking screen gets the stylist id and a "first last" name built from the
        // appointment fields.
        val bundle = Bundle()
        bundle.putInt("id", appointment.stylist_id)

        bundle.putString("name", String.format("%s %s", appointment.first_name, appointment.last_name))

        (activity as ClientMain).presenter.openBookAClientActivity(bundle)
    }

    override fun onAppointmentClicked(appointment: AppointmentModel) {
        // Skips navigation when the fragment is no longer added, since the cast on a null activity
        // would throw.
        if (isAdded){
            (activity as ClientMain).presenter.openAppointmentsDetails(appointment.id)
        }
    }

    override fun onReminderIconPressed(appointment: AppointmentModel) {
        // The presenter sends the reminder and answers with showReminderDialog or
        // showUnconfirmedReminderError.
        presenter.sendUnconfirmedReminder(appointment)
    }

    override fun onSearchStylistClicked() {
        (activity as ClientMain).presenter.openSearchActivity()
    }

    /**
     * Offers three choices: add a card for the appointment's stylist, cancel, or view the policy.
     * The first and last do nothing when the appointment has no stylist.
     */
    override fun askToAddCard(appointment: AppointmentModel) {
        val stylistAgreePolicyUnderlineText = resources.getString(R.string.stylist_agree_policy_underline_text)
        val stylistAgreePolicyText = resources.getString(R.string.stylist_agree_policy_text_alternative,
                appointment.stylist?.first_name,
                stylistAgreePolicyUnderlineText)

        MaterialDialog(requireContext())
                .title(R.string.policy_agreement)
                .message(text = stylistAgreePolicyText)
                .positiveButton(R.string.add_new_card) { dialog ->
                    dialog.dismiss()
                    appointment.stylist?.let { onAddPaymentMethodClicked(it) }
                }
                .negativeButton(R.string.cancel) { dialog ->
                    dialog.dismiss()
                }
                .neutralButton(R.string.show_policy) { dialog ->
                    dialog.dismiss()
                    appointment.stylist?.let { onShowStylistPolicyClicked(it) }
                }.show()

    }

    override fun onBookNowAppointmentClicked() {
        (activity as ClientMain).presenter.openMyStylistsFragment()
    }

    override fun showCancelAppointmentDialog(appointment: AppointmentModel?) {
        // The dialog gets 1 for a recurring appointment and 0 otherwise, including a null
        // appointment. The chosen type and recurring choice are passed with the appointment to
        // chargeCancelFee.
        CancelAppointmentDialog.newInstance(
                if (appointment != null && appointment.recurring == 1)
                    1 else 0,
                object : CancelAppointmentDialogListener {
                    override fun onCancelAppointmentClicked(type: String, cancelRecurring: Boolean) {
                        presenter.chargeCancelFee(appointment, type, cancelRecurring)
                    }
                }).also { dialog -> dialog.show(childFragmentManager, dialog.javaClass.name) }
    }

    override fun openReschedule(appointment: AppointmentModel, updateRecurring: Boolean) {
        // The reschedule bundle reuses the booking screen with extra keys: idAppointment, the
        // fees, the selected services and, only when true, updateRecurring = 1.
        val bundle = Bundle()
        bundle.putInt("id", appointment.stylist_id)
        bundle.putInt("idAppointment", appointment.id)

        bundle.putString("name", String.format("%s %s", appointment.first_name, appointment.last_name))
        if (updateRecurring) {
            bundle.putInt("updateRecurring", 1)
        }
        // The depositFee key carries total_payments converted to Double.
        bundle.putDouble("depositFee", appointment.total_payments.toDouble())
        bundle.putDouble("rescheduleFee", appointment.reschedule_fee)
        // Each colored service becomes a (serviceId, qty) pair; services 12×1 and 30×2 give
        // [(12,1),(30,2)], wrapped in a Serializable RescheduleSelectedServices under
        // "ServicesSelectedKey".
        val selectedServices: MutableList<Pair<Int, Int>> = mutableListOf()

        appointment.servicesColored.forEach {
            selectedServices.add(Pair(it.serviceId, it.qty))
        }
        val rescheduleSelectedServices = RescheduleSelectedServices(ArrayList(selectedServices))
        bundle.putSerializable("ServicesSelectedKey", rescheduleSelectedServices)

        (activity as ClientMain).presenter.openBookAClientActivity(bundle)
    }

    override fun showReviewWidget(
        reviewToken: ProfileReviewsTokenResponse,
        stylist: Stylist?,
        client: com.bratenex.core.room.models.User
    ) {
        // Data is set before the widget becomes visible, so it never shows without content.
        binding.submitRatingWidget.setData(reviewToken, stylist, client)
        binding.submitRatingWidget.visibility = View.VISIBLE
    }

    /**
     * Shared booking entry used by the button, the book action and the card checks; the bundle is
     * built in any case, but navigation happens only while the fragment is added.
     */
    fun openBookAClientActivity(stylist: StylistModel) {
        val bundle = Bundle()
        bundle.putInt("id", stylist.id)
        bundle.putString("name", "${stylist.first_name} ${stylist.last_name}")
        if (isAdded){
            (activity as ClientMain).presenter.openBookAClientActivity(bundle)
        }
    }

    companion object {
        /**
         * Lets Java callers use MyAppointmentsFragment.newInstance() without the Companion
         * qualifier.
         */
        @JvmStatic
        fun newInstance() = MyAppointmentsFragment()
    }

    /**
     * Implemented by the host activity; this fragment always passes a non-null count from
     * updateAppointments.
     */
    interface MyAppointmentsFragmentListener {
        fun onAppointmentsNumberChanged(appointmentsNumber: Int?)
    }
}
