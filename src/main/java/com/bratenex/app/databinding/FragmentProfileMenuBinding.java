/*
 * Binds the fragment_profile_menu layout, whose root must be a LinearLayout, to its single
 * RecyclerView. Either inflate overload delegates to bind, which looks up rv_profile_menu and
 * throws if it is absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentProfileMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvProfileMenu;

  private FragmentProfileMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvProfileMenu) {
    this.rootView = rootView;
    this.rvProfileMenu = rvProfileMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params. Attaching is done separately so that the inflated root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_profile_menu, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_profile_menu;
      RecyclerView rvProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileMenu == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when rv_profile_menu exists; a root of another type
      // fails here with ClassCastException.
      return new FragmentProfileMenuBinding((LinearLayout) rootView, rvProfileMenu);
    }
    // With only one lookup, the message always names rv_profile_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
