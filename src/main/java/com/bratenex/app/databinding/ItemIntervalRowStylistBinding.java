/*
 * Inflates or wraps the item_interval_row_stylist layout and exposes its RelativeLayout root, four
 * TextViews and two plain Views as final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order. It either builds the object through the private constructor
 * or throws on the first id it cannot find, so every instance holds non-null references that never
 * change.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ItemIntervalRowStylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ItemIntervalRowStylistBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvBook,
      @NonNull TextView tvFrom, @NonNull TextView tvMinutes, @NonNull TextView tvTo,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.tvBook = tvBook;
    this.tvFrom = tvFrom;
    this.tvMinutes = tvMinutes;
    this.tvTo = tvTo;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntervalRowStylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntervalRowStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent is only used for layout params; adding
    // happens below. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_interval_row_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntervalRowStylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first view not found.
    // For example, with tv_minutes and tv_to both absent, the checks stop at tv_minutes and only
    // that name is reported.
    missingId: {
      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-id message.
      return new ItemIntervalRowStylistBinding((RelativeLayout) rootView, tvBook, tvFrom, tvMinutes,
          tvTo, v1, v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID: com.bratenex.app:id/tv_book",
    // using the XML id rather than the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
