/*
 * Shows one category of a stylist's appointments in a paged list, loaded by
 * ListAppointmentsViewModel and rendered by AppointmentsAdapter. The adapter reports row actions
 * back to this fragment, which either calls the view model or sends them to the host through
 * StylistMainInterface. Observers are registered in onCreate, so they exist before onViewCreated
 * starts the first fetch. Result LiveData then updates the adapter, the empty-state view and the
 * loading indicators. The list category, the host callbacks and the list listener are plain fields
 * set only by newInstance.
 */
package com.bratenex.appointment.ui.fragments.listappointments

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.bratenex.appointment.R
import com.bratenex.appointment.adapters.AppointmentsAdapter
import com.bratenex.appointment.adapters.AppointmentsListener
import com.bratenex.appointment.databinding.ListAppointmentsFragmentBinding
import com.bratenex.appointment.ui.dialogs.cancelappointment.CancelAppointmentDialogFragment
import com.bratenex.appointment.ui.dialogs.reschedule.RescheduleAppointmentDialogFragment
import com.bratenex.appointment.ui.fragments.DeleteAppointmentListener
import com.bratenex.appointment.ui.fragments.ScrollListener
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.models.RescheduleModel
import com.bratenex.core.models.RescheduleSelectedServices
import com.bratenex.core.net.models.Appointment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

