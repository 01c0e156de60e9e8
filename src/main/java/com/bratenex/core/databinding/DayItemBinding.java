/*
 * Holds typed references to the three children of the day_item layout, so callers can set the date
 * text and handle taps on the clock and delete icons without looking up IDs. Both inflate
 * overloads load the layout and pass its root to bind. bind resolves each child by ID in a fixed
 * order and builds the binding only when all three are found. bind can also be called directly on
 * a view that already contains this layout.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * A row of the blocked or exception days list: date, clock and delete.
 */
public final class DayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dayItemClock;

  @NonNull
  public final TextView dayItemDate;

  @NonNull
  public final ImageView dayItemDelete;

  private DayItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dayItemClock,
      @NonNull TextView dayItemDate, @NonNull ImageView dayItemDelete) {
    this.rootView = rootView;
    this.dayItemClock = dayItemClock;
    this.dayItemDate = dayItemDate;
    this.dayItemDelete = dayItemDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater uses the parent only for
    // layout parameters. addView then attaches the root only when attachToParent is true, and bind
    // always receives the inflated root itself. Passing true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID before searching. When a view is missing, the break leaves id
    // naming that view, so the first absent one in the order clock, date, delete is reported.
    missingId: {
      id = R.id.day_item_clock;
      ImageView dayItemClock = ViewBindings.findChildViewById(rootView, id);
      if (dayItemClock == null) {
        break missingId;
      }

      id = R.id.day_item_date;
      TextView dayItemDate = ViewBindings.findChildViewById(rootView, id);
      if (dayItemDate == null) {
        break missingId;
      }

      id = R.id.day_item_delete;
      ImageView dayItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (dayItemDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of another type throws
      // ClassCastException here, after all three children were found.
      return new DayItemBinding((LinearLayout) rootView, dayItemClock, dayItemDate, dayItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
