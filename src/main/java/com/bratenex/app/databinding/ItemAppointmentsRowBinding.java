/*
 * Binds the views of the item_appointments_row layout to typed fields. inflate creates the tree
 * without attaching it, adds it to the parent when asked, and passes the root to bind. bind then
 * looks up thirty-three views by ID, one after another, and stops at the first miss. Only when all
 * of them are found does bind call the private constructor. Callers therefore receive either a
 * complete binding or a NullPointerException, never a partly filled object.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is final and is assigned once, from a lookup already checked for null, so
 * code using the binding can reach views without null checks.
 */
public final class ItemAppointmentsRowBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Button bookAgain;

  /**
   * A Button separate from bookAgain, with its own ID. bind requires both to exist in the layout.
   */
  @NonNull
  public final Button bookAgainLarge;

  @NonNull
  public final LinearLayout bookAgainLayoutLarge;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  /**
   * A CheckBox, unlike the confirm Button above; the two names differ only by a suffix, so check
   * the type when attaching listeners.
   */
  @NonNull
  public final CheckBox confirmed;

  @NonNull
  public final TextView confirmedTime;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout defaultButtonsLayout;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageButton hairHealth;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layoutConfirmation;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout lbBookAgain;

  @NonNull
  public final LinearLayout lbCancel;

  @NonNull
  public final LinearLayout lbConfirm;

  @NonNull
  public final LinearLayout lbDelete;

  @NonNull
  public final LinearLayout lbPay;

  @NonNull
  public final LinearLayout lbReschedule;

  @NonNull
  public final LinearLayout lbShow;

  @NonNull
  public final ImageButton location;

  @NonNull
  public final Button pay;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final LinearLayout profileStars;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final Button reschedule;

  @NonNull
  public final LinearLayout roundButtonsLayout;

  @NonNull
  public final Button show;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageButton visitHistory;

  /**
   * The argument list in bind must follow this parameter order exactly. Many parameters share a
   * type, such as the Buttons and LinearLayouts, so a swap would compile and silently bind the
   * wrong view.
   */
  private ItemAppointmentsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull Button bookAgain, @NonNull Button bookAgainLarge,
      @NonNull LinearLayout bookAgainLayoutLarge, @NonNull Button cancel, @NonNull Button confirm,
      @NonNull CheckBox confirmed, @NonNull TextView confirmedTime, @NonNull TextView date,
      @NonNull LinearLayout defaultButtonsLayout, @NonNull Button delete,
      @NonNull TextView details, @NonNull ImageButton hairHealth, @NonNull RelativeLayout header,
      @NonNull LinearLayout layoutConfirmation, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout lbBookAgain, @NonNull LinearLayout lbCancel,
      @NonNull LinearLayout lbConfirm, @NonNull LinearLayout lbDelete, @NonNull LinearLayout lbPay,
      @NonNull LinearLayout lbReschedule, @NonNull LinearLayout lbShow,
      @NonNull ImageButton location, @NonNull Button pay, @NonNull CircleImageView profilePic,
      @NonNull LinearLayout profileStars, @NonNull RatingBar ratingBar,
      @NonNull Button reschedule, @NonNull LinearLayout roundButtonsLayout, @NonNull Button show,
      @NonNull TextView userName, @NonNull ImageButton visitHistory) {
    this.rootView = rootView;
    this.address = address;
    this.bookAgain = bookAgain;
    this.bookAgainLarge = bookAgainLarge;
    this.bookAgainLayoutLarge = bookAgainLayoutLarge;
    this.cancel = cancel;
    this.confirm = confirm;
    this.confirmed = confirmed;
    this.confirmedTime = confirmedTime;
    this.date = date;
    this.defaultButtonsLayout = defaultButtonsLayout;
    this.delete = delete;
    this.details = details;
    this.hairHealth = hairHealth;
    this.header = header;
    this.layoutConfirmation = layoutConfirmation;
    this.layoutTop = layoutTop;
    this.lbBookAgain = lbBookAgain;
    this.lbCancel = lbCancel;
    this.lbConfirm = lbConfirm;
    this.lbDelete = lbDelete;
    this.lbPay = lbPay;
    this.lbReschedule = lbReschedule;
    this.lbShow = lbShow;
    this.location = location;
    this.pay = pay;
    this.profilePic = profilePic;
    this.profileStars = profileStars;
    this.ratingBar = ratingBar;
    this.reschedule = reschedule;
    this.roundButtonsLayout = roundButtonsLayout;
    this.show = show;
    this.userName = userName;
    this.visitHistory = visitHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppointmentsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes have no container to turn them into layout
    // params. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppointmentsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. attachToRoot is false because inflating
    // with true would return the parent instead of the row root that bind expects.
    View root = inflater.inflate(R.layout.item_appointments_row, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppointmentsRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id lives outside the labelled block so that a break leaves it holding the ID that failed.
    // For example, if the first twenty lookups succeed and lbPay is missing, id is R.id.lbPay. The
    // thirteen lookups after it, lbReschedule through visitHistory, never run.
    missingId: {
      id = R.id.address;
      // findChildViewById returns null when no view matches, which is what each check relies on.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bookAgain;
      Button bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.bookAgainLarge;
      Button bookAgainLarge = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainLarge == null) {
        break missingId;
      }

      id = R.id.bookAgainLayoutLarge;
      LinearLayout bookAgainLayoutLarge = ViewBindings.findChildViewById(rootView, id);
      if (bookAgainLayoutLarge == null) {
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

      id = R.id.confirmed;
      CheckBox confirmed = ViewBindings.findChildViewById(rootView, id);
      if (confirmed == null) {
        break missingId;
      }

      id = R.id.confirmedTime;
      TextView confirmedTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmedTime == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.defaultButtonsLayout;
      LinearLayout defaultButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultButtonsLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.hairHealth;
      ImageButton hairHealth = ViewBindings.findChildViewById(rootView, id);
      if (hairHealth == null) {
        break missingId;
      }

      // The root is a LinearLayout, but header is typed as a RelativeLayout. Its lookup is typed
      // by the assignment, so a layout change to another view type would surface as a
      // ClassCastException here rather than as a missing ID.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layoutConfirmation;
      LinearLayout layoutConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (layoutConfirmation == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.lbBookAgain;
      LinearLayout lbBookAgain = ViewBindings.findChildViewById(rootView, id);
      if (lbBookAgain == null) {
        break missingId;
      }

      id = R.id.lbCancel;
      LinearLayout lbCancel = ViewBindings.findChildViewById(rootView, id);
      if (lbCancel == null) {
        break missingId;
      }

      id = R.id.lbConfirm;
      LinearLayout lbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lbConfirm == null) {
        break missingId;
      }

      id = R.id.lbDelete;
      LinearLayout lbDelete = ViewBindings.findChildViewById(rootView, id);
      if (lbDelete == null) {
        break missingId;
      }

      id = R.id.lbPay;
      LinearLayout lbPay = ViewBindings.findChildViewById(rootView, id);
      if (lbPay == null) {
        break missingId;
      }

      id = R.id.lbReschedule;
      LinearLayout lbReschedule = ViewBindings.findChildViewById(rootView, id);
      if (lbReschedule == null) {
        break missingId;
      }

      id = R.id.lbShow;
      LinearLayout lbShow = ViewBindings.findChildViewById(rootView, id);
      if (lbShow == null) {
        break missingId;
      }

      id = R.id.location;
      ImageButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      // The resource ID profile_pic is written differently from the field profilePic. The same is
      // true of profile_stars and user_name below, so layout renames must update these constants.
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_stars;
      LinearLayout profileStars = ViewBindings.findChildViewById(rootView, id);
      if (profileStars == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reschedule;
      Button reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.roundButtonsLayout;
      LinearLayout roundButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundButtonsLayout == null) {
        break missingId;
      }

      id = R.id.show;
      Button show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.visitHistory;
      ImageButton visitHistory = ViewBindings.findChildViewById(rootView, id);
      if (visitHistory == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. The cast requires the inflated root
      // to be a LinearLayout, and any other root type throws ClassCastException.
      return new ItemAppointmentsRowBinding((LinearLayout) rootView, address, bookAgain,
          bookAgainLarge, bookAgainLayoutLarge, cancel, confirm, confirmed, confirmedTime, date,
          defaultButtonsLayout, delete, details, hairHealth, header, layoutConfirmation, layoutTop,
          lbBookAgain, lbCancel, lbConfirm, lbDelete, lbPay, lbReschedule, lbShow, location, pay,
          profilePic, profileStars, ratingBar, reschedule, roundButtonsLayout, show, userName,
          visitHistory);
    }
    // Only the first missing view is named, for example "com.bratenex.app:id/visitHistory".
    // Other views that are also missing go unreported until this one is added back.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind and both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
