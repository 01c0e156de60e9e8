/*
 * Binds layout_stylist_no_appointments: a RelativeLayout root and two required Buttons, clients
 * and goToServices. inflate builds the tree and passes its root to bind. bind looks up clients,
 * then goToServices, and returns the binding or throws naming the first id absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class LayoutStylistNoAppointmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clients;

  @NonNull
  public final Button goToServices;

  /**
   * Both arguments are Buttons, so the order must match bind's call or the fields would silently
   * swap.
   */
  private LayoutStylistNoAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button clients, @NonNull Button goToServices) {
    this.rootView = rootView;
    this.clients = clients;
    this.goToServices = goToServices;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStylistNoAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStylistNoAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_stylist_no_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStylistNoAppointmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // If both buttons are missing, only clients is named, since lookups stop at the first null.
      id = R.id.clients;
      Button clients = ViewBindings.findChildViewById(rootView, id);
      if (clients == null) {
        break missingId;
      }

      id = R.id.goToServices;
      Button goToServices = ViewBindings.findChildViewById(rootView, id);
      if (goToServices == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout.
      return new LayoutStylistNoAppointmentsBinding((RelativeLayout) rootView, clients,
          goToServices);
    }
    // Turns the failing id into its package:id/entry name, e.g. ending in :id/goToServices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
