/*
 * Binds the item_notifications_row layout into one immutable holder with typed references to its
 * nested layouts, buttons, text views, icon and circular profile image. The inflate overloads
 * produce the view tree and hand it to bind. bind looks up each child by id in declaration order.
 * The root itself is taken by cast rather than by lookup and becomes parentLinearLayout. When
 * every lookup succeeds, bind calls the private constructor. Otherwise the first missing id ends
 * the search and is reported in a NullPointerException, so a caller never receives a partly filled
 * instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout PictureLayout;

  @NonNull
  public final LinearLayout actionsLayout;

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
  public final ImageView icon;

  @NonNull
  public final LinearLayout llInfoContent;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationTitle;

  /**
   * parentLinearLayout is the same object as rootView and getRoot(); it never causes a missing-id
   * failure.
   */
  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final Button reschedule;

  @NonNull
  public final Button viewPortfolio;

  private ItemNotificationsRowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout PictureLayout, @NonNull LinearLayout actionsLayout,
      @NonNull Button addCard, @NonNull ConstraintLayout addCardConstraintLayout,
      @NonNull Button bookAgain, @NonNull Button cancel, @NonNull Button confirm,
      @NonNull ImageView icon, @NonNull LinearLayout llInfoContent,
      @NonNull TextView notificationMessage, @NonNull TextView notificationTitle,
      @NonNull LinearLayout parentLinearLayout, @NonNull TextView policyTextView,
      @NonNull CircleImageView profilePic, @NonNull Button reschedule,
      @NonNull Button viewPortfolio) {
    this.rootView = rootView;
    this.PictureLayout = PictureLayout;
    this.actionsLayout = actionsLayout;
    this.addCard = addCard;
    this.addCardConstraintLayout = addCardConstraintLayout;
    this.bookAgain = bookAgain;
    this.cancel = cancel;
    this.confirm = confirm;
    this.icon = icon;
    this.llInfoContent = llInfoContent;
    this.notificationMessage = notificationMessage;
    this.notificationTitle = notificationTitle;
    this.parentLinearLayout = parentLinearLayout;
    this.policyTextView = policyTextView;
    this.profilePic = profilePic;
    this.reschedule = reschedule;
    this.viewPortfolio = viewPortfolio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller gets a detached tree without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_notifications_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it at the failing resource. If both
    // cancel and icon are absent, the checks stop at cancel and only cancel is named.
    missingId: {
      id = R.id.PictureLayout;
      RelativeLayout PictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (PictureLayout == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_info_content;
      LinearLayout llInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (llInfoContent == null) {
        break missingId;
      }

      id = R.id.notificationMessage;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because ViewBindings.findChildViewById looks
      // only among the root's descendants. A root that is not a LinearLayout throws a
      // ClassCastException here, before policyTextView and the later ids are checked.
      LinearLayout parentLinearLayout = (LinearLayout) rootView;

      id = R.id.policyTextView;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      // The lookup's generic result is cast to CircleImageView on assignment. A different view
      // class under profile_pic throws a ClassCastException rather than the missing-id message.
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.reschedule;
      Button reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.view_portfolio;
      Button viewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (viewPortfolio == null) {
        break missingId;
      }

      // The first argument and parentLinearLayout are the same cast of rootView.
      return new ItemNotificationsRowBinding((LinearLayout) rootView, PictureLayout, actionsLayout,
          addCard, addCardConstraintLayout, bookAgain, cancel, confirm, icon, llInfoContent,
          notificationMessage, notificationTitle, parentLinearLayout, policyTextView, profilePic,
          reschedule, viewPortfolio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing profile picture gives "Missing required view with ID:
    // com.bratenex.app:id/profile_pic", which is the XML id and not profilePic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
