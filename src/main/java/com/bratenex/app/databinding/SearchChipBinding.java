/*
 * Holds the search_chip layout, whose ConstraintLayout root contains a single Chip with id
 * chip_search. The inflate overloads inflate the layout and hand the root to bind, which finds the
 * chip and either builds the binding or throws if the chip is absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.bratenex.app.R;

public final class SearchChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipSearch;

  private SearchChipBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipSearch) {
    this.rootView = rootView;
    this.chipSearch = chipSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutRes = R.layout.search_chip;
    // Inflating against the parent without attaching keeps the parent's layout params on root.
    // addView then attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChipBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.chip_search;
      // findChildViewById searches the views below rootView. A null result jumps out of the
      // labeled block to the error path, with id naming chip_search.
      Chip chipSearch = ViewBindings.findChildViewById(rootView, id);
      if (chipSearch == null) {
        break missingId;
      }

      return new SearchChipBinding((ConstraintLayout) rootView, chipSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
