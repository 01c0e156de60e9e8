/*
 * Exposes the date title and the two hour buttons of the hours_interval_dialog layout as typed
 * fields, so the dialog can fill the title and attach click handlers to the start and end buttons.
 * Inflating loads the layout and calls bind. bind resolves the three views by ID and fails with a
 * NullPointerException naming the first one that is absent.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * The date and the from/to hour buttons of HoursIntervalDialogFragment.
 */
public final class HoursIntervalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button endTo;

  @NonNull
  public final Button startFrom;

  @NonNull
  public final TextView tvDateTitle;

  private HoursIntervalDialogBinding(@NonNull LinearLayout rootView, @NonNull Button endTo,
      @NonNull Button startFrom, @NonNull TextView tvDateTitle) {
    this.rootView = rootView;
    this.endTo = endTo;
    this.startFrom = startFrom;
    this.tvDateTitle = tvDateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursIntervalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursIntervalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent only on request. The returned
    // binding's getRoot is therefore the layout root, never the parent.
    View root = inflater.inflate(R.layout.hours_interval_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursIntervalDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order end_to, start_from, tv_date_title. For a layout lacking both
    // buttons the message names end_to, because the first failed lookup leaves the block while id
    // still holds that value.
    missingId: {
      id = R.id.end_to;
      Button endTo = ViewBindings.findChildViewById(rootView, id);
      if (endTo == null) {
        break missingId;
      }

      id = R.id.start_from;
      Button startFrom = ViewBindings.findChildViewById(rootView, id);
      if (startFrom == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      return new HoursIntervalDialogBinding((LinearLayout) rootView, endTo, startFrom, tvDateTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This point
    // is reached only through a break, and id is set before every break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
