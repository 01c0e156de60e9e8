/*
 * Binds the fragment_invite layout, rooted in a LinearLayout, to two buttons, two text views and
 * the root itself. inflate builds the tree and hands it to bind, which finds the child views by
 * id, exposes the root as the parent field, and returns the instance or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.bratenex.app.databinding;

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

import com.bratenex.app.R;

public final class FragmentInviteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button inviteFromContacts;

  public final TextView inviteTextContent;

  public final TextView inviteTextTitle;

  /**
   * Same object as rootView, so getRoot() and parent always refer to one LinearLayout.
   */
  public final LinearLayout parent;

  public final Button typePhoneNumber;

  private FragmentInviteBinding(@NonNull LinearLayout rootView,
      @NonNull Button inviteFromContacts, @NonNull TextView inviteTextContent,
      @NonNull TextView inviteTextTitle, @NonNull LinearLayout parent,
      @NonNull Button typePhoneNumber) {
    this.rootView = rootView;
    this.inviteFromContacts = inviteFromContacts;
    this.inviteTextContent = inviteTextContent;
    this.inviteTextTitle = inviteTextTitle;
    this.parent = parent;
    this.typePhoneNumber = typePhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here is the method argument, not the field; it only provides layout params, and false
    // keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inviteFromContacts;
      Button inviteFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (inviteFromContacts == null) {
        break missingId;
      }

      id = R.id.inviteTextContent;
      TextView inviteTextContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextContent == null) {
        break missingId;
      }

      id = R.id.inviteTextTitle;
      TextView inviteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextTitle == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so it needs no null check and cannot
      // trigger the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      // Checked after the root cast; a wrong root type therefore throws ClassCastException before
      // this lookup runs.
      id = R.id.typePhoneNumber;
      Button typePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (typePhoneNumber == null) {
        break missingId;
      }

      return new FragmentInviteBinding((LinearLayout) rootView, inviteFromContacts,
          inviteTextContent, inviteTextTitle, parent, typePhoneNumber);
    }
    // Example: "com.bratenex.app:id/typePhoneNumber" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
