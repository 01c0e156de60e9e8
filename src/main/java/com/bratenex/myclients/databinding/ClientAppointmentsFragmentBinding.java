/*
 * Gives typed access to the client_appointments_fragment layout: a progress bar, a RecyclerView
 * and a TextView inside a ConstraintLayout root. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the three IDs in the order progressBar, rv_appointments,
 * txt_no_appointments and builds the binding only if all of them exist. No other state is kept,
 * and getRoot returns the root that bind was given.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.myclients.R;

public final class ClientAppointmentsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAppointments;

  @NonNull
  public final TextView txtNoAppointments;

  private ClientAppointmentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAppointments,
      @NonNull TextView txtNoAppointments) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvAppointments = rvAppointments;
    this.txtNoAppointments = txtNoAppointments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate(inflater, null, false): no parent supplies layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.client_appointments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAppointmentsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was not
    // found. If both the RecyclerView and the TextView are missing, the message reports
    // rv_appointments.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_appointments;
      RecyclerView rvAppointments = ViewBindings.findChildViewById(rootView, id);
      if (rvAppointments == null) {
        break missingId;
      }

      id = R.id.txt_no_appointments;
      TextView txtNoAppointments = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAppointments == null) {
        break missingId;
      }

      return new ClientAppointmentsFragmentBinding((ConstraintLayout) rootView, progressBar,
          rvAppointments, txtNoAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of the three public fields, since a binding with a
    // null view is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
