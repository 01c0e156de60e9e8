/*
 * Binds a time-interval row layout, rooted at a ConstraintLayout, to its booking button, two text
 * views and an inner ConstraintLayout. inflate creates the row, attaches it to parent only on
 * request, and hands it to bind. bind looks up the four children in a fixed order and either
 * builds the binding or throws, naming the first missing id.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

public final class TimeIntervalViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final TextView textInterval;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView timeInterval;

  private TimeIntervalViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bookNow, @NonNull TextView textInterval,
      @NonNull ConstraintLayout textLayout, @NonNull TextView timeInterval) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.textInterval = textInterval;
    this.textLayout = textLayout;
    this.timeInterval = timeInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIntervalViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the row is created without a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeIntervalViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. The addView below does any
    // attaching and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.time_interval_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIntervalViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // If both textInterval and timeInterval are missing, the check for textInterval runs first
      // and its id is the one reported.
      id = R.id.bookNow;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.textInterval;
      TextView textInterval = ViewBindings.findChildViewById(rootView, id);
      if (textInterval == null) {
        break missingId;
      }

      id = R.id.textLayout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.timeInterval;
      TextView timeInterval = ViewBindings.findChildViewById(rootView, id);
      if (timeInterval == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching getRoot's return
      // type; any other root throws ClassCastException.
      return new TimeIntervalViewHolderBinding((ConstraintLayout) rootView, bookNow, textInterval,
          textLayout, timeInterval);
    }
    // Because id is reassigned before each lookup, it holds the failing view's id here; a missing
    // bookNow yields a message ending in "id/bookNow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
