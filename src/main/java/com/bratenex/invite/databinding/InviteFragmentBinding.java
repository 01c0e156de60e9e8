/*
 * Binds the invite_fragment layout: a LinearLayout root holding two Buttons, a TextInputEditText,
 * a TextInputLayout and a TextView. inflate creates the tree without attaching and passes it to
 * bind. bind looks up the five children in a fixed order and either returns a binding with all of
 * them or throws NullPointerException naming the first id not found. Each lookup's result is
 * assigned to the field's type, so a view of another class under one of these ids fails with
 * ClassCastException.
 */
package com.bratenex.invite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.invite.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InviteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inviteBtnContacts;

  @NonNull
  public final Button inviteBtnPhone;

  @NonNull
  public final TextInputEditText inviteTextEdit;

  @NonNull
  public final TextInputLayout inviteTextLayout;

  @NonNull
  public final TextView inviteTitle;

  private InviteFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button inviteBtnContacts, @NonNull Button inviteBtnPhone, @NonNull TextInputEditText inviteTextEdit, @NonNull TextInputLayout inviteTextLayout, @NonNull TextView inviteTitle) {
    this.rootView = rootView;
    this.inviteBtnContacts = inviteBtnContacts;
    this.inviteBtnPhone = inviteBtnPhone;
    this.inviteTextEdit = inviteTextEdit;
    this.inviteTextLayout = inviteTextLayout;
    this.inviteTitle = inviteTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent throws NullPointerException at addView below;
    // false with a parent only takes its LayoutParams.
    View root = inflater.inflate(R.layout.invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return and falls through to the throw, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.invite_btn_contacts;
      Button inviteBtnContacts = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnContacts == null) {
        break missingId;
      }

      id = R.id.invite_btn_phone;
      Button inviteBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtnPhone == null) {
        break missingId;
      }

      id = R.id.invite_text_edit;
      TextInputEditText inviteTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextEdit == null) {
        break missingId;
      }

      id = R.id.invite_text_layout;
      // The layout and the edit field are found separately, and each must be somewhere below
      // rootView; whichever is missing first is the one reported.
      TextInputLayout inviteTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextLayout == null) {
        break missingId;
      }

      id = R.id.invite_title;
      TextView inviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTitle == null) {
        break missingId;
      }

      return new InviteFragmentBinding((LinearLayout) rootView, inviteBtnContacts, inviteBtnPhone, inviteTextEdit, inviteTextLayout, inviteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
