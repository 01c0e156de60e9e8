/*
 * Wraps the item_service_header layout and exposes its ConstraintLayout root, a plain View and a
 * TextView. inflate builds the tree and passes it to bind. bind checks heder_line then title and
 * builds the holder only when both are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ItemServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class under heder_line passes the check.
   */
  @NonNull
  public final View hederLine;

  @NonNull
  public final TextView title;

  private ItemServiceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View hederLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.hederLine = hederLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView handles it, and a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.heder_line;
      View hederLine = ViewBindings.findChildViewById(rootView, id);
      if (hederLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a non-ConstraintLayout root throws a
      // ClassCastException here.
      return new ItemServiceHeaderBinding((ConstraintLayout) rootView, hederLine, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
