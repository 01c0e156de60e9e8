/*
 * Wraps a profile menu spacer row with no child views, so the binding keeps only its root as a
 * plain View and bind accepts a root of any view type.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratenex.app.R;

public final class RvProfileMenuSpaceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RvProfileMenuSpaceItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProfileMenuSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProfileMenuSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the spacer itself because attachToRoot is false; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_profile_menu_space_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProfileMenuSpaceItemBinding bind(@NonNull View rootView) {
    // With nothing to look up, bind only rejects a null root before wrapping it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RvProfileMenuSpaceItemBinding(rootView);
  }
}
