/*
 * Binds a service row layout: a LinearLayout root with name, price and description TextViews, an
 * enable SwitchCompat, a quantity Spinner, a service ImageView and two ConstraintLayouts. inflate
 * builds the tree from R.layout.view_holder_service and calls bind. bind resolves the eight
 * children by id in alphabetical field order and builds the instance only if all of them are
 * present. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class ViewHolderServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchCompat enable;

  @NonNull
  public final ConstraintLayout imageAndDescription;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final Spinner qtySpinner;

  /**
   * Found under R.id.service_image; the field name drops the underscore.
   */
  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final ConstraintLayout titleAndPrice;

  /**
   * Takes eight views in bind's order; name, price and description share the TextView type, so
   * their positions must match bind's call or they would silently swap.
   */
  private ViewHolderServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull SwitchCompat enable, @NonNull ConstraintLayout imageAndDescription,
      @NonNull TextView name, @NonNull TextView price, @NonNull Spinner qtySpinner,
      @NonNull ImageView serviceImage, @NonNull ConstraintLayout titleAndPrice) {
    this.rootView = rootView;
    this.description = description;
    this.enable = enable;
    this.imageAndDescription = imageAndDescription;
    this.name = name;
    this.price = price;
    this.qtySpinner = qtySpinner;
    this.serviceImage = serviceImage;
    this.titleAndPrice = titleAndPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, the root that bind cast.
    return rootView;
  }

  @NonNull
  public static ViewHolderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.view_holder_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderServiceBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Example: if only qtySpinner is missing, description through price are found, the break fires
    // with id at R.id.qtySpinner, and serviceImage and titleAndPrice are never looked up.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.enable;
      SwitchCompat enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.imageAndDescription;
      ConstraintLayout imageAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageAndDescription == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qtySpinner;
      Spinner qtySpinner = ViewBindings.findChildViewById(rootView, id);
      if (qtySpinner == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.titleAndPrice;
      ConstraintLayout titleAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (titleAndPrice == null) {
        break missingId;
      }

      return new ViewHolderServiceBinding((LinearLayout) rootView, description, enable,
          imageAndDescription, name, price, qtySpinner, serviceImage, titleAndPrice);
    }
    // Reached only through a break; getResourceName renders the stored id as package:type/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
