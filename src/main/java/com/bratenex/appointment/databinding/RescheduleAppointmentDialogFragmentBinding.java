/*
 * Binds the reschedule dialog layout, whose root is a LinearLayout, to typed references for its
 * two CardViews. Either inflate builds the view tree and hands it to bind. bind looks up each card
 * by id and either returns a filled binding or throws, naming the first card it could not find.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

public final class RescheduleAppointmentDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvRescheduleRecurring;

  @NonNull
  public final CardView cvRescheduleThis;

  private RescheduleAppointmentDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvRescheduleRecurring, @NonNull CardView cvRescheduleThis) {
    this.rootView = rootView;
    this.cvRescheduleRecurring = cvRescheduleRecurring;
    this.cvRescheduleThis = cvRescheduleThis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleAppointmentDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleAppointmentDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching happens
    // only through the explicit addView below, which means attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.reschedule_appointment_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleAppointmentDialogFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cv_reschedule_recurring;
      CardView cvRescheduleRecurring = ViewBindings.findChildViewById(rootView, id);
      if (cvRescheduleRecurring == null) {
        break missingId;
      }

      id = R.id.cv_reschedule_this;
      CardView cvRescheduleThis = ViewBindings.findChildViewById(rootView, id);
      if (cvRescheduleThis == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both cards were already found.
      return new RescheduleAppointmentDialogFragmentBinding((LinearLayout) rootView,
          cvRescheduleRecurring, cvRescheduleThis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
