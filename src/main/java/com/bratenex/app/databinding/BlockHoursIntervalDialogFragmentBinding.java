/*
 * Binds the block-hours interval dialog layout, a RelativeLayout root with two Buttons and a title
 * TextView, to typed fields. Both inflate overloads end in bind, which finds endTo, startFrom and
 * the title in that order and returns an instance only when all three exist, otherwise throwing
 * with the first missing id's name.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class BlockHoursIntervalDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button endTo;

  @NonNull
  public final Button startFrom;

  @NonNull
  public final TextView tvBlockIntervalTitle;

  private BlockHoursIntervalDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button endTo, @NonNull Button startFrom, @NonNull TextView tvBlockIntervalTitle) {
    this.rootView = rootView;
    this.endTo = endTo;
    this.startFrom = startFrom;
    this.tvBlockIntervalTitle = tvBlockIntervalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockHoursIntervalDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockHoursIntervalDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on attachToRoot being false; bind casts
    // that root to RelativeLayout.
    View root = inflater.inflate(R.layout.block_hours_interval_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockHoursIntervalDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block skips the constructor and reaches the error path with id still
    // set to the last lookup.
    missingId: {
      id = R.id.endTo;
      Button endTo = ViewBindings.findChildViewById(rootView, id);
      if (endTo == null) {
        break missingId;
      }

      id = R.id.startFrom;
      Button startFrom = ViewBindings.findChildViewById(rootView, id);
      if (startFrom == null) {
        break missingId;
      }

      id = R.id.tv_block_interval_title;
      TextView tvBlockIntervalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockIntervalTitle == null) {
        break missingId;
      }

      // Example: if endTo exists but startFrom does not, the break happens with id equal to
      // R.id.startFrom, and the title is never looked up.
      return new BlockHoursIntervalDialogFragmentBinding((RelativeLayout) rootView, endTo,
          startFrom, tvBlockIntervalTitle);
    }
    // getResourceName resolves the id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
