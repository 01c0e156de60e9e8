/*
 * Wraps the item_requested_services layout with typed access to its RelativeLayout root and two
 * TextViews. inflate builds the tree and delegates to bind. bind requires both children and
 * reports the first absent one through a NullPointerException carrying its resource name.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ItemRequestedServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView serviceName;

  private ItemRequestedServicesBinding(@NonNull RelativeLayout rootView, @NonNull TextView percent,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.percent = percent;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_requested_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestedServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // percent is checked first, so if percent and service_name are both absent, only percent is
      // reported.
      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws a ClassCastException here instead of reaching
      // the missing-id path.
      return new ItemRequestedServicesBinding((RelativeLayout) rootView, percent, serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
