/*
 * Wraps one inflated item_stylist_new layout and holds typed references to 28 of its descendant
 * views plus its LinearLayout root, so callers use fields instead of repeated lookups. Callers
 * enter through inflate, which builds the tree from R.layout.item_stylist_new and hands the root
 * to bind, or call bind directly on a tree they already inflated. bind resolves every id once, in
 * a fixed order, and either builds an instance through the private constructor or throws at the
 * first id it cannot find. An instance therefore never holds a null field. It keeps no other state
 * and is not updated if views are later added or removed.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStylistNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout availability;

  @NonNull
  public final Button bAddCard;

  @NonNull
  public final Button bookWith;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button deleteClient;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View endLine;

  @NonNull
  public final TextView friday;

  @NonNull
  public final ImageButton hairHealth;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout llPolicyAgreeContainer;

  @NonNull
  public final ImageButton location;

  @NonNull
  public final TextView monday;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final LinearLayout profileStars;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageButton referral;

  @NonNull
  public final LinearLayout roundButtonsLayout;

  @NonNull
  public final TextView saturday;

  @NonNull
  public final TextView sunday;

  /**
   * Typed as the com.daimajia.swipe SwipeLayout, while the field of the same name in
   * ItemStylistServiceBinding is a different library class; code touching both must use the type
   * of the matching binding.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  @NonNull
  public final TextView thursday;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView tvPolicyAgree;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageButton viewPortfolio;

  @NonNull
  public final ImageButton visitHistory;

  @NonNull
  public final TextView wednesday;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null. Many
   * arguments share a type (seven TextViews, five ImageButtons), so the order here must match the
   * order bind passes them, or fields would silently point at the wrong views.
   */
  private ItemStylistNewBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout availability, @NonNull Button bAddCard, @NonNull Button bookWith,
      @NonNull LinearLayout bottomWrapper, @NonNull Button deleteClient, @NonNull View endLine,
      @NonNull TextView friday, @NonNull ImageButton hairHealth, @NonNull RelativeLayout header,
      @NonNull LinearLayout llPolicyAgreeContainer, @NonNull ImageButton location,
      @NonNull TextView monday, @NonNull CircleImageView profilePic,
      @NonNull LinearLayout profileStars, @NonNull RatingBar ratingBar,
      @NonNull ImageButton referral, @NonNull LinearLayout roundButtonsLayout,
      @NonNull TextView saturday, @NonNull TextView sunday, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull TextView thursday, @NonNull TextView tuesday, @NonNull TextView tvPolicyAgree,
      @NonNull TextView userName, @NonNull ImageButton viewPortfolio,
      @NonNull ImageButton visitHistory, @NonNull TextView wednesday) {
    this.rootView = rootView;
    this.address = address;
    this.availability = availability;
    this.bAddCard = bAddCard;
    this.bookWith = bookWith;
    this.bottomWrapper = bottomWrapper;
    this.deleteClient = deleteClient;
    this.endLine = endLine;
    this.friday = friday;
    this.hairHealth = hairHealth;
    this.header = header;
    this.llPolicyAgreeContainer = llPolicyAgreeContainer;
    this.location = location;
    this.monday = monday;
    this.profilePic = profilePic;
    this.profileStars = profileStars;
    this.ratingBar = ratingBar;
    this.referral = referral;
    this.roundButtonsLayout = roundButtonsLayout;
    this.saturday = saturday;
    this.sunday = sunday;
    this.swipeRevealLayout = swipeRevealLayout;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.tvPolicyAgree = tvPolicyAgree;
    this.userName = userName;
    this.viewPortfolio = viewPortfolio;
    this.visitHistory = visitHistory;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStylistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater returns the parent instead
    // of the new root, and bind would search the wrong view; passing parent still lets
    // LayoutParams be built for that parent.
    View root = inflater.inflate(R.layout.item_stylist_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylistNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so when both address and monday are
      // absent only address is reported.
      id = R.id.address;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.availability;
      LinearLayout availability = ViewBindings.findChildViewById(rootView, id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.b_add_card;
      Button bAddCard = ViewBindings.findChildViewById(rootView, id);
      if (bAddCard == null) {
        break missingId;
      }

      id = R.id.book_with;
      Button bookWith = ViewBindings.findChildViewById(rootView, id);
      if (bookWith == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.deleteClient;
      Button deleteClient = ViewBindings.findChildViewById(rootView, id);
      if (deleteClient == null) {
        break missingId;
      }

      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.hairHealth;
      ImageButton hairHealth = ViewBindings.findChildViewById(rootView, id);
      if (hairHealth == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_policy_agree_container;
      LinearLayout llPolicyAgreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPolicyAgreeContainer == null) {
        break missingId;
      }

      id = R.id.location;
      ImageButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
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

      id = R.id.referral;
      ImageButton referral = ViewBindings.findChildViewById(rootView, id);
      if (referral == null) {
        break missingId;
      }

      id = R.id.roundButtonsLayout;
      LinearLayout roundButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundButtonsLayout == null) {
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

      id = R.id.swipeRevealLayout;
      SwipeLayout swipeRevealLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRevealLayout == null) {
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

      id = R.id.tv_policy_agree;
      TextView tvPolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyAgree == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_portfolio;
      ImageButton viewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (viewPortfolio == null) {
        break missingId;
      }

      id = R.id.visitHistory;
      ImageButton visitHistory = ViewBindings.findChildViewById(rootView, id);
      if (visitHistory == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a wrong top element fails with a
      // ClassCastException only after all 28 lookups succeed.
      return new ItemStylistNewBinding((LinearLayout) rootView, address, availability, bAddCard,
          bookWith, bottomWrapper, deleteClient, endLine, friday, hairHealth, header,
          llPolicyAgreeContainer, location, monday, profilePic, profileStars, ratingBar, referral,
          roundButtonsLayout, saturday, sunday, swipeRevealLayout, thursday, tuesday, tvPolicyAgree,
          userName, viewPortfolio, visitHistory, wednesday);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; a missing address
    // view yields a message ending in :id/address.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partial binding, and the failure shows at bind
    // time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
