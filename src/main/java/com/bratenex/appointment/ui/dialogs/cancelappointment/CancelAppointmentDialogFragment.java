/*
 * Shows a dialog of cancel options for one appointment and reports the user's choice to a
 * CancelAppointmentListener. newInstance stores the id, the recurring flag and the listener on the
 * fragment, and copies the id and flag into its arguments. onCreateView reloads them from the
 * arguments and, if no listener is set, adopts the parent fragment or else the activity. For a
 * non-recurring appointment the cancel card reports at once. For a recurring one it toggles two
 * extra cards that cancel either this occurrence or the series. Each card that reports also
 * dismisses the dialog after notifying.
 */
package com.bratenex.appointment.ui.dialogs.cancelappointment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.bratenex.appointment.R;

public class CancelAppointmentDialogFragment extends DialogFragment {
    /**
     * These are the cancelType strings sent to the listener: the no-show card sends the first, and
     * every cancel card sends the second.
     */
    private static final String TYPE_NO_SHOW = "no_show";
    private static final String TYPE_CANCEL = "canceled";
    /**
     * Bundle keys under which newInstance saves the id and the recurring flag, so they survive
     * recreation.
     */
    private static final String ARG_APPOINTMENT_ID = "appointment_id";
    private static final String ARG_RECURRING = "appointment_recurring";

    /**
     * These fields are set by newInstance. When the system recreates the fragment, the id and
     * recurring flag come back from the arguments, and the listener from the host if it implements
     * CancelAppointmentListener.
     */
    private Integer appointmentId;
    private Integer appointmentRecurring = 0;
    private CancelAppointmentListener mListener;

    public CancelAppointmentDialogFragment() {
        // Required empty public constructor
    }

    /**
     * A null recurring is stored as 0, meaning non-recurring. A null id is left out of the
     * arguments, so on recreation appointmentId stays null instead of becoming 0.
     */
    public static CancelAppointmentDialogFragment newInstance(Integer appointmentId, Integer recurring, CancelAppointmentListener mListener) {
        CancelAppointmentDialogFragment dialogFragment = new CancelAppointmentDialogFragment();
        dialogFragment.mListener = mListener;
        dialogFragment.appointmentId = appointmentId;
        dialogFragment.appointmentRecurring = recurring == null ? 0 : recurring;
        Bundle args = new Bundle();
        if (appointmentId != null) {
            args.putInt(ARG_APPOINTMENT_ID, appointmentId);
        }
        args.putInt(ARG_RECURRING, dialogFragment.appointmentRecurring);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Bundle args = getArguments();
        if (args != null) {
            // The containsKey guard keeps appointmentId null when no id was given, since getInt
            // would otherwise return 0.
            if (args.containsKey(ARG_APPOINTMENT_ID)) {
                appointmentId = args.getInt(ARG_APPOINTMENT_ID);
            }
            // Falls back to 0 when the key is missing, which matches the field's default.
            appointmentRecurring = args.getInt(ARG_RECURRING, 0);
        }
        // A listener passed to newInstance wins. Otherwise the parent fragment is preferred over
        // the activity, and if neither implements the interface, mListener stays null.
        if (mListener == null) {
            if (getParentFragment() instanceof CancelAppointmentListener) {
                mListener = (CancelAppointmentListener) getParentFragment();
            } else if (getActivity() instanceof CancelAppointmentListener) {
                mListener = (CancelAppointmentListener) getActivity();
            }
        }

        View view = inflater.inflate(R.layout.cancel_appointment_dialog_fragment, container, false);

        CardView cvNoShow = view.findViewById(R.id.cv_noshow);
        CardView cvCancelAll = view.findViewById(R.id.cv_canceled);
        CardView cvDismiss = view.findViewById(R.id.cv_dismiss);
        CardView cvCancelRecurring = view.findViewById(R.id.cv_cancel_recurring);
        CardView cvCancelThis = view.findViewById(R.id.cv_cancel_this);
        final ImageView ivArrow = view.findViewById(R.id.iv_arrow);

        setCancelable(true);
        // The arrow shows that the cancel card can expand, so it is hidden when there is nothing
        // to expand. Any nonzero value counts as recurring.
        if (appointmentRecurring == 0) {
            ivArrow.setVisibility(View.GONE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }

        cvNoShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mListener != null) {
                    // No-show always sends null as cancelRecurring, and the dialog closes even
                    // when no listener is attached.
                    mListener.onCancelConfirmed(TYPE_NO_SHOW, appointmentId, null);
                }
                CancelAppointmentDialogFragment.this.dismiss();
            }
        });

        cvCancelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no listener, this card does nothing: it neither expands nor dismisses.
                if (mListener != null) {
                    if (appointmentRecurring == 0) {
                        mListener.onCancelConfirmed(TYPE_CANCEL, appointmentId, null);
                        CancelAppointmentDialogFragment.this.dismiss();
                    }else {
                        // The toggle follows the recurring card's current visibility, so the
                        // layout's starting visibility decides which branch the first tap takes.
                        // Both sub-cards and the arrow icon switch together: showing them sets the
                        // up arrow, and hiding them sets the down arrow.
                        if (cvCancelRecurring.getVisibility() == View.GONE) {
                            ivArrow.setImageResource(R.drawable.ic_arrow_drop_up_blue_24dp);
                            cvCancelRecurring.setVisibility(View.VISIBLE);
                            cvCancelThis.setVisibility(View.VISIBLE);
                        } else {
                            ivArrow.setImageResource(R.drawable.ic_arrow_drop_down_blue_24dp);
                            cvCancelRecurring.setVisibility(View.GONE);
                            cvCancelThis.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

        cvCancelRecurring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending 1 as cancelRecurring is what sets the series option apart from the
                // single-occurrence option below, which sends null.
                mListener.onCancelConfirmed(TYPE_CANCEL, appointmentId, 1);
                CancelAppointmentDialogFragment.this.dismiss();
            }
        });

        cvCancelThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onCancelConfirmed(TYPE_CANCEL, appointmentId, null);
                CancelAppointmentDialogFragment.this.dismiss();
            }
        });

        cvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CancelAppointmentDialogFragment.this.dismiss();
            }
        });

        return view;
    }

    /**
     * cancelRecurring is 1 only when the whole series is chosen, and null otherwise. appointmentId
     * is null if the dialog was created without one.
     */
    public interface CancelAppointmentListener {
        void onCancelConfirmed(String cancelType, Integer appointmentId, Integer cancelRecurring);
    }

}
