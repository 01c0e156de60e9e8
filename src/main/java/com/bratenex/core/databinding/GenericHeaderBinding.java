/*
 * Gives typed access to the two text views of the generic_header layout and to its root. The root
 * is exposed a second time as the public parentView. The inflate overloads load the layout and
 * hand the root to bind, which checks that both texts exist before building the binding.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * A header with a left and a right text.
 */
public final class GenericHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView txtL;

  @NonNull
  public final TextView txtR;

  private GenericHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentView, @NonNull TextView txtL, @NonNull TextView txtR) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.txtL = txtL;
    this.txtR = txtR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root is returned as is. The parent is
    // changed only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.generic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root itself serves as parentView, so no ID lookup is needed for it. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout, before either text view
      // is checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      // If txt_l is missing, id still holds its ID when the block is left. The exception then
      // names txt_l, and txt_r is never looked up.
      id = R.id.txt_l;
      TextView txtL = ViewBindings.findChildViewById(rootView, id);
      if (txtL == null) {
        break missingId;
      }

      id = R.id.txt_r;
      TextView txtR = ViewBindings.findChildViewById(rootView, id);
      if (txtR == null) {
        break missingId;
      }

      return new GenericHeaderBinding((ConstraintLayout) rootView, parentView, txtL, txtR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
