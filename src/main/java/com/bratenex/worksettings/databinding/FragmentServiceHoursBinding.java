/*
 * Holds typed references to the views of the fragment_service_hours layout: the LinearLayout root
 * and the rvBusinessHour RecyclerView. Both inflate overloads inflate the layout and pass it to
 * bind. bind returns a binding only when the RecyclerView is found and throws otherwise, so a
 * binding never holds a null view.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

public final class FragmentServiceHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBusinessHour;

  private FragmentServiceHoursBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBusinessHour) {
    this.rootView = rootView;
    this.rvBusinessHour = rvBusinessHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_service_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceHoursBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control breaks out to the shared error path, which turns the ID into
    // its resource name for the exception text.
    missingId: {
      id = R.id.rv_business_hour;
      RecyclerView rvBusinessHour = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessHour == null) {
        break missingId;
      }

      return new FragmentServiceHoursBinding((LinearLayout) rootView, rvBusinessHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
