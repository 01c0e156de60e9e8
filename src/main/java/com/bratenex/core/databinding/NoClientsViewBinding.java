/*
 * Binds the no_clients_view layout: three image views and three buttons for adding a client, each
 * reachable as a typed field by the screen that shows this empty state. The inflate overloads
 * create the view tree and defer to bind. bind checks all six children by ID before constructing
 * the binding, so a binding is returned only when every field is non-null.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * The empty state of the clients list, with the ways to add a client.
 */
public final class NoClientsViewBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAddNowPhoneNumber;

  @NonNull
  public final ImageView background1;

  @NonNull
  public final ImageView background2;

  @NonNull
  public final ImageView background3;

  @NonNull
  public final Button inviteFromContacts;

  @NonNull
  public final Button typePhoneNumber;

  private NoClientsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bAddNowPhoneNumber, @NonNull ImageView background1,
      @NonNull ImageView background2, @NonNull ImageView background3,
      @NonNull Button inviteFromContacts, @NonNull Button typePhoneNumber) {
    this.rootView = rootView;
    this.bAddNowPhoneNumber = bAddNowPhoneNumber;
    this.background1 = background1;
    this.background2 = background2;
    this.background3 = background3;
    this.inviteFromContacts = inviteFromContacts;
    this.typePhoneNumber = typePhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoClientsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoClientsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root. addView on the parent happens only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.no_clients_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoClientsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order. For example, a layout missing both background2 and
    // typePhoneNumber fails on background2, since the block is left at the first null with id
    // still set to that view's ID.
    missingId: {
      id = R.id.b_addNowPhoneNumber;
      Button bAddNowPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (bAddNowPhoneNumber == null) {
        break missingId;
      }

      id = R.id.background1;
      ImageView background1 = ViewBindings.findChildViewById(rootView, id);
      if (background1 == null) {
        break missingId;
      }

      id = R.id.background2;
      ImageView background2 = ViewBindings.findChildViewById(rootView, id);
      if (background2 == null) {
        break missingId;
      }

      id = R.id.background3;
      ImageView background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.inviteFromContacts;
      Button inviteFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (inviteFromContacts == null) {
        break missingId;
      }

      id = R.id.typePhoneNumber;
      Button typePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (typePhoneNumber == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout must keep that type at its root.
      // Otherwise ClassCastException is thrown after all six children were found.
      return new NoClientsViewBinding((RelativeLayout) rootView, bAddNowPhoneNumber, background1,
          background2, background3, inviteFromContacts, typePhoneNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and from both inflate overloads.
    // Callers that catch by exception type must expect this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
