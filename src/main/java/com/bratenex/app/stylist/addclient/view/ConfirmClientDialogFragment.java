/*
 * Shows a dialog built from its own layout with Save and Cancel cards, and calls onSave on the
 * host when Save is pressed. The Context given to onAttach must implement the nested listener.
 * Both cards close the dialog; Cancel reports nothing.
 */
package com.bratenex.app.stylist.addclient.view;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.bratenex.app.R;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link ConfirmClientDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ConfirmClientDialogFragment extends DialogFragment {

    private OnDialogFragmentInteractionListener mListener;

    public ConfirmClientDialogFragment() {
        // Required empty public constructor
    }

    public static ConfirmClientDialogFragment newInstance() {
        return new ConfirmClientDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.confirm_client_dialog_fragment, container, false);
        CardView cvSave = v.findViewById(R.id.cv_save);
        CardView cvCancel = v.findViewById(R.id.cv_cancel);
        // Back presses and taps outside cannot close it, so only the two cards dismiss the dialog.
        setCancelable(false);
        cvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss is requested, so the host handles the save
                // while the fragment is still attached.
                if (mListener != null)
                    mListener.onSave();
                dismiss();
            }
        });

        cvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnDialogFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            // Makes a host that lacks the interface fail at attach time.
            throw new ClassCastException(context.toString()
                    + " must implement OnDialogFragmentInteractionListener");
        }
    }

    public interface OnDialogFragmentInteractionListener {
        void onSave();
    }
}
