/*
 * Wraps the register_activity layout as typed references to its views, so calling code reads
 * fields instead of repeating id lookups. A caller either inflates the layout through one of the
 * inflate overloads or hands an already inflated root to bind, and both paths end in bind. bind
 * looks up each of the 29 required child ids in turn, stops at the first missing one and throws.
 * Only when every id is found does it call the private constructor, so an instance never holds a
 * null view. The root must be a CoordinatorLayout, and because every field is final, one binding
 * stays tied to one inflated hierarchy.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bratenex.app.R;

/**
 * Instances come only from bind, since the constructor is private; each public field is the view
 * found for one id of the layout.
 */
public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers get the concrete root without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final TextInputLayout businessAddressInputLayout;

  @NonNull
  public final LinearLayout businessAddressLayout;

  @NonNull
  public final CountryCodePicker ccpCodePicker;

  @NonNull
  public final ImageButton clearAddress;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final CheckBox hideBusinessAddress;

  @NonNull
  public final TextView hideBusinessAddressDisclaimer;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutPhone2;

  @NonNull
  public final TextInputLayout inputLayoutZipcode;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final RelativeLayout llProfession;

  @NonNull
  public final TextView message;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final RadioButton radioButtonClient;

  @NonNull
  public final RadioButton radioButtonStylist;

  @NonNull
  public final Button register;

  @NonNull
  public final Spinner spinnerProfessions;

  @NonNull
  public final TextView termsConditionsTextView;

  @NonNull
  public final TextView youWillReceiveACodeTv;

  @NonNull
  public final TextInputEditText zipcode;

  private RegisterActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText address, @NonNull TextInputLayout businessAddressInputLayout,
      @NonNull LinearLayout businessAddressLayout, @NonNull CountryCodePicker ccpCodePicker,
      @NonNull ImageButton clearAddress, @NonNull View divider3, @NonNull TextInputEditText email,
      @NonNull TextInputEditText firstname, @NonNull CheckBox hideBusinessAddress,
      @NonNull TextView hideBusinessAddressDisclaimer, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstname, @NonNull TextInputLayout inputLayoutLastname,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutPhone2,
      @NonNull TextInputLayout inputLayoutZipcode, @NonNull TextInputEditText lastname,
      @NonNull RelativeLayout llProfession, @NonNull TextView message, @NonNull Toolbar myToolbar,
      @NonNull TextInputEditText password, @NonNull TextInputEditText phoneNumber,
      @NonNull RadioButton radioButtonClient, @NonNull RadioButton radioButtonStylist,
      @NonNull Button register, @NonNull Spinner spinnerProfessions,
      @NonNull TextView termsConditionsTextView, @NonNull TextView youWillReceiveACodeTv,
      @NonNull TextInputEditText zipcode) {
    this.rootView = rootView;
    this.address = address;
    this.businessAddressInputLayout = businessAddressInputLayout;
    this.businessAddressLayout = businessAddressLayout;
    this.ccpCodePicker = ccpCodePicker;
    this.clearAddress = clearAddress;
    this.divider3 = divider3;
    this.email = email;
    this.firstname = firstname;
    this.hideBusinessAddress = hideBusinessAddress;
    this.hideBusinessAddressDisclaimer = hideBusinessAddressDisclaimer;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPhone2 = inputLayoutPhone2;
    this.inputLayoutZipcode = inputLayoutZipcode;
    this.lastname = lastname;
    this.llProfession = llProfession;
    this.message = message;
    this.myToolbar = myToolbar;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.radioButtonClient = radioButtonClient;
    this.radioButtonStylist = radioButtonStylist;
    this.register = register;
    this.spinnerProfessions = spinnerProfessions;
    this.termsConditionsTextView = termsConditionsTextView;
    this.youWillReceiveACodeTv = youWillReceiveACodeTv;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no parent and the caller
    // must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from it.
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and that root is what bind needs.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    // Attaching happens here instead of inside the inflater; a true flag with a null parent ends
    // in a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through the same checks as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break the code below the block knows
    // which view was missing.
    int id;
    // Each break skips the return at the end of the block and falls through to the throw. The
    // lookups run in field order, so the first absent id in that order is the one reported. For
    // example, with address present and business_address_input_layout absent, id holds
    // R.id.business_address_input_layout at the break.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when no descendant has the id. The result is assigned to the declared type with an
      // implicit cast, so a view of another class carrying this id fails with ClassCastException
      // here instead of taking the missing-id path.
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.business_address_input_layout;
      TextInputLayout businessAddressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressInputLayout == null) {
        break missingId;
      }

      id = R.id.businessAddressLayout;
      LinearLayout businessAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressLayout == null) {
        break missingId;
      }

      id = R.id.ccp_code_picker;
      CountryCodePicker ccpCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (ccpCodePicker == null) {
        break missingId;
      }

      id = R.id.clearAddress;
      ImageButton clearAddress = ViewBindings.findChildViewById(rootView, id);
      if (clearAddress == null) {
        break missingId;
      }

      id = R.id.divider3;
      // Declared as a plain View, so a widget of any class with this id passes.
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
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

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_firstname;
      TextInputLayout inputLayoutFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstname == null) {
        break missingId;
      }

      id = R.id.input_layout_lastname;
      TextInputLayout inputLayoutLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastname == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_phone2;
      TextInputLayout inputLayoutPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone2 == null) {
        break missingId;
      }

      id = R.id.input_layout_zipcode;
      TextInputLayout inputLayoutZipcode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutZipcode == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.ll_profession;
      RelativeLayout llProfession = ViewBindings.findChildViewById(rootView, id);
      if (llProfession == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.radioButtonClient;
      RadioButton radioButtonClient = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonClient == null) {
        break missingId;
      }

      id = R.id.radioButtonStylist;
      RadioButton radioButtonStylist = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStylist == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.spinner_professions;
      Spinner spinnerProfessions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfessions == null) {
        break missingId;
      }

      id = R.id.termsConditionsTextView;
      TextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTextView == null) {
        break missingId;
      }

      id = R.id.you_will_receive_a_code_tv;
      TextView youWillReceiveACodeTv = ViewBindings.findChildViewById(rootView, id);
      if (youWillReceiveACodeTv == null) {
        break missingId;
      }

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a CoordinatorLayout; a root of any other
      // type throws ClassCastException here even after every lookup succeeded.
      return new RegisterActivityBinding((CoordinatorLayout) rootView, address,
          businessAddressInputLayout, businessAddressLayout, ccpCodePicker, clearAddress, divider3,
          email, firstname, hideBusinessAddress, hideBusinessAddressDisclaimer, inputLayoutEmail,
          inputLayoutFirstname, inputLayoutLastname, inputLayoutPassword, inputLayoutPhone2,
          inputLayoutZipcode, lastname, llProfession, message, myToolbar, password, phoneNumber,
          radioButtonClient, radioButtonStylist, register, spinnerProfessions,
          termsConditionsTextView, youWillReceiveACodeTv, zipcode);
    }
    // Turns the numeric id into its resource name, e.g. "com.bratenex.app:id/zipcode", so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id has always been set from R.id by then, and the failure
    // surfaces as a NullPointerException carrying that id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
