/*
 * Binds the hoursviewholder layout, a LinearLayout root with a single TextView, hourTitle. Both a
 * fresh inflation and an existing tree go through bind. bind either finds hourTitle and returns
 * the binding or throws a NullPointerException carrying that id's resource name.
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

/**
 * A view binding for HoursviewholderBinding
 */
public final class HoursviewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; bind guarantees it is non-null.
   */
  @NonNull
  public final TextView hourTitle;

  private HoursviewholderBinding(@NonNull LinearLayout rootView, @NonNull TextView hourTitle) {
    this.rootView = rootView;
    this.hourTitle = hourTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoursviewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoursviewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root; addView attaches
    // it afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.hoursviewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoursviewholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, the break can only carry R.id.hourTitle into the exception.
    missingId: {
      id = R.id.hourTitle;
      TextView hourTitle = ViewBindings.findChildViewById(rootView, id);
      if (hourTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HoursviewholderBinding((LinearLayout) rootView, hourTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
