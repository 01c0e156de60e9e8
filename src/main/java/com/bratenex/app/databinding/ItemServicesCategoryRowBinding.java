/*
 * Binds the item_services_category_row layout. Its root LinearLayout contains a SwipeLayout from
 * the daimajia swipe library, a bottom wrapper, a delete button, a Switch, two images, a name text
 * view and an inner layout. Callers get the binding either from inflate, which inflates the layout
 * and then calls bind, or from bind directly on an existing view. bind resolves all eight children
 * by id in a fixed order and returns a holder only when every one is present.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.bratenex.app.R;

public final class ItemServicesCategoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button deleteCategory;

  @NonNull
  public final ImageView drawable;

  @NonNull
  public final Switch enable;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final SwipeLayout swipeRevealLayout;

  private ItemServicesCategoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button deleteCategory,
      @NonNull ImageView drawable, @NonNull Switch enable, @NonNull ImageView ivCircle,
      @NonNull TextView name, @NonNull LinearLayout parentLayout,
      @NonNull SwipeLayout swipeRevealLayout) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.deleteCategory = deleteCategory;
    this.drawable = drawable;
    this.enable = enable;
    this.ivCircle = ivCircle;
    this.name = name;
    this.parentLayout = parentLayout;
    this.swipeRevealLayout = swipeRevealLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesCategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and attaches nothing, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesCategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so this call returns the row root
    // and the addView below does the attaching. parent still supplies the layout params type.
    View root = inflater.inflate(R.layout.item_services_category_row, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesCategoryRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are checked in the order listed, and only the first missing one is reported. For
    // example, a row lacking both enable and name reports enable.
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.deleteCategory;
      Button deleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (deleteCategory == null) {
        break missingId;
      }

      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      id = R.id.enable;
      // The found view is cast to Switch on assignment, so a different view class under this id
      // throws ClassCastException rather than breaking out.
      Switch enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      // The SwipeLayout class comes from the swipe library, so the view under this id must be that
      // class or a subclass, or the assignment throws ClassCastException.
      SwipeLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      return new ItemServicesCategoryRowBinding((LinearLayout) rootView, bottomWrapper,
          deleteCategory, drawable, enable, ivCircle, name, parentLayout, swipeRevealLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
