/*
 * View binding for the activity_add_client layout, whose root must be a LinearLayout. inflate
 * turns the layout into views and hands the root to bind. bind looks up thirty-three required
 * child views by resource ID in a fixed order and passes them, with the root, to the private
 * constructor. The first lookup that returns null ends binding with a NullPointerException naming
 * that ID, so a returned binding has every field non-null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAddClientBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the same object is also exposed publicly as parrent.
   */
  private final LinearLayout rootView;

  public final Button addFromContacts;

  public final Button addPhoto;

  /**
   * Each text field is bound as a TextInputEditText plus its TextInputLayout, and both halves are
   * required views.
   */
  public final TextInputEditText addressEditText;

  public final TextInputLayout addressLayout;

  public final Switch cancellationFeeSwitch;

  public final TextInputEditText cityEditText;

  public final TextInputLayout cityLayout;

  public final ConstraintLayout depositAndCancellationLayout;

  public final Switch depositFeeSwitch;

  public final TextView depositPolicy;

  public final TextInputEditText dobDay;

  public final TextInputEditText dobMonth;

  public final TextInputEditText emailEditText;

  public final TextInputLayout emailLayout;

  public final Button expandLayout;

  public final TextInputEditText firstnameEditText;

  public final TextInputLayout firstnameLayout;

  public final TextInputEditText lastnameEditText;

  public final TextInputLayout lastnameLayout;

  public final Switch lateFeeSwitch;

  public final LinearLayout moreLayout;

  public final TextInputEditText notesEditText;

  public final TextInputLayout notesLayout;

  /**
   * This is not a child lookup: bind stores the root view itself here, so it is always the same
   * object that getRoot returns.
   */
  public final LinearLayout parrent;

  public final TextInputEditText phoneEditText;

  public final TextInputLayout phoneLayout;

  public final CircleImageView profilePicture;

  public final AppCompatSpinner spinnerCountries;

  public final AppCompatSpinner spinnerTimeZone;

  public final TextInputEditText stateEditText;

  public final TextInputLayout stateLayout;

  public final Toolbar toolbar;

  public final TextInputEditText zipEditText;

  public final TextInputLayout zipLayout;

  /**
   * The parameters follow the fields in alphabetical order, with the root first. Adding a view
   * means adding a field, a parameter here, an assignment, and a lookup and argument in bind, all
   * in matching positions.
   */
  private ActivityAddClientBinding(LinearLayout rootView, Button addFromContacts,
      Button addPhoto, TextInputEditText addressEditText,
      TextInputLayout addressLayout, Switch cancellationFeeSwitch,
      TextInputEditText cityEditText, TextInputLayout cityLayout,
      ConstraintLayout depositAndCancellationLayout, Switch depositFeeSwitch,
      TextView depositPolicy, TextInputEditText dobDay,
      TextInputEditText dobMonth, TextInputEditText emailEditText,
      TextInputLayout emailLayout, Button expandLayout,
      TextInputEditText firstnameEditText, TextInputLayout firstnameLayout,
      TextInputEditText lastnameEditText, TextInputLayout lastnameLayout,
      Switch lateFeeSwitch, LinearLayout moreLayout,
      TextInputEditText notesEditText, TextInputLayout notesLayout,
      LinearLayout parrent, TextInputEditText phoneEditText,
      TextInputLayout phoneLayout, CircleImageView profilePicture,
      AppCompatSpinner spinnerCountries, AppCompatSpinner spinnerTimeZone,
      TextInputEditText stateEditText, TextInputLayout stateLayout,
      Toolbar toolbar, TextInputEditText zipEditText,
      TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.addFromContacts = addFromContacts;
    this.addPhoto = addPhoto;
    this.addressEditText = addressEditText;
    this.addressLayout = addressLayout;
    this.cancellationFeeSwitch = cancellationFeeSwitch;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.depositAndCancellationLayout = depositAndCancellationLayout;
    this.depositFeeSwitch = depositFeeSwitch;
    this.depositPolicy = depositPolicy;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.expandLayout = expandLayout;
    this.firstnameEditText = firstnameEditText;
    this.firstnameLayout = firstnameLayout;
    this.lastnameEditText = lastnameEditText;
    this.lastnameLayout = lastnameLayout;
    this.lateFeeSwitch = lateFeeSwitch;
    this.moreLayout = moreLayout;
    this.notesEditText = notesEditText;
    this.notesLayout = notesLayout;
    this.parrent = parrent;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.profilePicture = profilePicture;
    this.spinnerCountries = spinnerCountries;
    this.spinnerTimeZone = spinnerTimeZone;
    this.stateEditText = stateEditText;
    this.stateLayout = stateLayout;
    this.toolbar = toolbar;
    this.zipEditText = zipEditText;
    this.zipLayout = zipLayout;
  }

  /**
   * The covariant return gives callers the LinearLayout type directly, which bind ensures through
   * its cast of the root.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree; with no parent, the root's layout_ attributes cannot be turned into
   * LayoutParams and are ignored.
   */
  public static ActivityAddClientBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddClientBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which bind needs.
    // A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_client, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so a caller passing true must also pass a non-null parent,
      // or addView throws a NullPointerException.
      parent.addView(root);
    }
    // The tree is already in parent when bind runs, so a missing ID throws after the views have
    // been attached.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree. The root must be a LinearLayout, or the cast at the end throws
   * ClassCastException after every lookup has succeeded.
   */
  public static ActivityAddClientBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every null check breaks out of this labelled block, and the block otherwise ends in a
    // return, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if addPhoto and
      // zipLayout are both absent, only addPhoto is reported.
      id = R.id.addFromContacts;
      // findChildViewById is generic, so a view with this ID but an incompatible class fails with
      // ClassCastException on this assignment instead of returning null.
      Button addFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (addFromContacts == null) {
        break missingId;
      }

      id = R.id.addPhoto;
      Button addPhoto = ViewBindings.findChildViewById(rootView, id);
      if (addPhoto == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      TextInputEditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      TextInputLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cancellationFeeSwitch;
      Switch cancellationFeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancellationFeeSwitch == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.depositAndCancellationLayout;
      ConstraintLayout depositAndCancellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositAndCancellationLayout == null) {
        break missingId;
      }

      id = R.id.depositFeeSwitch;
      Switch depositFeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (depositFeeSwitch == null) {
        break missingId;
      }

      id = R.id.depositPolicy;
      TextView depositPolicy = ViewBindings.findChildViewById(rootView, id);
      if (depositPolicy == null) {
        break missingId;
      }

      // The R references use the layout's IDs exactly (dob_day, dob_month), which differ in form
      // from the field names, so each side must be renamed separately.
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

      id = R.id.emailEditText;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.expandLayout;
      Button expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.firstnameEditText;
      TextInputEditText firstnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEditText == null) {
        break missingId;
      }

      id = R.id.firstnameLayout;
      TextInputLayout firstnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLayout == null) {
        break missingId;
      }

      id = R.id.lastnameEditText;
      TextInputEditText lastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEditText == null) {
        break missingId;
      }

      id = R.id.lastnameLayout;
      TextInputLayout lastnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLayout == null) {
        break missingId;
      }

      id = R.id.lateFeeSwitch;
      Switch lateFeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lateFeeSwitch == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      TextInputLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root's own ID would not be
      // found that way. The root is taken directly here and can never cause a missing-ID failure.
      LinearLayout parrent = (LinearLayout) rootView;

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The implicit cast needs the layout to declare a CircleImageView from the de.hdodenhof
      // library, or a subclass of it.
      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      // Both spinners must be AppCompatSpinner or a subclass; a plain Spinner in the layout would
      // fail the implicit cast.
      id = R.id.spinnerCountries;
      AppCompatSpinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinnerTimeZone;
      AppCompatSpinner spinnerTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeZone == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      TextInputEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The toolbar is found like any other child, so it must sit below the root rather than be
      // the root itself.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zipEditText;
      TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      // This is the last lookup: once it succeeds, every local holds a non-null view and the block
      // returns instead of falling through.
      id = R.id.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // The argument order must mirror the constructor exactly. Many neighbours share a type, such
      // as the TextInputEditText and TextInputLayout pairs, so a swap would still compile and bind
      // the wrong views.
      return new ActivityAddClientBinding((LinearLayout) rootView, addFromContacts, addPhoto,
          addressEditText, addressLayout, cancellationFeeSwitch, cityEditText, cityLayout,
          depositAndCancellationLayout, depositFeeSwitch, depositPolicy, dobDay, dobMonth,
          emailEditText, emailLayout, expandLayout, firstnameEditText, firstnameLayout,
          lastnameEditText, lastnameLayout, lateFeeSwitch, moreLayout, notesEditText, notesLayout,
          parrent, phoneEditText, phoneLayout, profilePicture, spinnerCountries, spinnerTimeZone,
          stateEditText, stateLayout, toolbar, zipEditText, zipLayout);
    }
    // Reached only through a break. getResourceName turns the stored id into its full
    // package:type/entry name, so the message identifies the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // It is thrown as an unchecked NullPointerException, so callers of inflate or bind get no
    // compile-time prompt to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
