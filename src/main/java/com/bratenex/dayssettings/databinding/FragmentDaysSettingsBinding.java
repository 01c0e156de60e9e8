/*
 * Binds the fragment_days_settings layout, whose LinearLayout root holds two TextViews with the
 * ids blockout and unblock. inflate creates the tree and hands it to bind. bind finds both
 * children by id, checking blockout before unblock, and either returns a binding or throws for the
 * first missing id.
 */
package com.bratenex.dayssettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.dayssettings.R;

public final class FragmentDaysSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView blockout;

  @NonNull
  public final TextView unblock;

  private FragmentDaysSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView blockout,
      @NonNull TextView unblock) {
    this.rootView = rootView;
    this.blockout = blockout;
    this.unblock = unblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaysSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the new root itself; addView below attaches
    // only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_days_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blockout;
      TextView blockout = ViewBindings.findChildViewById(rootView, id);
      if (blockout == null) {
        break missingId;
      }

      id = R.id.unblock;
      TextView unblock = ViewBindings.findChildViewById(rootView, id);
      if (unblock == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, otherwise this cast throws ClassCastException even
      // though both children were found.
      return new FragmentDaysSettingsBinding((LinearLayout) rootView, blockout, unblock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example one ending in ":id/unblock" when
    // only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
