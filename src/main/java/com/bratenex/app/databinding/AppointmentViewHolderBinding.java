/*
 * Binds the appointment card layout, whose root is a MaterialCardView, to typed fields for its
 * button, image views, text views, inner layouts and a divider view. Both inflate overloads end in
 * bind, which looks up each id in turn under the root and returns a fully populated instance or
 * throws naming the first missing id. One field, cardView, is not looked up at all but is the root
 * itself, so the card and getRoot always refer to the same view.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppointmentViewHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout appointmentDetailsLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final TextView dateAndTime;

  @NonNull
  public final ImageButton details;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final TextView duration;

  /**
   * Typed only as View, so any view class in the layout satisfies this id's lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView services;

  @NonNull
  public final TextView stylistName;

  /**
   * Comes from the de.hdodenhof circleimageview library; a view with this id of another class
   * fails the assignment with a ClassCastException.
   */
  @NonNull
  public final CircleImageView stylistProfileImage;

  /**
   * Private, so instances come only from bind; rootView and cardView receive the same object
   * there.
   */
  private AppointmentViewHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull Button actionButton, @NonNull LinearLayout appointmentDetailsLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull MaterialCardView cardView,
      @NonNull ImageView chat, @NonNull TextView dateAndTime, @NonNull ImageButton details,
      @NonNull ConstraintLayout detailsLayout, @NonNull TextView duration, @NonNull View line,
      @NonNull TextView services, @NonNull TextView stylistName,
      @NonNull CircleImageView stylistProfileImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appointmentDetailsLayout = appointmentDetailsLayout;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.chat = chat;
    this.dateAndTime = dateAndTime;
    this.details = details;
    this.detailsLayout = detailsLayout;
    this.duration = duration;
    this.line = line;
    this.services = services;
    this.stylistName = stylistName;
    this.stylistProfileImage = stylistProfileImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the error path below with id holding the view that failed.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appointmentDetailsLayout;
      LinearLayout appointmentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Taken from the root without an id check, so cardView can never be the view named in the
      // error; a root that is not a MaterialCardView throws ClassCastException here, after the
      // first three lookups succeed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.chat;
      ImageView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.dateAndTime;
      TextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (dateAndTime == null) {
        break missingId;
      }

      id = R.id.details;
      ImageButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.stylistName;
      TextView stylistName = ViewBindings.findChildViewById(rootView, id);
      if (stylistName == null) {
        break missingId;
      }

      id = R.id.stylistProfileImage;
      CircleImageView stylistProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (stylistProfileImage == null) {
        break missingId;
      }

      // Every lookup has passed by now, so all fields passed to the constructor are non-null.
      return new AppointmentViewHolderBinding((MaterialCardView) rootView, actionButton,
          appointmentDetailsLayout, bottomLayout, cardView, chat, dateAndTime, details,
          detailsLayout, duration, line, services, stylistName, stylistProfileImage);
    }
    // Example: if detailsLayout is absent, id was last set to R.id.detailsLayout, and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
