/*
 * Binds the stylist_header_item layout to typed fields. inflate builds the view tree, attaches it
 * to a parent only if asked, and hands it to bind. bind looks up the add-card button and the name
 * text by id and wraps them with the LinearLayout root. Callers then reach the children through
 * the public fields and the root through getRoot.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class StylistHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAddCard;

  @NonNull
  public final TextView stylistName;

  private StylistHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddCard, @NonNull TextView stylistName) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.stylistName = stylistName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StylistHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylistHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root; attaching is left
    // to addView, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.stylist_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StylistHeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the one that failed.
    missingId: {
      id = R.id.btn_addCard;
      ImageButton btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.stylist_name;
      TextView stylistName = ViewBindings.findChildViewById(rootView, id);
      if (stylistName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new StylistHeaderItemBinding((LinearLayout) rootView, btnAddCard, stylistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
