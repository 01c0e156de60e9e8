/*
 * Shows an alert dialog with a title, a custom body layout and Install and Cancel buttons, and
 * reports an Install press to the host. The host is the Context given to onAttach, which must
 * implement the nested listener interface. onAttach runs before onCreateDialog, so the listener is
 * already set by the time a button can be pressed. Cancel only closes the dialog and reports
 * nothing.
 */
package com.bratenex.app.register.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.bratenex.app.R;

/**
 * A simple {@link DialogFragment} subclass.
 * Use the {@link InstallRMBDialogFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class InstallRMBDialogFragment extends DialogFragment {

    private OnInstallRMBDialogFragmentInteractionListener mListener;

    public InstallRMBDialogFragment() {
        // Required empty public constructor
    }

    public static InstallRMBDialogFragment newInstance() {
        return new InstallRMBDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnInstallRMBDialogFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            // Rethrows with the host's description, so a host that lacks the interface fails when
            // the fragment attaches rather than on the first button press.
            throw new ClassCastException(context.toString()
                    + " must implement OnInstallRMBDialogFragmentInteractionListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getActivity().getResources().getText(R.string.install_rmb_title))
                .setPositiveButton(getActivity().getResources().getText(R.string.install_rmb_button_install_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check skips the callback when no listener is set; the dialog is
                        // dismissed in either case.
                        if (mListener != null)
                            mListener.onInstallPressed();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getActivity().getResources().getText(R.string.install_rmb_button_cancel_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The parent is null because AlertDialog supplies the container itself; with no root,
        // layout attributes on the inflated layout's root are not applied.
        View dialogView = inflater.inflate(R.layout.install_rmb_dialog_fragment, null);
        builder.setView(dialogView);
        return builder.create();
    }

    public interface OnInstallRMBDialogFragmentInteractionListener {
        void onInstallPressed();
    }
}
