/*
 * Binds a service-restriction row: a LinearLayout root with a single restricted_day text view.
 * inflate creates the layout and passes it to bind, which requires that one child and throws
 * NullPointerException naming it when it is absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class RvServiceRestrictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView restrictedDay;

  /**
   * Private so that instances come only from bind, after the lookup succeeded.
   */
  private RvServiceRestrictionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView restrictedDay) {
    this.rootView = rootView;
    this.restrictedDay = restrictedDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvServiceRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvServiceRestrictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root for bind; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.rv_service_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvServiceRestrictionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block holds one lookup, so a break always leaves id at R.id.restricted_day and
    // the message always names that view.
    missingId: {
      id = R.id.restricted_day;
      TextView restrictedDay = ViewBindings.findChildViewById(rootView, id);
      if (restrictedDay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RvServiceRestrictionBinding((LinearLayout) rootView, restrictedDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
