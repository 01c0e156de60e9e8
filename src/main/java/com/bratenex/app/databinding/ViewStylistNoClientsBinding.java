/*
 * Binds the stylist "no clients" layout, whose top-level view is a LinearLayout, and exposes its
 * add-by-phone button, two text views and an inner RelativeLayout. inflate always routes through
 * bind, which finds the four children by ID and throws naming the first one absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ViewStylistNoClientsBinding implements ViewBinding {
  /**
   * The top-level LinearLayout returned by getRoot; it is a different object from the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button bAddNowPhoneNumber;

  @NonNull
  public final TextView hello;

  @NonNull
  public final TextView inviteTextTitle;

  /**
   * Despite its name, this is a child RelativeLayout found by the root_view ID, not the binding's
   * root; use getRoot for the top-level view.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ViewStylistNoClientsBinding(@NonNull LinearLayout root,
      @NonNull Button bAddNowPhoneNumber, @NonNull TextView hello,
      @NonNull TextView inviteTextTitle, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.bAddNowPhoneNumber = bAddNowPhoneNumber;
    this.hello = hello;
    this.inviteTextTitle = inviteTextTitle;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewStylistNoClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStylistNoClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_stylist_no_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStylistNoClientsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.b_addNowPhoneNumber;
      Button bAddNowPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (bAddNowPhoneNumber == null) {
        break missingId;
      }

      id = R.id.hello;
      TextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      id = R.id.inviteTextTitle;
      TextView inviteTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteTextTitle == null) {
        break missingId;
      }

      id = R.id.root_view;
      // Named rootView2 because the parameter already uses rootView; this value fills the public
      // rootView field, while the parameter becomes the private root.
      RelativeLayout rootView2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ViewStylistNoClientsBinding((LinearLayout) rootView, bAddNowPhoneNumber, hello,
          inviteTextTitle, rootView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
