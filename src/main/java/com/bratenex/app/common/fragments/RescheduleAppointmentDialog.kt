/*
 * Asks whether to reschedule only this appointment or the recurring series, passes the answer to
 * the listener given to newInstance as a boolean, and closes. It has no saved-state check in
 * onCreate. After the system recreates it, the listener is null and either tap only closes the
 * dialog.
 */
package com.bratenex.app.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.bratenex.app.R

class RescheduleAppointmentDialog : DialogFragment() {
    companion object {
        fun newInstance(
            rescheduleAppointmentDialogListener: RescheduleAppointmentDialogListener
        ): RescheduleAppointmentDialog {
            val adf = RescheduleAppointmentDialog()
            adf.rescheduleAppointmentDialogListener = rescheduleAppointmentDialogListener
            return adf
        }
    }

    /**
     * Set only by newInstance and used with safe calls.
     */
    private var rescheduleAppointmentDialogListener: RescheduleAppointmentDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.reschedule_appointment_dialog_fragment, container, false)
        val cvRescheduleThis = view?.findViewById<CardView>(R.id.cv_reschedule_this)
        val cvRescheduleRecurring = view?.findViewById<CardView>(R.id.cv_reschedule_recurring)

        cvRescheduleThis?.setOnClickListener {
            rescheduleAppointmentDialogListener?.onRescheduleAppButtonClicked(false)
            // Closes through the Dialog object rather than the fragment's own dismiss().
            dialog?.dismiss()
        }

        cvRescheduleRecurring?.setOnClickListener {
            rescheduleAppointmentDialogListener?.onRescheduleAppButtonClicked(true)
            dialog?.dismiss()
        }
        isCancelable = true
        return view
    }
}
