/*
 * Binds the appointment row layout: a LinearLayout holding fourteen child views, namely six
 * Buttons, a ConstraintLayout, an ImageView, five TextViews and a CircleImageView. inflate creates
 * the tree and defers to bind, which walks the ids in the same order as the fields and stops at
 * the first one that is absent. A binding is built only once all fourteen are found, which is what
 * lets every field be final and non-null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClientAppointmentRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCard;

  @NonNull
  public final ConstraintLayout addCardConstraintLayout;

  @NonNull
  public final Button bookAgain;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button details;

  @NonNull
  public final ImageView ivNotifReminder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView policyTextView;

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
   * The constructor is private, so an instance can only come from bind, which passes it arguments
   * that have all passed a null check.
   */
  private ClientAppointmentRowBinding(@NonNull LinearLayout rootView, @NonNull Button addCard,
      @NonNull ConstraintLayout addCardConstraintLayout, @NonNull Button bookAgain,
      @NonNull Button cancel, @NonNull Button confirm, @NonNull Button details,
      @NonNull ImageView ivNotifReminder, @NonNull TextView name, @NonNull TextView policyTextView,
      @NonNull TextView profession, @NonNull CircleImageView profilePicture,
      @NonNull Button reschedule, @NonNull TextView statusLabel, @NonNull TextView time) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardConstraintLayout = addCardConstraintLayout;
    this.bookAgain = bookAgain;
    this.cancel = cancel;
    this.confirm = confirm;
    this.details = details;
    this.ivNotifReminder = ivNotifReminder;
    this.name = name;
    this.policyTextView = policyTextView;
    this.profession = profession;
    this.profilePicture = profilePicture;
    this.reschedule = reschedule;
    this.statusLabel = statusLabel;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the returned root
   * wherever it is needed.
   */
  @NonNull
  public static ClientAppointmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAppointmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. The explicit addView below is the
    // only attachment, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.client_appointment_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAppointmentRowBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id first, looks the view up, and breaks out on null, so id always holds the
    // lookup that failed. For example, if addCard and addCardConstraintLayout are found but
    // bookAgain is not, the break leaves id equal to R.id.bookAgain and the eleven later lookups
    // never run.
    missingId: {
      id = R.id.addCard;
      Button addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.addCardConstraintLayout;
      ConstraintLayout addCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardConstraintLayout == null) {
        break missingId;
      }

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

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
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

      id = R.id.policyTextView;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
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

      // Every local here has passed its null check, so casting rootView is the only step that can
      // still fail. It throws ClassCastException if the layout root is not a LinearLayout.
      return new ClientAppointmentRowBinding((LinearLayout) rootView, addCard,
          addCardConstraintLayout, bookAgain, cancel, confirm, details, ivNotifReminder, name,
          policyTextView, profession, profilePicture, reschedule, statusLabel, time);
    }
    // The message carries the resource name of the id from the failed lookup, such as one ending
    // in id/bookAgain in the example above. Only the first missing view is reported, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
