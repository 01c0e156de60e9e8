/*
 * Holds typed references to the two child views of the rv_colors_item layout, a CardView and an
 * ImageView, under its RelativeLayout root. bind resolves both ids and builds the binding, or
 * throws naming the first id it could not find. inflate only creates the layout and delegates to
 * bind.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class RvColorsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView colorView;

  @NonNull
  public final ImageView ivCircle;

  private RvColorsItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView colorView,
      @NonNull ImageView ivCircle) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.ivCircle = ivCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvColorsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvColorsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rv_colors_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvColorsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If colorView is missing, the block breaks before iv_circle is looked up, so only colorView
      // is reported even when both are absent.
      id = R.id.colorView;
      CardView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      return new RvColorsItemBinding((RelativeLayout) rootView, colorView, ivCircle);
    }
    // Converting id to its resource name gives the exception message a readable view name instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
