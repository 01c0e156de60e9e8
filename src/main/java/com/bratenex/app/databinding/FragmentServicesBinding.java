/*
 * Binds the fragment_services layout, whose root is a LinearLayout, to fifteen views found by id:
 * a button, three TextInputLayouts and three TextInputEditTexts, three TextViews, a
 * NestedScrollView, two RecyclerViews, an AppCompatSpinner and a Switch. Both inflate overloads
 * end in bind, which resolves the views in a fixed order, stops at the first one missing and
 * reports its resource name in a NullPointerException. The root is exposed twice, through getRoot
 * and through the parent field, which bind takes from the root view rather than from a lookup.
 * Every public field of a returned instance is non-null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final TextView currencyLabel;

  @NonNull
  public final TextInputEditText duration;

  @NonNull
  public final TextInputLayout inputLayoutDuration;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputLayout inputLayoutPrice;

  @NonNull
  public final TextView minutesLabel;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final NestedScrollView nsvScrollParent;

  /**
   * Same instance as rootView; it is set in bind from the root, with no id lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView restrictionDaysRecyclerview;

  @NonNull
  public final AppCompatSpinner spinnerCategories;

  /**
   * Typed as the framework android.widget.Switch, so the view with id sw_restrict_days must be
   * that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final Switch swRestrictDays;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded; the
   * references are stored without further checks.
   */
  private FragmentServicesBinding(@NonNull LinearLayout rootView, @NonNull Button add,
      @NonNull TextView currencyLabel, @NonNull TextInputEditText duration,
      @NonNull TextInputLayout inputLayoutDuration, @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputLayout inputLayoutPrice, @NonNull TextView minutesLabel,
      @NonNull TextInputEditText name, @NonNull NestedScrollView nsvScrollParent,
      @NonNull LinearLayout parent, @NonNull TextInputEditText price,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView restrictionDaysRecyclerview,
      @NonNull AppCompatSpinner spinnerCategories, @NonNull Switch swRestrictDays,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.currencyLabel = currencyLabel;
    this.duration = duration;
    this.inputLayoutDuration = inputLayoutDuration;
    this.inputLayoutName = inputLayoutName;
    this.inputLayoutPrice = inputLayoutPrice;
    this.minutesLabel = minutesLabel;
    this.name = name;
    this.nsvScrollParent = nsvScrollParent;
    this.parent = parent;
    this.price = price;
    this.recyclerView = recyclerView;
    this.restrictionDaysRecyclerview = restrictionDaysRecyclerview;
    this.spinnerCategories = spinnerCategories;
    this.swRestrictDays = swRestrictDays;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params from the XML are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. With attach set to true
    // it would return parent rather than the inflated root that bind has to inspect.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Fifteen lookups follow in a fixed order, and the first one to come back null ends the chain.
    // Only that id is reported, even when later ones are also missing.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.currency_label;
      TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (currencyLabel == null) {
        break missingId;
      }

      id = R.id.duration;
      // The edit texts and the TextInputLayouts are looked up independently by their own ids.
      // findChildViewById searches the root's descendants at any depth, so how they are nested
      // does not matter.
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

      id = R.id.minutes_label;
      TextView minutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabel == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_parent;
      NestedScrollView nsvScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollParent == null) {
        break missingId;
      }

      // This cast runs mid-chain. A root of another type throws ClassCastException here, after
      // nsv_scroll_parent is found but before price and the later ids are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The two RecyclerViews share a type and are told apart only by id, so swapping recyclerView
      // and restriction_days_recyclerview in the layout would pass every check here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.restriction_days_recyclerview;
      RecyclerView restrictionDaysRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (restrictionDaysRecyclerview == null) {
        break missingId;
      }

      id = R.id.spinnerCategories;
      AppCompatSpinner spinnerCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategories == null) {
        break missingId;
      }

      id = R.id.sw_restrict_days;
      Switch swRestrictDays = ViewBindings.findChildViewById(rootView, id);
      if (swRestrictDays == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root argument is the same object already stored in parent, cast a second time.
      return new FragmentServicesBinding((LinearLayout) rootView, add, currencyLabel, duration,
          inputLayoutDuration, inputLayoutName, inputLayoutPrice, minutesLabel, name,
          nsvScrollParent, parent, price, recyclerView, restrictionDaysRecyclerview,
          spinnerCategories, swRestrictDays, title);
    }
    // The id left by the break is turned into its full resource name, so a layout without the
    // switch gives a message ending in ":id/sw_restrict_days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
