/*
 * Shows one of a client's lists (appointments, cancelled appointments or payments), chosen by the
 * type given to newInstance, using a view model shared with the hosting activity. onCreate reads
 * the type and client id from the arguments. onViewCreated then builds the list and subscribes to
 * the loading flag and to the one LiveData that matches the type. Each emitted list goes to the
 * adapter, and the empty message is toggled. Scrolling to the end requests more history until the
 * view model reports it has ended, and destroying the view clears the adapter and resets the view
 * model.
 */
package com.bratenex.myclients.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.pwittchen.infinitescroll.library.InfiniteScrollListener
import com.bratenex.core.viewBinding
import com.bratenex.myclients.MyClientsViewModel
import com.bratenex.myclients.R
import com.bratenex.myclients.adapters.ClientProfileAppointmentsAdapter
import com.bratenex.myclients.databinding.ClientAppointmentsFragmentBinding

class ClientProfileAppointmentsFragment : Fragment(R.layout.client_appointments_fragment),
    ClientProfileAppointmentsAdapter.ClientsAppointmentsListener {
    /**
     * Stays null when no arguments were set, in which case setupObservers subscribes to no list.
     */
    private var appointmentType: ApptsType? = null
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same activity
     * and survives this fragment's view.
     */
    internal val viewModel by activityViewModels<MyClientsViewModel>()
    /**
     * Created once per fragment with the fragment itself as listener, so it outlives each view and
     * is emptied in onDestroyView.
     */
    private var clientAppointmentsAdapter =
        ClientProfileAppointmentsAdapter(this)
    /**
     * Stays -1 unless newInstance put it in the arguments, which the system keeps when it
     * recreates the fragment.
     */
    internal var idClient: Int = -1

    /**
     * Only valid between onViewCreated and onDestroyView, and every access here happens inside
     * that window.
     */
    private val binding by viewBinding(ClientAppointmentsFragmentBinding::bind)

    companion object {
        private const val TYPE = "type"
        private const val ID_CLIENT = "id_client"

        @JvmStatic
        fun newInstance(type: ApptsType, id: Int): ClientProfileAppointmentsFragment =
            ClientProfileAppointmentsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(TYPE, type)
                    putInt(ID_CLIENT, id)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing key yields null instead of throwing.
            appointmentType = it.getSerializable(TYPE) as ApptsType?
            idClient = it.getInt(ID_CLIENT, -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()
    }

    private fun setupObservers() {
        // The else branch covers a null type.
        when (appointmentType) {
            ApptsType.PAYMENTS -> observePayments()
            ApptsType.APPOINTMENTS -> observeAppointment()
            ApptsType.CANCEL -> observeCancelAppointment()
            else -> {}
        }
        viewModel.showLoadingProgressBar.observe(viewLifecycleOwner) {
            // Null emissions are ignored, and the progress bar binding is nullable, so a layout
            // without it shows nothing.
            it?.let { show: Boolean ->
                binding.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun observeAppointment() {
        viewModel.clientAppointments.observe(viewLifecycleOwner) {
            it?.let {
                clientAppointmentsAdapter.setList(it)
                // The size is checked together with the adapter's item count in updateUI.
                updateUI(it.size, resources.getString(R.string.no_appointments_text))
            }
        }
    }

    private fun observeCancelAppointment() {
        viewModel.clientCancelAppointments.observe(viewLifecycleOwner) {
            it?.let {
                clientAppointmentsAdapter.setList(it)
                updateUI(it.size, resources.getString(R.string.no_appointments_text))
            }
        }
    }

    private fun observePayments() {
        viewModel.clientPayments.observe(viewLifecycleOwner) {
            it?.let {
                clientAppointmentsAdapter.setList(it)
                updateUI(it.size, resources.getString(R.string.no_orders_text))
            }
        }
    }

    private fun setupEvents() {

    }

    private fun setupUI() {
        // Create a vertical LinearLayoutManager
        val verticalLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvAppointments?.layoutManager = verticalLayoutManager
        binding.rvAppointments?.adapter = clientAppointmentsAdapter
        binding.rvAppointments?.addItemDecoration(
            DividerItemDecoration(
                binding.rvAppointments!!.context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Set up the infinite scroll listener
        binding.rvAppointments?.addOnScrollListener(object : InfiniteScrollListener(viewModel.limit,
            verticalLayoutManager) {
            override fun onScrolledToEnd(firstVisibleItemPosition: Int) {
                // Whatever the list type, this requests appointment history for idClient, which is
                // -1 when no id was passed.
                if (!viewModel.ended) {
                    viewModel.getAppointmentsHistory(idClient)
                }
            }
        })
    }

    override fun onAppointmentButtonPressed() {

    }

    private fun updateUI(size: Int, msg: String) {
        // The list counts as empty only if both numbers are zero. For example, a size of 0 with an
        // adapter count of 5 keeps the list visible and hides the message.
        val isListEmpty: Boolean = (size == 0 && clientAppointmentsAdapter.itemCount == 0)
        if (isListEmpty) {
            binding.txtNoAppointments?.visibility = View.VISIBLE
            binding.txtNoAppointments?.text = msg
            binding.rvAppointments?.visibility = View.GONE
        } else if (!isListEmpty) {
            binding.txtNoAppointments?.visibility = View.GONE
            binding.rvAppointments?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is cleared before the shared view model is reset, so a recreated view starts
        // from an empty list and fresh paging state.
        clientAppointmentsAdapter.clear()
        viewModel.reset()
    }
}
