/*
 * Holds typed references to the views of the fragment_optimize_appointment_scheduling layout: the
 * LinearLayout root and one SwitchCompat. Both inflate overloads end in bind. bind looks the
 * switch up by its ID, then either wraps the root or throws, so a finished binding never holds a
 * null view.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

public final class FragmentOptimizeAppointmentSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swActivateSchedulingOptimization;

  private FragmentOptimizeAppointmentSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat swActivateSchedulingOptimization) {
    this.rootView = rootView;
    this.swActivateSchedulingOptimization = swActivateSchedulingOptimization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptimizeAppointmentSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizeAppointmentSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params and the view is added by hand below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_optimize_appointment_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptimizeAppointmentSchedulingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, which names the
    // resource whose ID is left in id.
    missingId: {
      id = R.id.sw_activate_scheduling_optimization;
      SwitchCompat swActivateSchedulingOptimization = ViewBindings.findChildViewById(rootView, id);
      if (swActivateSchedulingOptimization == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentOptimizeAppointmentSchedulingBinding((LinearLayout) rootView, swActivateSchedulingOptimization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
