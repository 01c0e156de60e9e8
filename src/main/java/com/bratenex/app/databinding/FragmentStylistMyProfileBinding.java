/*
 * Turns the fragment_stylist_my_profile view tree into one object whose typed, final fields point
 * at its text inputs, pickers, buttons, switch, image and portfolio list. Either inflate method
 * builds that tree and hands its root to bind, and bind can also be called on its own with a tree
 * inflated elsewhere. bind looks up every required child ID in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws and names the first ID it could not
 * find. The object holds nothing beyond these references and the root that getRoot returns.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The constructor is private and is called only from bind, after every null check there, so each
 * public field below is non-null for as long as the binding lives.
 */
public final class FragmentStylistMyProfileBinding implements ViewBinding {
  /**
   * Reached only through getRoot; unlike the public fields it is the top view itself, not a
   * descendant found by ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once, in the constructor; each points into the tree under
   * getRoot(), so text read or listeners set through it act on those same views.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final EditText bio;

  @NonNull
  public final CountryCodePicker ccpCodePicker;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final TextInputEditText dobDay;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutCity;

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
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutWebsite;

  @NonNull
  public final TextInputLayout inputLayoutZipFromWork;

  @NonNull
  public final TextInputLayout inputLayoutZipcode;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final EditText profession;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RecyclerView rvPortfolio;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button sendPortfolio;

  @NonNull
  public final Spinner spinnerCountries;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final SwitchCompat syncCalendar;

  @NonNull
  public final Button viewPortfolio;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputEditText zipFromWork;

  @NonNull
  public final TextInputEditText zipcode;

  /**
   * Takes the root plus one view per required ID, in the same order bind looks them up; the
   * arguments are stored without checks because bind has already rejected nulls.
   */
  private FragmentStylistMyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText address, @NonNull EditText bio,
      @NonNull CountryCodePicker ccpCodePicker, @NonNull TextInputEditText city,
      @NonNull CoordinatorLayout container, @NonNull MaterialButton deleteAccount,
      @NonNull TextInputEditText dobDay, @NonNull TextInputEditText dobMonth,
      @NonNull TextInputEditText email, @NonNull TextInputEditText firstname,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutCity,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutFirstname,
      @NonNull TextInputLayout inputLayoutLastname, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutPhone2, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutWebsite, @NonNull TextInputLayout inputLayoutZipFromWork,
      @NonNull TextInputLayout inputLayoutZipcode, @NonNull TextInputEditText lastname,
      @NonNull TextInputEditText password, @NonNull TextInputEditText phoneNumber,
      @NonNull EditText profession, @NonNull CircleImageView profilePic,
      @NonNull RecyclerView rvPortfolio, @NonNull Button saveButton, @NonNull Button sendPortfolio,
      @NonNull Spinner spinnerCountries, @NonNull TextInputEditText state,
      @NonNull SwitchCompat syncCalendar, @NonNull Button viewPortfolio,
      @NonNull TextInputEditText website, @NonNull TextInputEditText zipFromWork,
      @NonNull TextInputEditText zipcode) {
    this.rootView = rootView;
    this.address = address;
    this.bio = bio;
    this.ccpCodePicker = ccpCodePicker;
    this.city = city;
    this.container = container;
    this.deleteAccount = deleteAccount;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.email = email;
    this.firstname = firstname;
    this.header = header;
    this.headerTitle = headerTitle;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPhone2 = inputLayoutPhone2;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutWebsite = inputLayoutWebsite;
    this.inputLayoutZipFromWork = inputLayoutZipFromWork;
    this.inputLayoutZipcode = inputLayoutZipcode;
    this.lastname = lastname;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.profession = profession;
    this.profilePic = profilePic;
    this.rvPortfolio = rvPortfolio;
    this.saveButton = saveButton;
    this.sendPortfolio = sendPortfolio;
    this.spinnerCountries = spinnerCountries;
    this.state = state;
    this.syncCalendar = syncCalendar;
    this.viewPortfolio = viewPortfolio;
    this.website = website;
    this.zipFromWork = zipFromWork;
    this.zipcode = zipcode;
  }

  /**
   * Returns the same root that was passed to bind, typed as NestedScrollView, so callers get the
   * scroll container without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for when there is no container: inflating with a null parent means the root's layout
   * parameters from the XML are not resolved against any parent.
   */
  @NonNull
  public static FragmentStylistMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; when attachToParent is true, parent must be non-null,
   * because the root is added with parent.addView.
   */
  @NonNull
  public static FragmentStylistMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Passing parent still
    // lets the inflater build layout parameters for it, but LayoutInflater returns the parent when
    // it attaches, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_stylist_my_profile, parent, false);
    // Adding the view here attaches it just as inflating with attach would, while root still
    // refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown while the view
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated; rootView must be the layout's top view. Each ID is
   * searched for among the views below rootView, not on rootView itself.
   */
  @NonNull
  public static FragmentStylistMyProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the one exit for every failed lookup: a break skips the constructor
    // call and falls through to the throw below, with id still holding the ID that failed. The
    // checks run top to bottom, so if both address and bio are missing, the first check breaks and
    // only address is reported; once that is fixed, the next run reports bio.
    missingId: {
      // id is assigned just before each lookup and never after it, which is how the code after the
      // block knows which view was missing.
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bio;
      EditText bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.ccp_code_picker;
      // The lookup's result type is inferred from this variable, so if the element with this ID is
      // not a CountryCodePicker or a subclass, the assignment throws ClassCastException instead of
      // taking the missing-ID path.
      CountryCodePicker ccpCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (ccpCodePicker == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteAccount;
      MaterialButton deleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccount == null) {
        break missingId;
      }

      id = R.id.dob_day;
      TextInputEditText dobDay = ViewBindings.findChildViewById(rootView, id);
      if (dobDay == null) {
        break missingId;
      }

      id = R.id.dob_month;
      TextInputEditText dobMonth = ViewBindings.findChildViewById(rootView, id);
      if (dobMonth == null) {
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

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The TextInputLayout views are looked up by their own IDs, with no check of how they nest;
      // each is required, so removing one from the XML makes bind throw even if its edit text
      // remains.
      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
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

      id = R.id.profession;
      EditText profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rv_portfolio;
      RecyclerView rvPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (rvPortfolio == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sendPortfolio;
      Button sendPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (sendPortfolio == null) {
        break missingId;
      }

      id = R.id.spinnerCountries;
      Spinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.syncCalendar;
      SwitchCompat syncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncCalendar == null) {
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

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of the root is checked only here and
      // throws ClassCastException if the layout's top element is not a NestedScrollView.
      return new FragmentStylistMyProfileBinding((NestedScrollView) rootView, address, bio,
          ccpCodePicker, city, container, deleteAccount, dobDay, dobMonth, email, firstname, header,
          headerTitle, inputLayoutAddress, inputLayoutCity, inputLayoutEmail, inputLayoutFirstname,
          inputLayoutLastname, inputLayoutPassword, inputLayoutPhone2, inputLayoutState,
          inputLayoutWebsite, inputLayoutZipFromWork, inputLayoutZipcode, lastname, password,
          phoneNumber, profession, profilePic, rvPortfolio, saveButton, sendPortfolio,
          spinnerCountries, state, syncCalendar, viewPortfolio, website, zipFromWork, zipcode);
    }
    // id always holds one of the R.id constants tried above, so the name resolves. For a missing
    // bio it reads "com.bratenex.app:id/bio".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers need no null check on bind's result; a
    // caller that has to cope with a layout lacking one of these IDs must catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
