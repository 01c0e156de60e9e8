/*
 * Binds the service-step layout, a LinearLayout holding a RecyclerView and a continue Button.
 * Either inflate overload creates the tree from R.layout.select_services_step_layout and calls
 * bind, and bind can also wrap a root the caller has already inflated. The lookups in bind run in
 * declaration order, and an instance is built only once both views are found.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class SelectServicesStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryServicesRecyclerView;

  @NonNull
  public final Button selectServiceContinueButton;

  private SelectServicesStepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryServicesRecyclerView,
      @NonNull Button selectServiceContinueButton) {
    this.rootView = rootView;
    this.categoryServicesRecyclerView = categoryServicesRecyclerView;
    this.selectServiceContinueButton = selectServiceContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectServicesStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServicesStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_services_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServicesStepLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The RecyclerView is checked first, so when both views are absent the message names
    // categoryServicesRecyclerView.
    missingId: {
      id = R.id.categoryServicesRecyclerView;
      RecyclerView categoryServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectServiceContinueButton;
      Button selectServiceContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceContinueButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type makes it throw
      // ClassCastException.
      return new SelectServicesStepLayoutBinding((LinearLayout) rootView,
          categoryServicesRecyclerView, selectServiceContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
