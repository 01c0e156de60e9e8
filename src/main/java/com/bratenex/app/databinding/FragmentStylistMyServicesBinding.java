/*
 * Holds typed references to the views of the fragment_stylist_my_services layout: a button, a
 * switch, three TextInputEditText and three TextInputLayout views, and a RecyclerView. inflate
 * builds that layout and passes its root to bind, which checks the nine required IDs in order. It
 * either returns a binding whose fields are all non-null or throws and names the first ID it could
 * not find.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

/**
 * Instances come only from bind, since the constructor is private; the root is a LinearLayout, so
 * the layout's top element must be one or the cast in bind fails.
 */
public final class FragmentStylistMyServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  /**
   * Typed as the platform Switch, not SwitchCompat; the element with the display_prices ID must be
   * a Switch or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch displayPrices;

  @NonNull
  public final TextInputEditText duration;

  @NonNull
  public final TextInputLayout inputLayoutDuration;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPrice;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentStylistMyServicesBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull Switch displayPrices, @NonNull TextInputEditText duration,
      @NonNull TextInputLayout inputLayoutDuration, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPrice, @NonNull TextInputEditText name,
      @NonNull TextInputEditText price, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.add = add;
    this.displayPrices = displayPrices;
    this.duration = duration;
    this.inputLayoutDuration = inputLayoutDuration;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPrice = inputLayoutPrice;
    this.name = name;
    this.price = price;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylistMyServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching and is added afterward, so the returned
   * binding's root is the inflated view; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentStylistMyServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stylist_my_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistMyServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out here with id left at that view's ID; the checks run in the
    // order below, so if both name and price are missing, only name is reported.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.display_prices;
      Switch displayPrices = ViewBindings.findChildViewById(rootView, id);
      if (displayPrices == null) {
        break missingId;
      }

      id = R.id.duration;
      TextInputEditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.input_layout_duration;
      TextInputLayout inputLayoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDuration == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so none of these arguments is null.
      return new FragmentStylistMyServicesBinding((LinearLayout) rootView, add, displayPrices,
          duration, inputLayoutDuration, inputLayoutName, inputLayoutPrice, name, price,
          recyclerView);
    }
    // For a missing price the message ends in "com.bratenex.app:id/price"; throwing here means
    // callers never get a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
