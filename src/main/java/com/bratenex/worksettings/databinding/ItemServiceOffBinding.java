/*
 * Binds R.layout.item_service_off, whose root is a FrameLayout, to a binding that exposes a single
 * SwitchCompat. inflate builds the layout and passes the root to bind, which finds the switch or
 * throws a NullPointerException naming its id.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

public final class ItemServiceOffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat switchService;

  /**
   * The constructor is private; bind is its only caller and passes a switch it has already checked
   * against null.
   */
  private ItemServiceOffBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat switchService) {
    this.rootView = rootView;
    this.switchService = switchService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.item_service_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceOffBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup in the block, id is always R.id.switch_service when the break is taken.
    missingId: {
      id = R.id.switch_service;
      SwitchCompat switchService = ViewBindings.findChildViewById(rootView, id);
      if (switchService == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemServiceOffBinding((FrameLayout) rootView, switchService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
