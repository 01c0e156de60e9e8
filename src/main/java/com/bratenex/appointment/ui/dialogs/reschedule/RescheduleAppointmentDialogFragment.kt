/*
 * Dialog with two cards. Each passes the stored reschedule model to the listener, with
 * updateRecurring set by the card, and then closes. Build it with newInstance, since that is the
 * only place the model and listener are set.
 */
package com.bratenex.appointment.ui.dialogs.reschedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bratenex.appointment.databinding.RescheduleAppointmentDialogFragmentBinding
import com.bratenex.core.models.RescheduleModel

/**
 * Asks whether a reschedule covers this occurrence (updateRecurring 0) or the whole series (1).
 */
class RescheduleAppointmentDialogFragment : DialogFragment() {

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface RescheduleAppointmentListener {
        fun onRescheduleAppButtonClicked(rescheduleModel: RescheduleModel?, updateRecurring: Int?)
    }

    /**
     * Plain fields rather than arguments, so a dialog recreated by the system has both null, and a
     * click only dismisses.
     */
    private var rescheduleModel: RescheduleModel? = null
    private var listener: RescheduleAppointmentListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RescheduleAppointmentDialogFragmentBinding.inflate(inflater, container, false)
        binding.cvRescheduleThis.setOnClickListener { choose(0) }
        binding.cvRescheduleRecurring.setOnClickListener { choose(1) }
        return binding.root
    }

    private fun choose(updateRecurring: Int) {
        listener?.onRescheduleAppButtonClicked(rescheduleModel, updateRecurring)
        dismiss()
    }

    companion object {
        /**
         * The return type is nullable, yet this always returns a fragment.
         */
        fun newInstance(rescheduleModel: RescheduleModel, listener: RescheduleAppointmentListener): RescheduleAppointmentDialogFragment? {
            val fragment = RescheduleAppointmentDialogFragment()
            fragment.rescheduleModel = rescheduleModel
            fragment.listener = listener
            return fragment
        }
    }
}
