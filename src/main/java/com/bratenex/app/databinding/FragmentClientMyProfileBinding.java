/*
 * Binds the views of the fragment_client_my_profile layout to typed final fields, so callers can
 * reach them without repeated ID lookups. Both inflate overloads inflate the layout and hand its
 * root to bind. bind resolves every required view under that root in a fixed order and calls the
 * private constructor only after all of them are found, so an instance exists only when the layout
 * is complete. The root must be a NestedScrollView, and it also fills the scrollView field.
 * Instances hold no other state, and getRoot returns the inflated tree.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentClientMyProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind stores the same object in scrollView, so
   * both fields refer to one view.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field is final and set once by the constructor; because bind throws before
   * construction when any lookup fails, none of them is null on a built instance.
   */
  @NonNull
  public final Button addNewCard;

  @NonNull
  public final CountryCodePicker ccpCodePicker;

  @NonNull
  public final CircleImageView civEditAvatar;

  @NonNull
  public final MaterialButton deleteAccount;

  @NonNull
  public final TextInputEditText dobDay;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final SwitchCompat emailsSwitch;

  @NonNull
  public final TextInputEditText firstname;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headerTitle;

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
  public final TextView notificationsWidgetSubtitle;

  @NonNull
  public final TextView notificationsWidgetTitle;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final SwitchCompat pushNotificationsSwitch;

  /**
   * The group and each tip RadioButton below are looked up by their own IDs, so they are bound
   * independently of how the layout nests them.
   */
  @NonNull
  public final RadioGroup radioGroupTips;

  @NonNull
  public final SwitchCompat reminder1;

  @NonNull
  public final SwitchCompat reminder10;

  @NonNull
  public final SwitchCompat reminder3;

  @NonNull
  public final SwitchCompat reminder5;

  @NonNull
  public final Button saveButton;

  /**
   * Not a separate child: bind casts the root itself into this field, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat smsSwitch;

  @NonNull
  public final Spinner spinnerTimeZone;

  @NonNull
  public final SwitchCompat syncCalendar;

  @NonNull
  public final RadioButton tip0;

  @NonNull
  public final RadioButton tip10;

  @NonNull
  public final RadioButton tip15;

  @NonNull
  public final RadioButton tip20;

  @NonNull
  public final RadioButton tip25;

  @NonNull
  public final TextInputEditText zipcode;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * performs no checks of its own.
   */
  private FragmentClientMyProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull Button addNewCard, @NonNull CountryCodePicker ccpCodePicker,
      @NonNull CircleImageView civEditAvatar, @NonNull MaterialButton deleteAccount,
      @NonNull TextInputEditText dobDay, @NonNull TextInputEditText dobMonth,
      @NonNull TextInputEditText email, @NonNull SwitchCompat emailsSwitch,
      @NonNull TextInputEditText firstname, @NonNull FrameLayout frameLayout4,
      @NonNull RelativeLayout header, @NonNull TextView headerTitle,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutFirstname,
      @NonNull TextInputLayout inputLayoutLastname, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutPhone2, @NonNull TextInputLayout inputLayoutZipcode,
      @NonNull TextInputEditText lastname, @NonNull TextView notificationsWidgetSubtitle,
      @NonNull TextView notificationsWidgetTitle, @NonNull TextInputEditText password,
      @NonNull TextInputEditText phoneNumber, @NonNull CircleImageView profilePic,
      @NonNull SwitchCompat pushNotificationsSwitch, @NonNull RadioGroup radioGroupTips,
      @NonNull SwitchCompat reminder1, @NonNull SwitchCompat reminder10,
      @NonNull SwitchCompat reminder3, @NonNull SwitchCompat reminder5, @NonNull Button saveButton,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat smsSwitch,
      @NonNull Spinner spinnerTimeZone, @NonNull SwitchCompat syncCalendar, @NonNull RadioButton tip0,
      @NonNull RadioButton tip10, @NonNull RadioButton tip15, @NonNull RadioButton tip20,
      @NonNull RadioButton tip25, @NonNull TextInputEditText zipcode) {
    this.rootView = rootView;
    this.addNewCard = addNewCard;
    this.ccpCodePicker = ccpCodePicker;
    this.civEditAvatar = civEditAvatar;
    this.deleteAccount = deleteAccount;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.email = email;
    this.emailsSwitch = emailsSwitch;
    this.firstname = firstname;
    this.frameLayout4 = frameLayout4;
    this.header = header;
    this.headerTitle = headerTitle;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutPhone2 = inputLayoutPhone2;
    this.inputLayoutZipcode = inputLayoutZipcode;
    this.lastname = lastname;
    this.notificationsWidgetSubtitle = notificationsWidgetSubtitle;
    this.notificationsWidgetTitle = notificationsWidgetTitle;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.profilePic = profilePic;
    this.pushNotificationsSwitch = pushNotificationsSwitch;
    this.radioGroupTips = radioGroupTips;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.smsSwitch = smsSwitch;
    this.spinnerTimeZone = spinnerTimeZone;
    this.syncCalendar = syncCalendar;
    this.tip0 = tip0;
    this.tip10 = tip10;
    this.tip15 = tip15;
    this.tip20 = tip20;
    this.tip25 = tip25;
    this.zipcode = zipcode;
  }

  /**
   * Narrows ViewBinding's return type to NestedScrollView, so callers get the scroll container
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that depend on a parent are not applied to the
    // root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout params generated from it, and always passes false
    // for attaching; attaching through the inflater would return the parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_client_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentClientMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Each step stores the ID before the lookup, so on a break id names exactly the view that
      // failed. The lookup order therefore decides which ID is reported when several are missing:
      // with both addNewCard and zipcode absent, the message names addNewCard.
      id = R.id.addNewCard;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID. The result is assigned to the declared widget type, so a view with the right ID
      // but a different class fails with a ClassCastException rather than taking the null path.
      Button addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.ccp_code_picker;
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

      id = R.id.emailsSwitch;
      SwitchCompat emailsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emailsSwitch == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      // Container views such as frameLayout4 and header are required too, so removing or renaming
      // their IDs in the layout makes bind throw even if no code reads these fields.
      id = R.id.frameLayout4;
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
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

      // Each TextInputLayout is bound separately from its edit text; for example, inputLayoutEmail
      // and email are two lookups, so either one missing makes bind fail.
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

      id = R.id.notifications_widget_subtitle;
      TextView notificationsWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.notifications_widget_title;
      TextView notificationsWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsWidgetTitle == null) {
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

      id = R.id.pushNotificationsSwitch;
      SwitchCompat pushNotificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsSwitch == null) {
        break missingId;
      }

      id = R.id.radioGroupTips;
      RadioGroup radioGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTips == null) {
        break missingId;
      }

      id = R.id.reminder1;
      SwitchCompat reminder1 = ViewBindings.findChildViewById(rootView, id);
      if (reminder1 == null) {
        break missingId;
      }

      id = R.id.reminder10;
      SwitchCompat reminder10 = ViewBindings.findChildViewById(rootView, id);
      if (reminder10 == null) {
        break missingId;
      }

      id = R.id.reminder3;
      SwitchCompat reminder3 = ViewBindings.findChildViewById(rootView, id);
      if (reminder3 == null) {
        break missingId;
      }

      id = R.id.reminder5;
      SwitchCompat reminder5 = ViewBindings.findChildViewById(rootView, id);
      if (reminder5 == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // No lookup here: the root itself is the scroll view, so this step cannot yield null and
      // never breaks. A root of another class throws ClassCastException instead of the
      // missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.smsSwitch;
      SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      id = R.id.spinnerTimeZone;
      Spinner spinnerTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeZone == null) {
        break missingId;
      }

      id = R.id.syncCalendar;
      SwitchCompat syncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncCalendar == null) {
        break missingId;
      }

      // Each of the five tip buttons is required on its own, so a layout that has the group but
      // lacks one button still fails here with that button's ID.
      id = R.id.tip_0;
      RadioButton tip0 = ViewBindings.findChildViewById(rootView, id);
      if (tip0 == null) {
        break missingId;
      }

      id = R.id.tip_10;
      RadioButton tip10 = ViewBindings.findChildViewById(rootView, id);
      if (tip10 == null) {
        break missingId;
      }

      id = R.id.tip_15;
      RadioButton tip15 = ViewBindings.findChildViewById(rootView, id);
      if (tip15 == null) {
        break missingId;
      }

      id = R.id.tip_20;
      RadioButton tip20 = ViewBindings.findChildViewById(rootView, id);
      if (tip20 == null) {
        break missingId;
      }

      id = R.id.tip_25;
      RadioButton tip25 = ViewBindings.findChildViewById(rootView, id);
      if (tip25 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Casts rootView again for the root field; scrollView already holds the same reference from
      // the earlier cast.
      return new FragmentClientMyProfileBinding((NestedScrollView) rootView, addNewCard,
          ccpCodePicker, civEditAvatar, deleteAccount, dobDay, dobMonth, email, emailsSwitch,
          firstname, frameLayout4, header, headerTitle, inputLayoutEmail, inputLayoutFirstname,
          inputLayoutLastname, inputLayoutPassword, inputLayoutPhone2, inputLayoutZipcode, lastname,
          notificationsWidgetSubtitle, notificationsWidgetTitle, password, phoneNumber, profilePic,
          pushNotificationsSwitch, radioGroupTips, reminder1, reminder10, reminder3, reminder5,
          saveButton, scrollView, smsSwitch, spinnerTimeZone, syncCalendar, tip0, tip10, tip15,
          tip20, tip25, zipcode);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view ends here, so no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
