/*
 * Wraps the install_rmb_dialog_fragment layout, a LinearLayout root with no child views bound by
 * id, so the binding only provides getRoot. The inflate overloads build the tree and hand it to
 * bind, which checks for null and casts.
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

/**
 * A view binding for InstallRmbDialogFragmentBinding
 */
public final class InstallRmbDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InstallRmbDialogFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallRmbDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallRmbDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.install_rmb_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallRmbDialogFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
    // null root would become a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are made, so the only failure left is a ClassCastException if the root is not a
    // LinearLayout.
    return new InstallRmbDialogFragmentBinding((LinearLayout) rootView);
  }
}
