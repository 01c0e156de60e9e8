/*
 * Wraps the item_service_cat_section_header layout and exposes its ConstraintLayout root, an
 * ImageView, a TextView and a plain View. inflate creates the tree and bind finds each child in
 * the order iv_circle_cat, title, view2. bind returns an instance only if all three are present;
 * otherwise the first id it misses is named in a NullPointerException.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ItemServiceCatSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircleCat;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget class with id view2 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view2;

  private ItemServiceCatSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircleCat, @NonNull TextView title, @NonNull View view2) {
    this.rootView = rootView;
    this.ivCircleCat = ivCircleCat;
    this.title = title;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceCatSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceCatSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service_cat_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceCatSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so if iv_circle_cat and view2 are both missing, the error
      // names iv_circle_cat.
      id = R.id.iv_circle_cat;
      ImageView ivCircleCat = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws a ClassCastException.
      return new ItemServiceCatSectionHeaderBinding((ConstraintLayout) rootView, ivCircleCat, title,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
