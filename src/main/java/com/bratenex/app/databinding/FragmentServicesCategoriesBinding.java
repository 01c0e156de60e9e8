/*
 * Binds the fragment_services_categories layout, whose root is a LinearLayout, to seven views: a
 * button, a TextInputLayout, a TextInputEditText, a NestedScrollView, two RecyclerViews and a
 * TextView. inflate hands the inflated root to bind, which looks up the ids in a fixed order and
 * constructs the binding only if all of them are found. Otherwise bind throws a
 * NullPointerException naming the first missing id. The root is reachable only through getRoot; no
 * field repeats it.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentServicesCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final NestedScrollView nsvScrollParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to create an instance, and it runs only after all seven views
   * are found.
   */
  private FragmentServicesCategoriesBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextInputLayout inputLayoutName, @NonNull TextInputEditText name,
      @NonNull NestedScrollView nsvScrollParent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvColors, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.inputLayoutName = inputLayoutName;
    this.name = name;
    this.nsvScrollParent = nsvScrollParent;
    this.recyclerView = recyclerView;
    this.rvColors = rvColors;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes only layout params, and attach is always false here. That way the
    // returned view is the inflated root, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_services_categories, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesCategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Ids are checked in the listed order, and later lookups are skipped once one returns null.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.name;
      // findChildViewById searches the root's descendants at any depth, so name is found whether
      // or not it sits inside input_layout_name.
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_parent;
      NestedScrollView nsvScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollParent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      // Both RecyclerViews have the same type and differ only in id, so a layout that swaps
      // recyclerView and rv_colors still binds without error.
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is reached only after all seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new FragmentServicesCategoriesBinding((LinearLayout) rootView, add, inputLayoutName,
          name, nsvScrollParent, recyclerView, rvColors, title);
    }
    // getResourceName gives the full id name, so a missing rv_colors produces a message ending in
    // ":id/rv_colors".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
