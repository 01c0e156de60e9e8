/*
 * inflate builds activity_login and then calls bind, which looks up each child by id inside one
 * labelled block. When a required view comes back null, the code breaks out with id still holding
 * that view's id, and the code after the block turns it into a NullPointerException naming the
 * view. The three optional buttons are stored even when null. The views that are found go to the
 * private constructor, and getRoot returns the root as the LinearLayout it was cast to.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

/**
 * Holds the views of activity_login. createNewAccount, forgotPassword and login are nullable (not
 * every configuration of the layout has them); the other fields are required and bind throws when
 * one is absent.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final Button createNewAccount;

  @NonNull
  public final TextInputEditText email;

  @Nullable
  public final Button forgotPassword;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @Nullable
  public final Button login;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextInputEditText password;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @Nullable Button createNewAccount,
      @NonNull TextInputEditText email, @Nullable Button forgotPassword,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword,
      @Nullable Button login, @NonNull Toolbar myToolbar, @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.createNewAccount = createNewAccount;
    this.email = email;
    this.forgotPassword = forgotPassword;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.login = login;
    this.myToolbar = myToolbar;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is no ViewGroup to build layout params from, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching is done by hand below, so bind
    // gets the same root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.create_new_account;
      // Optional, with no null check, so a layout without this button binds with createNewAccount
      // null.
      Button createNewAccount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      Button forgotPassword = ViewBindings.findChildViewById(rootView, id);

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.login;
      // login is optional too, unlike the views checked just before and after it.
      Button login = ViewBindings.findChildViewById(rootView, id);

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

      // The cast throws ClassCastException if the root isn't a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, createNewAccount, email,
          forgotPassword, inputLayoutEmail, inputLayoutPassword, login, myToolbar, password);
    }
    // The name comes in package:id/entry form, ending in id/email when the email field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
