/*
 * Binds one row of the item_appointment_service_row layout, a RelativeLayout root holding a
 * Switch, two TextViews and a LinearLayout. Each inflate path ends in bind, which resolves the
 * four children in the order enable, name, price, top. bind returns a binding only when all four
 * are found; otherwise it throws a NullPointerException naming the first missing id. Each inflate
 * call builds a fresh tree and returns a new binding for it.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * A view binding for ItemAppointmentServiceRowBinding
 */
public final class ItemAppointmentServiceRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the framework Switch, not SwitchCompat; the layout's view must match this type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch enable;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * A LinearLayout found by id, separate from the RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout top;

  private ItemAppointmentServiceRowBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch enable, @NonNull TextView name, @NonNull TextView price,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.enable = enable;
    this.name = name;
    this.price = price;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this row's root rather than the parent;
    // addView attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appointment_service_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentServiceRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If enable and name exist but price does not, id is R.id.price at the break and top is never
    // looked up.
    missingId: {
      id = R.id.enable;
      Switch enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws if the root is not a
      // RelativeLayout.
      return new ItemAppointmentServiceRowBinding((RelativeLayout) rootView, enable, name, price,
          top);
    }
    // Converts the id that caused the break into its full resource name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
