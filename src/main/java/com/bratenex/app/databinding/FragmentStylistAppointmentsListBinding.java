/*
 * Binds the three child views of the fragment_stylist_appointments_list layout (a progress bar, a
 * list and a no-appointments text) to final fields under a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind. bind looks up each id in order and throws a
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding through
 * the private constructor.
 */
package com.bratenex.app.databinding;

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

import com.bratenex.app.R;

public final class FragmentStylistAppointmentsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoAppointments;

  private FragmentStylistAppointmentsListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentStylistAppointmentsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistAppointmentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params, but attaching is done by hand, so the
    // returned root is the layout's own view rather than the parent. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stylist_appointments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistAppointmentsListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view. For example,
    // if progressBar and recyclerView are found but tv_no_appointments is not, the message names
    // tv_no_appointments.
    missingId: {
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

      id = R.id.tv_no_appointments;
      TextView tvNoAppointments = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAppointments == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout. It runs only
      // after all three child lookups succeed, so a missing child is reported before a wrong root
      // type.
      return new FragmentStylistAppointmentsListBinding((ConstraintLayout) rootView, progressBar,
          recyclerView, tvNoAppointments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
