/*
 * Binds one inflated item_stylist_service layout: a LinearLayout root plus eleven typed
 * descendants. These include a framework Switch, a plain EditText, and three TextInputLayout and
 * three TextInputEditText fields. inflate builds the tree and passes its root to bind; bind can
 * also be called on an existing tree. bind looks up every id in order and either constructs the
 * object with all references non-null or throws naming the first missing id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class ItemStylistServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteService;

  /**
   * Typed as a plain EditText, unlike name, price and price1, so code treating all four alike can
   * rely only on EditText methods.
   */
  @NonNull
  public final EditText duration;

  /**
   * The framework android.widget.Switch class, so listener and styling code must target this type.
   */
  @NonNull
  public final Switch enable;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPrice;

  @NonNull
  public final TextInputLayout inputLayoutPrice2;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputEditText price1;

  /**
   * Typed as the com.chauthai SwipeRevealLayout, a different class from the SwipeLayout held under
   * the same field name in ItemStylistNewBinding; both are found through the shared
   * R.id.swipeRevealLayout constant.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final LinearLayout top;

  /**
   * Called only from bind once every lookup returned a view. name, price and price1 share a type,
   * as do the three layouts, so the order here must match bind's call or fields would silently
   * point at the wrong inputs.
   */
  private ItemStylistServiceBinding(@NonNull LinearLayout rootView, @NonNull Button deleteService,
      @NonNull EditText duration, @NonNull Switch enable, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPrice, @NonNull TextInputLayout inputLayoutPrice2,
      @NonNull TextInputEditText name, @NonNull TextInputEditText price,
      @NonNull TextInputEditText price1, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.deleteService = deleteService;
    this.duration = duration;
    this.enable = enable;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPrice = inputLayoutPrice;
    this.inputLayoutPrice2 = inputLayoutPrice2;
    this.name = name;
    this.price = price;
    this.price1 = price1;
    this.swipeRevealLayout = swipeRevealLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylistServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylistServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, which bind needs; parent is
    // still used to build the root's LayoutParams and is added to by hand below.
    View root = inflater.inflate(R.layout.item_stylist_service, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylistServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null, so only one missing id is reported per call even when
      // several are absent.
      id = R.id.deleteService;
      Button deleteService = ViewBindings.findChildViewById(rootView, id);
      if (deleteService == null) {
        break missingId;
      }

      id = R.id.duration;
      EditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.enable;
      Switch enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      id = R.id.input_layout_price;
      TextInputLayout inputLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPrice == null) {
        break missingId;
      }

      id = R.id.input_layout_price2;
      TextInputLayout inputLayoutPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPrice2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextInputEditText price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.swipeRevealLayout;
      SwipeRevealLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // A top element other than LinearLayout causes a ClassCastException here, after all lookups
      // have passed.
      return new ItemStylistServiceBinding((LinearLayout) rootView, deleteService, duration, enable,
          inputLayoutName, inputLayoutPrice, inputLayoutPrice2, name, price, price1,
          swipeRevealLayout, top);
    }
    // Converts the numeric id into its resource name; a missing price view yields a message ending
    // in :id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
