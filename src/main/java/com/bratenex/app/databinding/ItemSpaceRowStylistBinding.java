/*
 * Wraps the item_space_row_stylist layout, which has no child views bound by id, so the binding
 * only holds and returns its root LinearLayout.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratenex.app.R;

public final class ItemSpaceRowStylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSpaceRowStylistBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceRowStylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceRowStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. addView below attaches it only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_space_row_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceRowStylistBinding bind(@NonNull View rootView) {
    // With no children to look up, bind's only checks are this null test and the cast below. The
    // cast throws ClassCastException for any root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSpaceRowStylistBinding((LinearLayout) rootView);
  }
}
