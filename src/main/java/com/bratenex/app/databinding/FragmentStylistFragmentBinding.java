/*
 * Wraps the fragment_stylist_fragment layout, whose root is a LinearLayout with no child views
 * bound by ID, so the binding holds only that root. The inflate overloads build the tree and pass
 * it to bind, which checks for null and wraps it.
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

public final class FragmentStylistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentStylistFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stylist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistFragmentBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView"; a non-null root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentStylistFragmentBinding((LinearLayout) rootView);
  }
}
