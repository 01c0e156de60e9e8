/*
 * Shows the cancel choices for an appointment and reports the chosen one to the listener given to
 * newInstance, then dismisses itself. For a recurring appointment (recurring == 1), tapping the
 * cancel card only expands or collapses two more cards that choose between cancelling this one and
 * cancelling the whole series. For any other value, the same tap reports a plain cancel at once.
 * Both values live only in fields set by newInstance, not in arguments.
 */
package com.bratenex.app.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.bratenex.app.R

class CancelAppointmentDialog : DialogFragment() {
    companion object {
        /**
         * The fields are set straight on the new instance. Only recurring == 1 turns on the
         * two-step choice; 0 or any other number cancels in one tap.
         */
        fun newInstance(
            recurring: Int,
            cancelAppointmentDialogListener: CancelAppointmentDialogListener
        ): CancelAppointmentDialog {
            val adf = CancelAppointmentDialog()
            adf.recurring = recurring
            adf.cancelAppointmentDialogListener = cancelAppointmentDialogListener
            return adf
        }
    }

    /**
     * Every handler calls this with a safe call, so when it is null a tap just closes the dialog.
     */
    private var cancelAppointmentDialogListener: CancelAppointmentDialogListener? = null
    private var recurring = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost the listener and the recurring flag.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cancel_appointment_dialog_fragment, container, false)
        val cvNoShow = view?.findViewById<CardView>(R.id.cv_noshow)
        // The no-show card starts hidden, and nothing in this method shows it again.
        cvNoShow?.visibility = GONE
        val cvCancle = view?.findViewById<CardView>(R.id.cv_canceled)
        val cvDismiss = view?.findViewById<CardView>(R.id.cv_dismiss)
        val cvCancelRecurring = view?.findViewById<CardView>(R.id.cv_cancel_recurring)
        val cvCancelThis = view?.findViewById<CardView>(R.id.cv_cancel_this)
        val ivArrow = view?.findViewById<ImageView>(R.id.iv_arrow)
        // The arrow marks the expandable choices and appears only for recurring appointments.
        if (recurring == 1) {
            ivArrow?.visibility = VISIBLE
        } else {
            ivArrow?.visibility = GONE
        }
        cvNoShow?.setOnClickListener {
            cancelAppointmentDialogListener?.onCancelAppointmentClicked("no_show", false)
            this.dismiss()
        }
        cvCancle?.setOnClickListener {
            // For recurring appointments, toggle the "this one" / "all recurring" choices
            if(recurring == 1){
                // The recurring card's visibility decides the toggle. Collapsed (GONE) expands
                // both cards and flips the arrow up. Anything else collapses them. If the card is
                // missing from the layout, the else branch runs.
                if(cvCancelRecurring != null && cvCancelRecurring.visibility == GONE) {
                    ivArrow?.setImageResource(R.drawable.ic_arrow_drop_up_blue_24dp)
                    cvCancelRecurring.visibility = VISIBLE
                    cvCancelThis?.visibility = VISIBLE
                }
                else{
                    ivArrow?.setImageResource(R.drawable.ic_arrow_drop_down_blue_24dp)
                    cvCancelRecurring?.visibility = GONE
                    cvCancelThis?.visibility = GONE
                }
            }
            else{
                cancelAppointmentDialogListener?.onCancelAppointmentClicked("canceled", false)
                this.dismiss()
            }
        }
        cvCancelRecurring?.setOnClickListener {
            // true asks the listener to cancel the whole series. The type string is "canceled",
            // the same as for a single cancel.
            cancelAppointmentDialogListener?.onCancelAppointmentClicked("canceled", true)
            this.dismiss()
        }
        cvCancelThis?.setOnClickListener {
            cancelAppointmentDialogListener?.onCancelAppointmentClicked("canceled", false)
            this.dismiss()
        }
        cvDismiss?.setOnClickListener {
            this.dismiss()
        }
        // Lets a back press or an outside tap close the dialog without calling the listener.
        isCancelable = true
        return view
    }

}
