/*
 * Gives typed access to the item_stylist layout. Its RelativeLayout root holds a header area,
 * images, a rating bar, name and address text, seven day-of-week text views, an availability
 * layout and three buttons. inflate creates the view and hands it to bind. bind fetches all
 * eighteen children by id, in the order listed, which is alphabetical by id, and returns the
 * holder only when each one exists.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class ItemStylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout availability;

  @NonNull
  public final Button bookWith;

  /**
   * friday through wednesday are seven separate fields, one per weekday, and each is looked up on
   * its own in bind.
   */
  @NonNull
  public final TextView friday;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageButton iHairHealth;

  @NonNull
  public final ImageButton iVisitHistory;

  @NonNull
  public final TextView monday;

  @NonNull
  public final ImageView navheaderbackground;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the view under profile_pic must be
   * that class or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final LinearLayout profileStars;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView wednesday;

  private ItemStylistBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout availability, @NonNull Button bookWith, @NonNull TextView friday,
      @NonNull RelativeLayout header, @NonNull ImageButton iHairHealth,
      @NonNull ImageButton iVisitHistory, @NonNull TextView monday,
      @NonNull ImageView navheaderbackground, @NonNull CircleImageView profilePic,
      @NonNull LinearLayout profileStars, @NonNull RatingBar ratingBar,
      @NonNull TextView saturday, @NonNull TextView sunday, @NonNull TextView thursday,
      @NonNull TextView tuesday, @NonNull TextView userName, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.address = address;
    this.availability = availability;
    this.bookWith = bookWith;
    this.friday = friday;
    this.header = header;
    this.iHairHealth = iHairHealth;
    this.iVisitHistory = iVisitHistory;
    this.monday = monday;
    this.navheaderbackground = navheaderbackground;
    this.profilePic = profilePic;
    this.profileStars = profileStars;
    this.ratingBar = ratingBar;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.userName = userName;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the RelativeLayout root gets layout params of the parent's type.
    // attachToRoot false keeps the return value as the root itself.
    View root = inflater.inflate(R.layout.item_stylist, parent, false);
    // parent must be non-null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so the lookup rules in bind apply equally to freshly inflated
    // views and to views handed in directly.
    return bind(root);
  }

  @NonNull
  public static ItemStylistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first absent view in this sequence ends the block. A layout missing both monday and
    // wednesday reports only monday; once monday is added, the next run reports wednesday.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.availability;
      LinearLayout availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.book_with;
      Button bookWith = ViewBindings.findChildViewById(rootView, id);
      if (bookWith == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iHairHealth;
      // iHairHealth and iVisitHistory are ImageButtons, not Buttons like book_with, so each id
      // must be on an ImageButton or the assignment throws ClassCastException.
      ImageButton iHairHealth = ViewBindings.findChildViewById(rootView, id);
      if (iHairHealth == null) {
        break missingId;
      }

      id = R.id.iVisitHistory;
      ImageButton iVisitHistory = ViewBindings.findChildViewById(rootView, id);
      if (iVisitHistory == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.navheaderbackground;
      ImageView navheaderbackground = ViewBindings.findChildViewById(rootView, id);
      if (navheaderbackground == null) {
        break missingId;
      }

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

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires a RelativeLayout root.
      return new ItemStylistBinding((RelativeLayout) rootView, address, availability, bookWith,
          friday, header, iHairHealth, iVisitHistory, monday, navheaderbackground, profilePic,
          profileStars, ratingBar, saturday, sunday, thursday, tuesday, userName, wednesday);
    }
    // getResourceName turns the failing id into its package:type/name form for the message, for
    // example com.bratenex.app:id/monday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