class ListAppointmentsFragment : Fragment(R.layout.list_appointments_fragment),
    AppointmentsListener {

    /**
     * Category of appointments to list. When null, setupObservers falls back to "today". Only
     * "open" turns on infinite scrolling, and only "today" reloads the whole list after a removal.
     */
    private var type: String? = null
    private var stylistMainInterface: StylistMainInterface? = null
    private var scrollListener: ScrollListener? = null
    private var deleteAppointmentListener: DeleteAppointmentListener? = null
    private var layoutManager: LinearLayoutManager? = null

    internal val viewModel by viewModels<ListAppointmentsViewModel>()

    /**
     * Built with this fragment as its listener, so every row action arrives in one of the
     * AppointmentsListener overrides below.
     */
    private val adapter: AppointmentsAdapter = AppointmentsAdapter(this)

    /**
     * Lazy because requireContext() fails before the fragment is attached; the context is only
     * read the first time the loading LiveData asks to show or hide the dialog. The dialog cannot
     * be cancelled by the user, so only a false loading value closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val binding by viewBinding(ListAppointmentsFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter
        // Any downward scroll (dy > 0) hides the host's floating button. Upward scrolls and dy ==
        // 0 show it again.
        binding.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0)
                    scrollListener?.hideFab()
                else
                    scrollListener?.showFab()

            }
        })

        // Only the "open" list pages. InfiniteScrollListener gets viewModel.limit as its page size
        // and asks for the next batch at the end of the list, unless the view model says the list
        // has ended.
        if (type == "open") {
            binding.recyclerView.addOnScrollListener(object :
                InfiniteScrollListener(viewModel.limit, layoutManager) {
                override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                    if (!viewModel.listEnded)
                        viewModel.fetchAppointments(true)
                }
            })
        }

        // Each time the view is created, paging state and adapter rows are cleared before a fresh
        // fetch. This stops a recreated view from appending onto rows left from an earlier one.
        viewModel.reset()
        adapter.appointments.clear()
        viewModel.fetchAppointments(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservers()
    }

    /**
     * setType runs before any fetch in onViewCreated, so the first request already uses this
     * fragment's category.
     */
    private fun setupObservers() {
        type?.let {
            viewModel.setType(it)
        } ?: run {
            viewModel.setType("today")
        }

        // The empty-state view appears only when the new batch is empty, the adapter holds no rows
        // and a request has actually been made. This way an initial empty value does not flash the
        // empty message. An empty later page leaves the current rows visible.
        viewModel.appointments.observe(this) { list ->
            if (list.isEmpty() && adapter.itemCount == 0 && viewModel.appointmentsRequested) {
                showNoAppointmentsView()
            } else if (list.isNotEmpty()) hideNoAppointmentsView()
            adapter.addAppointments(list.toMutableList())
        }

        // After a reminder is confirmed, pressing OK closes the dialog and reloads the list from
        // the first page.
        viewModel.reminderSent.observe(this, Observer { reminderSent ->
            if (reminderSent) {
                context?.run {
                    MaterialDialog(this)
                        .title(R.string.confirmation)
                        .message(R.string.reminder_sent_text)
                        .positiveButton(R.string.ok) {
                            it.dismiss()
                            refreshAppointments()
                        }
                        .cancelable(false)
                        .cancelOnTouchOutside(false).show()
                }
            }
        })

        viewModel.loading.observe(this, Observer { showHideLoading ->
            if (showHideLoading)
                loadingDialog?.show()
            else
                loadingDialog?.dismiss()
        })

        viewModel.showLoadingProgressBar.observe(
            this,
            Observer { showLoadingProgressBar ->
                binding.progressBar?.visibility =
                    if (showLoadingProgressBar) View.VISIBLE else View.GONE
            })

        // On the "today" list, a removal restarts paging at offset 0 with a limit of 20 and
        // refetches everything. Other lists drop just the one row. In both cases the host listener
        // is told which appointment was removed.
        viewModel.removedAppointment.observe(this, Observer { removedAppointment ->
            if (type == "today") {
                viewModel.offset = 0
                viewModel.limit = 20
                adapter.clear()
                viewModel.fetchAppointments(false)
            } else
                adapter.removeAppointment(removedAppointment)
            deleteAppointmentListener?.onDeleteAppointment(removedAppointment)
        })

        viewModel.confirmedAppointment.observe(this, Observer { confirmedAppointment ->
            adapter.updateAppointment(confirmedAppointment)
        })
    }

    private fun showNoAppointmentsView() {
        binding.tvNoAppointments?.visibility = View.VISIBLE
        binding.recyclerView?.visibility = View.GONE
    }

    private fun hideNoAppointmentsView() {
        binding.tvNoAppointments?.visibility = View.GONE
        binding.recyclerView?.visibility = View.VISIBLE
    }

    override fun onIntervalBookButtonClicked(appointment: Appointment) {
        stylistMainInterface?.onIntervalBookButtonClicked(appointment)
    }

    override fun onAppointmentClicked(appointment: Appointment) {
        stylistMainInterface?.onAppointmentClicked(appointment)
    }

    /**
     * Opens booking for the same client. The name is "first last", so a first name of Ann and a
     * last name of Lee give "Ann Lee".
     */
    override fun onBookAgainAppointmentClicked(appointment: Appointment) {
        val bundle = Bundle()
        bundle.putInt("id", appointment.client_id)
        bundle.putString("name", String.format("%s %s", appointment.first_name, appointment.last_name))
        bundle.putString("clientPhone", appointment.phone)
        stylistMainInterface?.onBookClientClicked(bundle)
    }

    /**
     * The dialog's callback uses the original appointment object together with the chosen filter;
     * the dialog's typeId value is ignored.
     */
    override fun onCancelAppointmentClicked(appointment: Appointment) {
        CancelAppointmentDialogFragment.newInstance(
            appointment.id, appointment.recurring
        ) { appointmentID, typeId, filter ->
            viewModel.cancelAppointment(appointmentID, appointment, filter)
        }
            .show(childFragmentManager, "CancelAppointmentDialogFragment")
    }

    override fun onConfirmAppointmentClicked(appointment: Appointment) {
        viewModel.confirmAppointment(appointment)
    }

    /**
     * Fills the shared PaymentFlowManager fields before calling onPaymentClicked, so the payment
     * screen finds them already set. The amount due is total_price minus total_payments, fixed to
     * two decimals: 50.0 - 12.5 gives "37.50".
     */
    override fun onPayButtonClicked(appointment: Appointment) {
        val df = DecimalFormat()
        df.minimumFractionDigits = 2
        df.maximumFractionDigits = 2
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance("USD")
        // USD stays the currency unless the appointment gives a code longer than two characters,
        // such as "EUR". An empty or null code keeps USD.
        if (!appointment.currency.isNullOrEmpty() && appointment.currency!!.length > 2) {
            numberFormat.currency = Currency.getInstance(appointment.currency)
        }
        PaymentFlowManager.amount =
            df.format(appointment.total_price - appointment.total_payments).toString()
        PaymentFlowManager.currency = numberFormat.currency?.currencyCode
        PaymentFlowManager.clientID = appointment.client_id
        PaymentFlowManager.stylistID = appointment.stylist_id
        PaymentFlowManager.appointmentID = appointment.id
        PaymentFlowManager.numberFormat = numberFormat
        PaymentFlowManager.acceptPayments = appointment.accept_payments
        PaymentFlowManager.stripeAuthorized = appointment.stripe_authorized
        PaymentFlowManager.role = "stylist"
        PaymentFlowManager.clientEmail = appointment.email
        PaymentFlowManager.clientPhone = appointment.phone
        PaymentFlowManager.ebs = appointment.ebs
        stylistMainInterface?.onPaymentClicked()
    }

    override fun onReminderIconPressed(appointment: Appointment) {
        viewModel.sendUnconfirmedReminder(appointment)
    }

    override fun onRescheduleAppointmentClicked(appointment: Appointment) {
        val rescheduleModel = RescheduleModel()
        rescheduleModel.appointmentId = appointment.id
        rescheduleModel.clientId = appointment.client_id
        rescheduleModel.firstName = appointment.first_name
        rescheduleModel.lastName = appointment.last_name
        rescheduleModel.phone = appointment.phone

        // Services are passed on as (id, qty) pairs, for example a service with id 7 and qty 2
        // becomes Pair(7, 2).
        rescheduleModel.services = RescheduleSelectedServices(appointment.services_colored.mapTo(ArrayList()) {
            Pair(
                it.id,
                it.qty
            )
        })

        // A recurring appointment (1) first asks through a dialog how to apply the change, and
        // that answer becomes updateRecurring. A single appointment (0) opens booking at once with
        // no updateRecurring. Any other recurring value does nothing.
        if (appointment.recurring == 1) {
            RescheduleAppointmentDialogFragment.newInstance(rescheduleModel) { model, value ->
                openReschedule(value, model)
            }?.show(childFragmentManager, "RescheduleAppointmentDialogFragment")
        } else if (appointment.recurring == 0)
            openReschedule(null, rescheduleModel)
    }

    /**
     * Packs the reschedule data into the same Bundle keys that onBookAgainAppointmentClicked uses,
     * plus the appointment id and selected services. The id, appointment id and updateRecurring
     * keys are only added when their values are present.
     */
    private fun openReschedule(updateRecurring: Int?, rescheduleModel: RescheduleModel?) {
        val bundle = Bundle()
        rescheduleModel?.clientId?.let { bundle.putInt("id", it) }
        rescheduleModel?.appointmentId?.let { bundle.putInt("idAppointment", it) }
        bundle.putString(
            "name",
            String.format("%s %s", rescheduleModel?.firstName, rescheduleModel?.lastName)
        )
        bundle.putString("clientPhone", rescheduleModel?.phone)
        updateRecurring?.let { bundle.putInt("updateRecurring", it) }
        val services = rescheduleModel?.services
        bundle.putSerializable("ServicesSelectedKey", services)
        stylistMainInterface?.onBookClientClicked(bundle)
    }

    companion object {
        /**
         * Stores the category and callbacks directly on the new instance rather than in the
         * fragment arguments.
         */
        fun newInstance(
            type: String,
            stylistMainInterface: StylistMainInterface?,
            scrollListener: ScrollListener?,
            deleteAppointmentListener: DeleteAppointmentListener?
        ): ListAppointmentsFragment {
            Log.i("BrateNexLogs", "ListAppointmentsFragment.newInstance $type")
            return ListAppointmentsFragment().apply {
                this.type = type
                this.scrollListener = scrollListener
                this.stylistMainInterface = stylistMainInterface
                this.deleteAppointmentListener = deleteAppointmentListener
            }
        }
    }

    /**
     * Does nothing while the fragment is detached. Otherwise it restarts paging at offset 0 with a
     * limit of 20, empties the adapter and fetches the first page again.
     */
    fun refreshAppointments() {
        if (isAdded) {
            viewModel.offset = 0
            viewModel.limit = 20
            adapter.clear()
            viewModel.fetchAppointments(false)
        }
    }
}
