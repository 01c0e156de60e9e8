/*
 * Gives typed access to the views of the appointment_view_holder layout, whose root is a
 * RelativeLayout. Either inflate overload inflates that layout and hands the root to bind. bind
 * looks up fifteen child views by id, in a fixed order, and builds the instance only when every
 * one is found. Otherwise it throws and names the first missing id. The constructor is private and
 * the fields are final, so every instance comes from bind with all views set once and non-null.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppointmentViewHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so binding a view of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bookAgain;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView chargedLabel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView confirmedTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView ivNotifReminder;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView pay;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final Button reschedule;

  @NonNull
  public final TextView services;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is why each parameter
   * can be marked non-null.
   */
  private AppointmentViewHolderBinding(@NonNull RelativeLayout rootView, @NonNull Button bookAgain,
      @NonNull Button cancel, @NonNull TextView chargedLabel, @NonNull Button confirm,
      @NonNull TextView confirmedTime, @NonNull TextView duration, @NonNull ImageView ivNotifReminder,
      @NonNull TextView name, @NonNull LinearLayout parentLinearLayout, @NonNull TextView pay,
      @NonNull CircleImageView profilePicture, @NonNull Button reschedule,
      @NonNull TextView services, @NonNull TextView statusLabel, @NonNull TextView time) {
    this.rootView = rootView;
    this.bookAgain = bookAgain;
    this.cancel = cancel;
    this.chargedLabel = chargedLabel;
    this.confirm = confirm;
    this.confirmedTime = confirmedTime;
    this.duration = duration;
    this.ivNotifReminder = ivNotifReminder;
    this.name = name;
    this.parentLinearLayout = parentLinearLayout;
    this.pay = pay;
    this.profilePicture = profilePicture;
    this.reschedule = reschedule;
    this.services = services;
    this.statusLabel = statusLabel;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to the
    // parent without adding the view; the add is done separately below.
    View root = inflater.inflate(R.layout.appointment_view_holder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached paths finish through bind, so a layout missing an id
    // fails here too.
    return bind(root);
  }

  /**
   * findChildViewById searches the descendants of rootView for each id. Lookups stop at the first
   * miss, so the error names only that view even if later ones are also absent.
   */
  @NonNull
  public static AppointmentViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.bookAgain;
      Button bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chargedLabel;
      TextView chargedLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargedLabel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirmedTime;
      TextView confirmedTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_notif_reminder;
      ImageView ivNotifReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifReminder == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.reschedule;
      Button reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.services;
      TextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast assumes the layout's root is
      // a RelativeLayout.
      return new AppointmentViewHolderBinding((RelativeLayout) rootView, bookAgain, cancel,
          chargedLabel, confirm, confirmedTime, duration, ivNotifReminder, name,
          parentLinearLayout, pay, profilePicture, reschedule, services, statusLabel, time);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // bookAgain is found but cancel is not, id is still R.id.cancel and the message ends in
    // ":id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps callers from ever getting a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
