/*
 * Holds typed references to the views of the add_client_activity layout, so callers reach each
 * text field, button, spinner and bar without doing their own ID lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind resolves every required ID in a fixed
 * order and passes the results to the private constructor, which stores them in final fields. bind
 * throws a NullPointerException naming the first ID it cannot find, so an instance exists only
 * when every view was found. The object keeps no other state, and getRoot returns the same layout
 * root that bind received.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.myclients.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AddClientActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addPhoto;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText dobDay;

  @NonNull
  public final TextInputEditText dobMonth;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final Button expandLayout;

  @NonNull
  public final TextInputEditText firstnameEditText;

  @NonNull
  public final TextInputLayout firstnameLayout;

  @NonNull
  public final TextInputEditText lastnameEditText;

  @NonNull
  public final TextInputLayout lastnameLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesLayout;

  @NonNull
  public final ConstraintLayout parrent;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final AppCompatSpinner spinnerCountries;

  @NonNull
  public final AppCompatSpinner spinnerTimeZone;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText zipEditText;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null.
   * The views are stored exactly as received.
   */
  private AddClientActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button addPhoto,
      @NonNull TextInputEditText addressEditText, @NonNull TextInputLayout addressLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputEditText dobDay,
      @NonNull TextInputEditText dobMonth, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailLayout, @NonNull Button expandLayout,
      @NonNull TextInputEditText firstnameEditText, @NonNull TextInputLayout firstnameLayout,
      @NonNull TextInputEditText lastnameEditText, @NonNull TextInputLayout lastnameLayout,
      @NonNull LinearLayout moreLayout, @NonNull TextInputEditText notesEditText,
      @NonNull TextInputLayout notesLayout, @NonNull ConstraintLayout parrent,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneLayout,
      @NonNull CircleImageView profilePicture, @NonNull AppCompatSpinner spinnerCountries,
      @NonNull AppCompatSpinner spinnerTimeZone, @NonNull TextInputEditText stateEditText,
      @NonNull TextInputLayout stateLayout, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText zipEditText, @NonNull TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.addPhoto = addPhoto;
    this.addressEditText = addressEditText;
    this.addressLayout = addressLayout;
    this.appBarLayout = appBarLayout;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.dobDay = dobDay;
    this.dobMonth = dobMonth;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.expandLayout = expandLayout;
    this.firstnameEditText = firstnameEditText;
    this.firstnameLayout = firstnameLayout;
    this.lastnameEditText = lastnameEditText;
    this.lastnameLayout = lastnameLayout;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is also the object held in
    // parrent.
    return rootView;
  }

  @NonNull
  public static AddClientActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClientActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true so that the return value is the inflated
    // root. With true, LayoutInflater would return the parent instead, and the ConstraintLayout
    // casts in bind would then be applied to the parent. A non-null parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.add_client_activity, parent, false);
    // The root is attached by hand after inflation. parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddClientActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each step writes id before searching and breaks out of this block on null. Success returns
    // from inside the block, so the code after it runs only on a miss. Because the order is fixed,
    // if both addPhoto and zipLayout are absent, the message names addPhoto.
    missingId: {
      id = R.id.addPhoto;
      // Searches below rootView for a view with this ID and yields null when none matches, which
      // sends control to the error path.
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

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      // No lookup is done here: the root itself is cast, so this field can never take the
      // missing-ID path. A root of another type throws ClassCastException at this point, but only
      // if the earlier lookups passed.
      ConstraintLayout parrent = (ConstraintLayout) rootView;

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

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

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

      id = R.id.zipLayout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their views. The root is cast a second time for the
      // private rootView field, so rootView and parrent hold one and the same object.
      return new AddClientActivityBinding((ConstraintLayout) rootView, addPhoto, addressEditText,
          addressLayout, appBarLayout, cityEditText, cityLayout, dobDay, dobMonth, emailEditText,
          emailLayout, expandLayout, firstnameEditText, firstnameLayout, lastnameEditText,
          lastnameLayout, moreLayout, notesEditText, notesLayout, parrent, phoneEditText,
          phoneLayout, profilePicture, spinnerCountries, spinnerTimeZone, stateEditText,
          stateLayout, toolbar, zipEditText, zipLayout);
    }
    // Turns the numeric ID into a readable name for the message, e.g.
    // com.bratenex.myclients:id/zipLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting a missing view as an exception, instead of storing null, keeps the @NonNull
    // annotations on the public fields true for every instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
