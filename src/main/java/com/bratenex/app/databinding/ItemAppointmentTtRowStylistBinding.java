/*
 * Binds the views of the item_appointment_tt_row_stylist layout to typed fields. inflate builds
 * the view tree without attaching it, optionally adds it to a parent, and then hands the root to
 * bind. bind looks up fifteen views by ID in a fixed order and passes them to the private
 * constructor. The result is either a fully filled binding or a NullPointerException that names
 * the first ID not found.
 */
package com.bratenex.app.databinding;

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

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind through the private constructor, so every field is set once, from
 * a lookup that was checked for null.
 */
public final class ItemAppointmentTtRowStylistBinding implements ViewBinding {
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
  public final TextView profession;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final Button reschedule;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView time;

  /**
   * The parameter order must match the argument order at the call in bind; swapping two parameters
   * of the same type, such as two Buttons, would still compile but bind the wrong views.
   */
  private ItemAppointmentTtRowStylistBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bookAgain, @NonNull Button cancel, @NonNull TextView chargedLabel,
      @NonNull Button confirm, @NonNull TextView confirmedTime, @NonNull TextView duration,
      @NonNull ImageView ivNotifReminder, @NonNull TextView name,
      @NonNull LinearLayout parentLinearLayout, @NonNull TextView pay,
      @NonNull TextView profession, @NonNull CircleImageView profilePicture,
      @NonNull Button reschedule, @NonNull TextView statusLabel, @NonNull TextView time) {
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
    this.profession = profession;
    this.profilePicture = profilePicture;
    this.reschedule = reschedule;
    this.statusLabel = statusLabel;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentTtRowStylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentTtRowStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the row root, and bind needs the row root.
    View root = inflater.inflate(R.layout.item_appointment_tt_row_stylist, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentTtRowStylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is declared outside the block so that it still holds the failed ID after a break. For
    // example, if bookAgain and cancel are found but chargedLabel is not, id equals
    // R.id.chargedLabel at the throw.
    missingId: {
      id = R.id.bookAgain;
      // findChildViewById returns null when nothing matches, and each null check below depends on
      // that.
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

      // The resource ID iv_notif_reminder is written differently from the field ivNotifReminder,
      // so renaming it in the layout means changing this constant.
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

      id = R.id.profession;
      TextView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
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

      // Reached only when all fifteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root.
      return new ItemAppointmentTtRowStylistBinding((RelativeLayout) rootView, bookAgain, cancel,
          chargedLabel, confirm, confirmedTime, duration, ivNotifReminder, name, parentLinearLayout,
          pay, profession, profilePicture, reschedule, statusLabel, time);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing cancel view
    // gives "com.bratenex.app:id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
