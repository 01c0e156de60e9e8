/*
 * Wraps the business address screen's view tree and keeps a direct, typed reference to each of its
 * nineteen named child views. Both inflate overloads build the tree from
 * R.layout.fragment_business_address and hand its top view to bind. bind looks up every child by
 * id and passes them, with the root, to the private constructor. A binding therefore exists only
 * when every lookup succeeded. The first id that cannot be found ends bind with a
 * NullPointerException that names it. getRoot then gives callers the top ScrollView.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentBusinessAddressBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a ScrollView rather than
   * a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once in the constructor and points at a view inside the root, so
   * reading or changing it acts on what the screen shows. None is null once a binding exists,
   * because bind refuses to build one otherwise.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputEditText businessPhone;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText facebook;

  @NonNull
  public final CheckBox hideBusinessAddress;

  @NonNull
  public final TextView hideBusinessAddressDisclaimer;

  /**
   * The TextInputLayout fields are the wrapper containers, found under their own ids. They are
   * separate objects from the TextInputEditText fields such as address, and bind looks up each
   * kind independently.
   */
  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutBusinessPhone;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutFacebookUrl;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutWebsite;

  @NonNull
  public final TextInputLayout inputLayoutZipFromWork;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final Button viewFacebookProfile;

  @NonNull
  public final Button viewPortfolio;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputEditText zipFromWork;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentBusinessAddressBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText address, @NonNull TextInputEditText businessPhone,
      @NonNull TextInputEditText city, @NonNull TextInputEditText facebook,
      @NonNull CheckBox hideBusinessAddress, @NonNull TextView hideBusinessAddressDisclaimer,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutBusinessPhone,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutFacebookUrl,
      @NonNull TextInputLayout inputLayoutState, @NonNull TextInputLayout inputLayoutWebsite,
      @NonNull TextInputLayout inputLayoutZipFromWork, @NonNull Button saveButton,
      @NonNull TextInputEditText state, @NonNull Button viewFacebookProfile,
      @NonNull Button viewPortfolio, @NonNull TextInputEditText website,
      @NonNull TextInputEditText zipFromWork) {
    this.rootView = rootView;
    this.address = address;
    this.businessPhone = businessPhone;
    this.city = city;
    this.facebook = facebook;
    this.hideBusinessAddress = hideBusinessAddress;
    this.hideBusinessAddressDisclaimer = hideBusinessAddressDisclaimer;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutBusinessPhone = inputLayoutBusinessPhone;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutFacebookUrl = inputLayoutFacebookUrl;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutWebsite = inputLayoutWebsite;
    this.inputLayoutZipFromWork = inputLayoutZipFromWork;
    this.saveButton = saveButton;
    this.state = state;
    this.viewFacebookProfile = viewFacebookProfile;
    this.viewPortfolio = viewPortfolio;
    this.website = website;
    this.zipFromWork = zipFromWork;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and this narrows it to
   * ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentBusinessAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set, LayoutInflater.inflate returns
    // the parent instead of the new root, and bind would then search the wrong view. The parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_business_address, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated, so it also works on a root built elsewhere, not only
   * on one from inflate.
   */
  @NonNull
  public static FragmentBusinessAddressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break and still holds the
    // last id tried.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so only a failure reaches
    // the throw below. Lookups run in the written order: if both city and state are absent, the
    // error names city.
    missingId: {
      // The id is stored before the lookup so that, on a break, it identifies exactly the view
      // that was not found.
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.business_phone;
      TextInputEditText businessPhone = ViewBindings.findChildViewById(rootView, id);
      if (businessPhone == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.facebook;
      TextInputEditText facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.hide_business_address;
      CheckBox hideBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (hideBusinessAddress == null) {
        break missingId;
      }

      id = R.id.hide_business_address_disclaimer;
      TextView hideBusinessAddressDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (hideBusinessAddressDisclaimer == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_business_phone;
      TextInputLayout inputLayoutBusinessPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBusinessPhone == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_facebook_url;
      TextInputLayout inputLayoutFacebookUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFacebookUrl == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.input_layout_website;
      TextInputLayout inputLayoutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutWebsite == null) {
        break missingId;
      }

      id = R.id.input_layout_zip_from_work;
      TextInputLayout inputLayoutZipFromWork = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipFromWork == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.viewFacebookProfile;
      Button viewFacebookProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewFacebookProfile == null) {
        break missingId;
      }

      id = R.id.viewPortfolio;
      Button viewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (viewPortfolio == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.zip_from_work;
      TextInputEditText zipFromWork = ViewBindings.findChildViewById(rootView, id);
      if (zipFromWork == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires the layout's
      // top element to be a ScrollView; any other type throws ClassCastException here.
      return new FragmentBusinessAddressBinding((ScrollView) rootView, address, businessPhone, city,
          facebook, hideBusinessAddress, hideBusinessAddressDisclaimer, inputLayoutAddress,
          inputLayoutBusinessPhone, inputLayoutCity, inputLayoutFacebookUrl, inputLayoutState,
          inputLayoutWebsite, inputLayoutZipFromWork, saveButton, state, viewFacebookProfile,
          viewPortfolio, website, zipFromWork);
    }
    // Turns the numeric id into its resource name, so the message reads "Missing required view
    // with ID: com.bratenex.app:id/city" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers are not forced to catch it; a layout missing any listed id makes the
    // binding unusable.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
