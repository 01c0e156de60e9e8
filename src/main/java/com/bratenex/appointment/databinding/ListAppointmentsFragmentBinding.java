/*
 * Gives typed access to the list_appointments_fragment layout: a ProgressBar, a RecyclerView and a
 * TextView under a ConstraintLayout root. Either inflate overload inflates the layout and hands
 * its root to bind, or a caller binds a root inflated elsewhere. bind checks the three ids in
 * order and throws naming the first one missing; otherwise it returns an instance holding all four
 * views.
 */
package com.bratenex.appointment.databinding;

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

import com.bratenex.appointment.R;

public final class ListAppointmentsFragmentBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout, and bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the resource id tv_no_appointments; the field name is its camel-case form.
   */
  @NonNull
  public final TextView tvNoAppointments;

  private ListAppointmentsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoAppointments) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvNoAppointments = tvNoAppointments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAppointmentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. The later addView is what
    // attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_appointments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAppointmentsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // This layout uses the id progressBar, while the create-appointment layout uses
      // progress_bar; each binding looks up the id its own layout declares.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last lookup; a break from here leaves id set to tv_no_appointments for the error message.
      id = R.id.tv_no_appointments;
      TextView tvNoAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppointments == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the given root has another type.
      return new ListAppointmentsFragmentBinding((ConstraintLayout) rootView, progressBar,
          recyclerView, tvNoAppointments);
    }
    // Builds the message from the full resource name of the first missing id, so the exception
    // identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
