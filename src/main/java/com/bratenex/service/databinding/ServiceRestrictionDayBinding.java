/*
 * Wraps the service_restriction_day layout, whose FrameLayout root holds a single TextView found
 * by id. inflate builds the tree and calls bind, which either returns a binding or throws a
 * NullPointerException naming the absent id.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.service.R;

public final class ServiceRestrictionDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView restrictedDay;

  private ServiceRestrictionDayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView restrictedDay) {
    this.rootView = rootView;
    this.restrictedDay = restrictedDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRestrictionDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRestrictionDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the FrameLayout root and not parent. Adding
    // to parent is done manually and needs parent to be non-null.
    View root = inflater.inflate(R.layout.service_restriction_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRestrictionDayBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break can only come from restricted_day, so on the error path id
    // always names that view.
    missingId: {
      id = R.id.restricted_day;
      TextView restrictedDay = ViewBindings.findChildViewById(rootView, id);
      if (restrictedDay == null) {
        break missingId;
      }

      // The root passed to bind must itself be a FrameLayout, or this cast throws. The TextView
      // must be a descendant of it, not the root.
      return new ServiceRestrictionDayBinding((FrameLayout) rootView, restrictedDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
