/*
 * Binds one service row layout, rooted at a ConstraintLayout, to its quantity spinner, name and
 * price texts, switch, and the layouts around them. inflate creates the row, optionally attaches
 * it to parent, and passes it to bind. bind fills every field or throws on the first child it
 * cannot find. Unlike the other fields, parentLayout comes from the root itself rather than from a
 * child lookup.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

public final class ServiceViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final Spinner qtySpinner;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePrice;

  @NonNull
  public final SwitchCompat serviceSwitch;

  @NonNull
  public final LinearLayout switchLayout;

  private ServiceViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLayout, @NonNull Spinner qtySpinner,
      @NonNull ConstraintLayout serviceContainer, @NonNull TextView serviceName,
      @NonNull TextView servicePrice, @NonNull SwitchCompat serviceSwitch,
      @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.qtySpinner = qtySpinner;
    this.serviceContainer = serviceContainer;
    this.serviceName = serviceName;
    this.servicePrice = servicePrice;
    this.serviceSwitch = serviceSwitch;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the row is built detached and without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.service_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceViewholderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // parentLayout is the root itself, cast rather than looked up, so it never reaches the
      // missing-view path and is the same object getRoot returns. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException before any lookup runs.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Six child lookups follow in a fixed order; if both serviceName and switchLayout are
      // missing, the message names serviceName.
      id = R.id.qtySpinner;
      Spinner qtySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qtySpinner == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicePrice;
      TextView servicePrice = ViewBindings.findChildViewById(rootView, id);
      if (servicePrice == null) {
        break missingId;
      }

      id = R.id.serviceSwitch;
      SwitchCompat serviceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (serviceSwitch == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same view, so it cannot fail once parentLayout's
      // cast has succeeded.
      return new ServiceViewholderBinding((ConstraintLayout) rootView, parentLayout, qtySpinner,
          serviceContainer, serviceName, servicePrice, serviceSwitch, switchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
