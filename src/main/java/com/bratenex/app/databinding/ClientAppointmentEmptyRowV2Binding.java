/*
 * Binds the empty appointment card layout, whose MaterialCardView root holds a bookNow button and
 * two message TextViews. inflate builds the tree and passes it to bind. bind resolves the children
 * in a fixed order and either returns a binding holding all of them or throws, naming the first id
 * not found.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratenex.app.R;

public final class ClientAppointmentEmptyRowV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton bookNow;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyMessage2;

  private ClientAppointmentEmptyRowV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton bookNow, @NonNull MaterialCardView card,
      @NonNull TextView emptyMessage, @NonNull TextView emptyMessage2) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.card = card;
    this.emptyMessage = emptyMessage;
    this.emptyMessage2 = emptyMessage2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAppointmentEmptyRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes set on the root in XML have no parent to be resolved
    // against, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAppointmentEmptyRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself. The root is added below only when
    // asked, and asking with a null parent throws there.
    View root = inflater.inflate(R.layout.client_appointment_empty_row_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAppointmentEmptyRowV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookNow;
      MaterialButton bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      // card is the root itself rather than a child lookup, so card and getRoot() return the same
      // object. A root that is not a MaterialCardView throws ClassCastException here, before the
      // message lookups run.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_message_2;
      TextView emptyMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage2 == null) {
        break missingId;
      }

      return new ClientAppointmentEmptyRowV2Binding((MaterialCardView) rootView, bookNow, card,
          emptyMessage, emptyMessage2);
    }
    // This line is reached only through a break. getResourceName turns the numeric id left by the
    // failed lookup into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
