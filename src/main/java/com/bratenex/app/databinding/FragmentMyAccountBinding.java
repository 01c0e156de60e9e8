/*
 * Binds the fragment_my_account layout, rooted in a ScrollView, to typed fields for a country code
 * picker, two circular images, text inputs, TextInputLayouts, a spinner, an EditText, layout
 * containers and two buttons. inflate builds the view tree and passes its root to bind, which
 * fetches each child by id in a fixed order and builds the instance through the private
 * constructor. The scrollView field is the root itself rather than a looked-up child. bind either
 * returns an instance with every field set or throws, so callers can read any field without a null
 * check.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the scrollView field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CountryCodePicker ccpCodePicker;

  /**
   * One of two CircleImageView fields; this one comes from civ_edit_avatar, the other, profilePic,
   * from profile_pic.
   */
  @NonNull
  public final CircleImageView civEditAvatar;

  /**
   * Typed as MaterialButton, unlike saveButton, which is a plain Button.
   */
  @NonNull
  public final MaterialButton deleteAccount;

  /**
   * dobDay and dobMonth are separate fields with their own ids; bind requires both.
   */
  @NonNull
  public final TextInputEditText dobDay;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final EditText etSalon;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

  /**
   * The TextInputLayout fields are looked up independently of the edit texts, each by its own
   * input_layout_ id.
   */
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
  public final LinearLayout llProfession;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final Button saveButton;

  /**
   * Not a child: bind assigns the root itself here, so it equals getRoot().
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinnerProfessions;

  @NonNull
  public final TextInputEditText zipcode;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentMyAccountBinding(@NonNull ScrollView rootView,
      @NonNull CountryCodePicker ccpCodePicker, @NonNull CircleImageView civEditAvatar,
      @NonNull MaterialButton deleteAccount, @NonNull TextInputEditText dobDay,
      @NonNull TextInputEditText dobMonth, @NonNull TextInputEditText email,
      @NonNull EditText etSalon, @NonNull TextInputEditText firstname,
      @NonNull FrameLayout frameLayout2, @NonNull RelativeLayout header,
      @NonNull TextView headerTitle, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstname, @NonNull TextInputLayout inputLayoutLastname,
      @NonNull TextInputLayout inputLayoutPassword, @NonNull TextInputLayout inputLayoutPhone2,
      @NonNull TextInputLayout inputLayoutZipcode, @NonNull TextInputEditText lastname,
      @NonNull LinearLayout llProfession, @NonNull TextInputEditText password,
      @NonNull TextInputEditText phoneNumber, @NonNull CircleImageView profilePic,
      @NonNull Button saveButton, @NonNull ScrollView scrollView,
      @NonNull Spinner spinnerProfessions, @NonNull TextInputEditText zipcode) {
    // Fields are final and set once here, so a binding always refers to the views of the tree it
    // was built from.
    this.rootView = rootView;
    this.ccpCodePicker = ccpCodePicker;
    this.civEditAvatar = civEditAvatar;
    this.deleteAccount = deleteAccount;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.email = email;
    this.etSalon = etSalon;
    this.firstname = firstname;
    this.frameLayout2 = frameLayout2;
    this.header = header;
    this.headerTitle = headerTitle;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPhone2 = inputLayoutPhone2;
    this.inputLayoutZipcode = inputLayoutZipcode;
    this.lastname = lastname;
    this.llProfession = llProfession;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.profilePic = profilePic;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.spinnerProfessions = spinnerProfessions;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the false flag makes inflate return the layout root, not
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null, so a layout missing several views
    // reports only the earliest; missing both email and zipcode names email.
    missingId: {
      id = R.id.ccp_code_picker;
      // findChildViewById is generic, so a view of another type at ccp_code_picker makes this
      // assignment throw ClassCastException instead of reaching the missing-view path.
      CountryCodePicker ccpCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (ccpCodePicker == null) {
        break missingId;
      }

      id = R.id.civ_edit_avatar;
      CircleImageView civEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civEditAvatar == null) {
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

      id = R.id.et_salon;
      EditText etSalon = ViewBindings.findChildViewById(rootView, id);
      if (etSalon == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      // Containers such as frameLayout2, header and llProfession are required too, so removing one
      // from the layout makes bind throw just as a missing input would.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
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

      // The id input_layout_phone2 is used as is; nothing in this class ties it to the phoneNumber
      // field.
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
      LinearLayout llProfession = ViewBindings.findChildViewById(rootView, id);
      if (llProfession == null) {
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

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // saveButton is typed Button, so any Button subclass placed at this id is accepted.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast, not looked up: it gets no null check, and a non-ScrollView root throws
      // ClassCastException here before the remaining lookups run.
      ScrollView scrollView = (ScrollView) rootView;

      // Lookups resume after the cast, so spinnerProfessions and zipcode are only checked once the
      // root type has been confirmed.
      id = R.id.spinnerProfessions;
      Spinner spinnerProfessions = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProfessions == null) {
        break missingId;
      }

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // scrollView.
      return new FragmentMyAccountBinding((ScrollView) rootView, ccpCodePicker, civEditAvatar,
          deleteAccount, dobDay, dobMonth, email, etSalon, firstname, frameLayout2, header,
          headerTitle, inputLayoutEmail, inputLayoutFirstname, inputLayoutLastname,
          inputLayoutPassword, inputLayoutPhone2, inputLayoutZipcode, lastname, llProfession,
          password, phoneNumber, profilePic, saveButton, scrollView, spinnerProfessions, zipcode);
    }
    // Example: a missing zipcode field gives "Missing required view with ID:
    // com.bratenex.app:id/zipcode".
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException escapes to the caller of bind or inflate; nothing here catches it,
    // so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
