/*
 * Gives typed access to the fragment_add_service form. It covers text input layouts and edit
 * fields for name, price and duration, a description field, a category spinner, RecyclerViews for
 * restriction days and colors, header and subtitle texts, an image and a submit button. inflate
 * creates the view tree and bind resolves all eighteen child ids in a fixed order, building the
 * binding only if every one is found. A missing view stops the process at that id and raises a
 * NullPointerException naming it, so the layout and this class must change together.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.service.R;

public final class FragmentAddServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutName;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout inputLayoutPrice;

  @NonNull
  public final TextInputEditText price;

  @NonNull
  public final TextInputLayout inputLayoutDuration;

  @NonNull
  public final TextInputEditText duration;

  /**
   * Among the bound views, description has no TextInputLayout of its own, unlike name, price and
   * duration.
   */
  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final Spinner spinnerCategories;

  @NonNull
  public final TextView tvServiceHeader;

  @NonNull
  public final TextView tvServiceSubtitle;

  /**
   * This and rvColors are RecyclerView fields; the binding only holds them, and adapters and
   * layout managers must be set by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvRestrictionDay;

  @NonNull
  public final TextView tvRvRestrictionDay;

  @NonNull
  public final TextView tvColorsHeader;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TextView tvServiceImageHeader;

  @NonNull
  public final TextView tvServiceImageSubtitle;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final Button btnAddEditService;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument order at bind's return, since all are passed
   * positionally and many share a type.
   */
  private FragmentAddServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayoutName,
      @NonNull TextInputEditText name,
      @NonNull TextInputLayout inputLayoutPrice,
      @NonNull TextInputEditText price,
      @NonNull TextInputLayout inputLayoutDuration,
      @NonNull TextInputEditText duration,
      @NonNull TextInputEditText description,
      @NonNull Spinner spinnerCategories,
      @NonNull TextView tvServiceHeader,
      @NonNull TextView tvServiceSubtitle,
      @NonNull RecyclerView rvRestrictionDay,
      @NonNull TextView tvRvRestrictionDay,
      @NonNull TextView tvColorsHeader,
      @NonNull RecyclerView rvColors,
      @NonNull TextView tvServiceImageHeader,
      @NonNull TextView tvServiceImageSubtitle,
      @NonNull ImageView serviceImage,
      @NonNull Button btnAddEditService) {
    this.rootView = rootView;
    this.inputLayoutName = inputLayoutName;
    this.name = name;
    this.inputLayoutPrice = inputLayoutPrice;
    this.price = price;
    this.inputLayoutDuration = inputLayoutDuration;
    this.duration = duration;
    this.description = description;
    this.spinnerCategories = spinnerCategories;
    this.tvServiceHeader = tvServiceHeader;
    this.tvServiceSubtitle = tvServiceSubtitle;
    this.rvRestrictionDay = rvRestrictionDay;
    this.tvRvRestrictionDay = tvRvRestrictionDay;
    this.tvColorsHeader = tvColorsHeader;
    this.rvColors = rvColors;
    this.tvServiceImageHeader = tvServiceImageHeader;
    this.tvServiceImageSubtitle = tvServiceImageSubtitle;
    this.serviceImage = serviceImage;
    this.btnAddEditService = btnAddEditService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root for bind. With
    // attachToParent true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServiceBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so that, after a break, it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.input_layout_name;
      TextInputLayout inputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutName == null) {
        break missingId;
      }

      // Ids are checked in this order, so when several views are absent the message names the
      // earliest. Example: with both price and rv_colors missing, the break happens at R.id.price
      // and the message reports price.
      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.input_layout_price;
      TextInputLayout inputLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextInputEditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.input_layout_duration;
      TextInputLayout inputLayoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDuration == null) {
        break missingId;
      }

      id = R.id.duration;
      TextInputEditText duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.spinner_categories;
      // The declared type must match the layout's view class; a non-Spinner with this id fails
      // with ClassCastException on assignment rather than returning null.
      Spinner spinnerCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategories == null) {
        break missingId;
      }

      id = R.id.tv_service_header;
      TextView tvServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHeader == null) {
        break missingId;
      }

      id = R.id.tv_service_subtitle;
      TextView tvServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSubtitle == null) {
        break missingId;
      }

      id = R.id.rv_restriction_day;
      RecyclerView rvRestrictionDay = ViewBindings.findChildViewById(rootView, id);
      if (rvRestrictionDay == null) {
        break missingId;
      }

      id = R.id.tv_rv_restriction_day;
      TextView tvRvRestrictionDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRvRestrictionDay == null) {
        break missingId;
      }

      id = R.id.tv_colors_header;
      TextView tvColorsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvColorsHeader == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.tv_service_image_header;
      TextView tvServiceImageHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceImageHeader == null) {
        break missingId;
      }

      id = R.id.tv_service_image_subtitle;
      TextView tvServiceImageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceImageSubtitle == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.btn_add_edit_service;
      Button btnAddEditService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEditService == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Eight arguments are TextInputLayout or
      // TextInputEditText and six are TextViews, so swapping two of the same type would compile
      // yet bind the wrong views.
      return new FragmentAddServiceBinding((LinearLayout) rootView, inputLayoutName, name, inputLayoutPrice, price, inputLayoutDuration, duration, description, spinnerCategories, tvServiceHeader, tvServiceSubtitle, rvRestrictionDay, tvRvRestrictionDay, tvColorsHeader, rvColors, tvServiceImageHeader, tvServiceImageSubtitle, serviceImage, btnAddEditService);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into a readable
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
