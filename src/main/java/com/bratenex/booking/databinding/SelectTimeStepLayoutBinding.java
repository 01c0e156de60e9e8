/*
 * Binds the time-step layout: a LinearLayout root with a fullyBooked TextView and a RecyclerView
 * of hours. inflate builds the views from R.layout.select_time_step_layout and delegates to bind,
 * which finds both by id. The constructor is private and only bind calls it, so each instance
 * holds two non-null views from the same root.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class SelectTimeStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullyBooked;

  @NonNull
  public final RecyclerView hoursRecyclerView;

  private SelectTimeStepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullyBooked, @NonNull RecyclerView hoursRecyclerView) {
    this.rootView = rootView;
    this.fullyBooked = fullyBooked;
    this.hoursRecyclerView = hoursRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned typed as LinearLayout, the same object bind cast and passed in.
    return rootView;
  }

  @NonNull
  public static SelectTimeStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.select_time_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeStepLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // fullyBooked is checked before hoursRecyclerView, so when both are absent the exception names
    // fullyBooked.
    missingId: {
      id = R.id.fullyBooked;
      TextView fullyBooked = ViewBindings.findChildViewById(rootView, id);
      if (fullyBooked == null) {
        break missingId;
      }

      id = R.id.hoursRecyclerView;
      RecyclerView hoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecyclerView == null) {
        break missingId;
      }

      return new SelectTimeStepLayoutBinding((LinearLayout) rootView, fullyBooked,
          hoursRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
