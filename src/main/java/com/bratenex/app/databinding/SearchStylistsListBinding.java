/*
 * Wraps the search_stylists_list layout, which exposes no child views, only its ConstraintLayout
 * root through getRoot. inflate builds the view and passes it to bind, which just checks the root
 * and casts it.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bratenex.app.R;

public final class SearchStylistsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SearchStylistsListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStylistsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchStylistsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutRes = R.layout.search_stylists_list;
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStylistsListBinding bind(@NonNull View rootView) {
    // No child ids are looked up, so the only lookup failure here is a null root, which throws
    // NullPointerException naming the parameter. A root that is not a ConstraintLayout fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchStylistsListBinding((ConstraintLayout) rootView);
  }
}
