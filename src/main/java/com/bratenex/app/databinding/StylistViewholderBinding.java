/*
 * Holds typed references to every required view of the stylist_viewholder layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or hands an already-inflated root straight to
 * bind. bind resolves each child by ID in a fixed order and builds an instance only when all of
 * them are found. The first missing ID stops the process with an exception that names it. Once
 * built, every field is final and points into the single view tree returned by getRoot.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Implements ViewBinding with getRoot narrowed to MaterialCardView; all references are assigned
 * once in the private constructor and never change afterwards.
 */
public final class StylistViewholderBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind passes the same object in as
   * cardView, so the two fields are always identical.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button addCard;

  @NonNull
  public final ConstraintLayout addCardConstraintLayout;

  @NonNull
  public final TextView address1;

  @NonNull
  public final MaterialButton book;

  /**
   * Not found by ID like the other fields: bind sets it to the root view itself cast to
   * MaterialCardView, so cardView == getRoot() always holds.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView closedDays;

  @NonNull
  public final LinearLayout closedLayout;

  @NonNull
  public final MaterialButton delete;

  /**
   * Each weekday has the same four views: a MaterialButton named after the day, a LinearLayout
   * ending in Availability, and two TextViews ending in Hour and Type. Their layout IDs use
   * underscores, such as friday_availability, while the fields use camel case.
   */
  @NonNull
  public final MaterialButton friday;

  @NonNull
  public final LinearLayout fridayAvailability;

  @NonNull
  public final TextView fridayHour;

  @NonNull
  public final TextView fridayType;

  @NonNull
  public final ConstraintLayout galleryLayout;

  @NonNull
  public final ViewPager galleryViewPager;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself and refers to other views by
   * ID; bind treats it like any other required view.
   */
  @NonNull
  public final Group groupPicture;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ImageButton love;

  @NonNull
  public final MaterialButton monday;

  @NonNull
  public final LinearLayout mondayAvailability;

  @NonNull
  public final TextView mondayHour;

  @NonNull
  public final TextView mondayType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final MaterialButton portfolio;

  /**
   * A Lottie view that plays an animation file; as with every other field, it must exist in the
   * layout or bind fails.
   */
  @NonNull
  public final LottieAnimationView present;

  @NonNull
  public final TextView profession;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final MaterialButton saturday;

  @NonNull
  public final LinearLayout saturdayAvailability;

  @NonNull
  public final TextView saturdayHour;

  @NonNull
  public final TextView saturdayType;

  @NonNull
  public final MaterialButton sunday;

  @NonNull
  public final LinearLayout sundayAvailability;

  @NonNull
  public final TextView sundayHour;

  @NonNull
  public final TextView sundayType;

  @NonNull
  public final MaterialButton thursday;

  @NonNull
  public final LinearLayout thursdayAvailability;

  @NonNull
  public final TextView thursdayHour;

  @NonNull
  public final TextView thursdayType;

  @NonNull
  public final MaterialButton tip;

  @NonNull
  public final MaterialButton tuesday;

  @NonNull
  public final LinearLayout tuesdayAvailability;

  @NonNull
  public final TextView tuesdayHour;

  @NonNull
  public final TextView tuesdayType;

  @NonNull
  public final MaterialButton wednesday;

  @NonNull
  public final LinearLayout wednesdayAvailability;

  @NonNull
  public final TextView wednesdayHour;

  @NonNull
  public final TextView wednesdayType;

  @NonNull
  public final LinearLayout workDays;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references and performs no lookup or validation of its own.
   */
  private StylistViewholderBinding(@NonNull MaterialCardView rootView, @NonNull Button addCard,
      @NonNull ConstraintLayout addCardConstraintLayout, @NonNull TextView address1,
      @NonNull MaterialButton book, @NonNull MaterialCardView cardView, @NonNull TextView closedDays,
      @NonNull LinearLayout closedLayout, @NonNull MaterialButton delete,
      @NonNull MaterialButton friday, @NonNull LinearLayout fridayAvailability,
      @NonNull TextView fridayHour, @NonNull TextView fridayType,
      @NonNull ConstraintLayout galleryLayout, @NonNull ViewPager galleryViewPager,
      @NonNull Group groupPicture, @NonNull LinearLayout hoursLayout,
      @NonNull CircleIndicator indicator, @NonNull ImageButton love, @NonNull MaterialButton monday,
      @NonNull LinearLayout mondayAvailability, @NonNull TextView mondayHour,
      @NonNull TextView mondayType, @NonNull TextView name, @NonNull TextView policyTextView,
      @NonNull MaterialButton portfolio, @NonNull LottieAnimationView present,
      @NonNull TextView profession, @NonNull ConstraintLayout profileLayout,
      @NonNull CircleImageView profilePicture, @NonNull MaterialButton saturday,
      @NonNull LinearLayout saturdayAvailability, @NonNull TextView saturdayHour,
      @NonNull TextView saturdayType, @NonNull MaterialButton sunday,
      @NonNull LinearLayout sundayAvailability, @NonNull TextView sundayHour,
      @NonNull TextView sundayType, @NonNull MaterialButton thursday,
      @NonNull LinearLayout thursdayAvailability, @NonNull TextView thursdayHour,
      @NonNull TextView thursdayType, @NonNull MaterialButton tip,
      @NonNull MaterialButton tuesday, @NonNull LinearLayout tuesdayAvailability,
      @NonNull TextView tuesdayHour, @NonNull TextView tuesdayType,
      @NonNull MaterialButton wednesday, @NonNull LinearLayout wednesdayAvailability,
      @NonNull TextView wednesdayHour, @NonNull TextView wednesdayType,
      @NonNull LinearLayout workDays) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardConstraintLayout = addCardConstraintLayout;
    this.address1 = address1;
    this.book = book;
    this.cardView = cardView;
    this.closedDays = closedDays;
    this.closedLayout = closedLayout;
    this.delete = delete;
    this.friday = friday;
    this.fridayAvailability = fridayAvailability;
    this.fridayHour = fridayHour;
    this.fridayType = fridayType;
    this.galleryLayout = galleryLayout;
    this.galleryViewPager = galleryViewPager;
    this.groupPicture = groupPicture;
    this.hoursLayout = hoursLayout;
    this.indicator = indicator;
    this.love = love;
    this.monday = monday;
    this.mondayAvailability = mondayAvailability;
    this.mondayHour = mondayHour;
    this.mondayType = mondayType;
    this.name = name;
    this.policyTextView = policyTextView;
    this.portfolio = portfolio;
    this.present = present;
    this.profession = profession;
    this.profileLayout = profileLayout;
    this.profilePicture = profilePicture;
    this.saturday = saturday;
    this.saturdayAvailability = saturdayAvailability;
    this.saturdayHour = saturdayHour;
    this.saturdayType = saturdayType;
    this.sunday = sunday;
    this.sundayAvailability = sundayAvailability;
    this.sundayHour = sundayHour;
    this.sundayType = sundayType;
    this.thursday = thursday;
    this.thursdayAvailability = thursdayAvailability;
    this.thursdayHour = thursdayHour;
    this.thursdayType = thursdayType;
    this.tip = tip;
    this.tuesday = tuesday;
    this.tuesdayAvailability = tuesdayAvailability;
    this.tuesdayHour = tuesdayHour;
    this.tuesdayType = tuesdayType;
    this.wednesday = wednesday;
    this.wednesdayAvailability = wednesdayAvailability;
    this.wednesdayHour = wednesdayHour;
    this.wednesdayType = wednesdayType;
    this.workDays = workDays;
  }

  /**
   * Returns the exact view that bind received, typed as MaterialCardView rather than plain View.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; delegates to the three-argument overload with null and false.
   */
  @NonNull
  public static StylistViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylistViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but attaching is
    // forced off here. With attachment on, inflate would return the parent instead of the new
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.stylist_viewholder, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh tree is checked at once, so a layout that lacks any required ID fails during
    // inflation rather than later.
    return bind(root);
  }

  /**
   * Walks the tree under rootView and returns a binding only if every required child is present.
   * Lookups run in declaration order, and only the first missing ID is reported.
   */
  @NonNull
  public static StylistViewholderBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break the code below the block
    // knows which view was absent.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return, and execution falls
    // through to the throw. The success path returns from inside the block, so the lines after it
    // run only on failure.
    missingId: {
      // The ID is stored before each lookup; if it were stored afterwards, or skipped, the error
      // message would name the previous view instead of the missing one.
      id = R.id.addCard;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // ID. Assigning to Button checks the type, so a view of another class throws
      // ClassCastException here instead of a missing-ID error.
      Button addCard = ViewBindings.findChildViewById(rootView, R.id.addCard);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.addCardConstraintLayout;
      ConstraintLayout addCardConstraintLayout = ViewBindings.findChildViewById(rootView, R.id.addCardConstraintLayout);
      if (addCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, R.id.address1);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.book;
      MaterialButton book = ViewBindings.findChildViewById(rootView, R.id.book);
      if (book == null) {
        break missingId;
      }

      // The card is the root itself rather than a descendant, so there is no lookup and no null
      // check. If the layout's root is some other type, the cast throws ClassCastException before
      // any later view is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.closedDays;
      TextView closedDays = ViewBindings.findChildViewById(rootView, R.id.closedDays);
      if (closedDays == null) {
        break missingId;
      }

      id = R.id.closedLayout;
      LinearLayout closedLayout = ViewBindings.findChildViewById(rootView, R.id.closedLayout);
      if (closedLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.friday;
      MaterialButton friday = ViewBindings.findChildViewById(rootView, R.id.friday);
      if (friday == null) {
        break missingId;
      }

      // The resource constant uses the underscore ID while the local variable uses camel case;
      // both refer to the same view.
      id = R.id.friday_availability;
      LinearLayout fridayAvailability = ViewBindings.findChildViewById(rootView, R.id.friday_availability);
      if (fridayAvailability == null) {
        break missingId;
      }

      id = R.id.friday_hour;
      TextView fridayHour = ViewBindings.findChildViewById(rootView, R.id.friday_hour);
      if (fridayHour == null) {
        break missingId;
      }

      id = R.id.friday_type;
      TextView fridayType = ViewBindings.findChildViewById(rootView, R.id.friday_type);
      if (fridayType == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      ConstraintLayout galleryLayout = ViewBindings.findChildViewById(rootView, R.id.galleryLayout);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      ViewPager galleryViewPager = ViewBindings.findChildViewById(rootView, R.id.galleryViewPager);
      if (galleryViewPager == null) {
        break missingId;
      }

      id = R.id.groupPicture;
      // Groups take part in the same ID search as ordinary views, so a missing Group aborts bind
      // like any other child.
      Group groupPicture = ViewBindings.findChildViewById(rootView, R.id.groupPicture);
      if (groupPicture == null) {
        break missingId;
      }

      id = R.id.hoursLayout;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(rootView, R.id.hoursLayout);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.love;
      ImageButton love = ViewBindings.findChildViewById(rootView, R.id.love);
      if (love == null) {
        break missingId;
      }

      id = R.id.monday;
      MaterialButton monday = ViewBindings.findChildViewById(rootView, R.id.monday);
      if (monday == null) {
        break missingId;
      }

      id = R.id.monday_availability;
      LinearLayout mondayAvailability = ViewBindings.findChildViewById(rootView, R.id.monday_availability);
      if (mondayAvailability == null) {
        break missingId;
      }

      id = R.id.monday_hour;
      TextView mondayHour = ViewBindings.findChildViewById(rootView, R.id.monday_hour);
      if (mondayHour == null) {
        break missingId;
      }

      id = R.id.monday_type;
      TextView mondayType = ViewBindings.findChildViewById(rootView, R.id.monday_type);
      if (mondayType == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.policyTextView;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, R.id.policyTextView);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.portfolio;
      MaterialButton portfolio = ViewBindings.findChildViewById(rootView, R.id.portfolio);
      if (portfolio == null) {
        break missingId;
      }

      id = R.id.present;
      LottieAnimationView present = ViewBindings.findChildViewById(rootView, R.id.present);
      if (present == null) {
        break missingId;
      }

      id = R.id.profession;
      TextView profession = ViewBindings.findChildViewById(rootView, R.id.profession);
      if (profession == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, R.id.profileLayout);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, R.id.profilePicture);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.saturday;
      MaterialButton saturday = ViewBindings.findChildViewById(rootView, R.id.saturday);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.saturday_availability;
      LinearLayout saturdayAvailability = ViewBindings.findChildViewById(rootView, R.id.saturday_availability);
      if (saturdayAvailability == null) {
        break missingId;
      }

      id = R.id.saturday_hour;
      TextView saturdayHour = ViewBindings.findChildViewById(rootView, R.id.saturday_hour);
      if (saturdayHour == null) {
        break missingId;
      }

      id = R.id.saturday_type;
      TextView saturdayType = ViewBindings.findChildViewById(rootView, R.id.saturday_type);
      if (saturdayType == null) {
        break missingId;
      }

      id = R.id.sunday;
      MaterialButton sunday = ViewBindings.findChildViewById(rootView, R.id.sunday);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.sunday_availability;
      LinearLayout sundayAvailability = ViewBindings.findChildViewById(rootView, R.id.sunday_availability);
      if (sundayAvailability == null) {
        break missingId;
      }

      id = R.id.sunday_hour;
      TextView sundayHour = ViewBindings.findChildViewById(rootView, R.id.sunday_hour);
      if (sundayHour == null) {
        break missingId;
      }

      id = R.id.sunday_type;
      TextView sundayType = ViewBindings.findChildViewById(rootView, R.id.sunday_type);
      if (sundayType == null) {
        break missingId;
      }

      id = R.id.thursday;
      MaterialButton thursday = ViewBindings.findChildViewById(rootView, R.id.thursday);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.thursday_availability;
      LinearLayout thursdayAvailability = ViewBindings.findChildViewById(rootView, R.id.thursday_availability);
      if (thursdayAvailability == null) {
        break missingId;
      }

      id = R.id.thursday_hour;
      TextView thursdayHour = ViewBindings.findChildViewById(rootView, R.id.thursday_hour);
      if (thursdayHour == null) {
        break missingId;
      }

      id = R.id.thursday_type;
      TextView thursdayType = ViewBindings.findChildViewById(rootView, R.id.thursday_type);
      if (thursdayType == null) {
        break missingId;
      }

      id = R.id.tip;
      MaterialButton tip = ViewBindings.findChildViewById(rootView, R.id.tip);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tuesday;
      MaterialButton tuesday = ViewBindings.findChildViewById(rootView, R.id.tuesday);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.tuesday_availability;
      LinearLayout tuesdayAvailability = ViewBindings.findChildViewById(rootView, R.id.tuesday_availability);
      if (tuesdayAvailability == null) {
        break missingId;
      }

      id = R.id.tuesday_hour;
      TextView tuesdayHour = ViewBindings.findChildViewById(rootView, R.id.tuesday_hour);
      if (tuesdayHour == null) {
        break missingId;
      }

      id = R.id.tuesday_type;
      TextView tuesdayType = ViewBindings.findChildViewById(rootView, R.id.tuesday_type);
      if (tuesdayType == null) {
        break missingId;
      }

      id = R.id.wednesday;
      MaterialButton wednesday = ViewBindings.findChildViewById(rootView, R.id.wednesday);
      if (wednesday == null) {
        break missingId;
      }

      id = R.id.wednesday_availability;
      LinearLayout wednesdayAvailability = ViewBindings.findChildViewById(rootView, R.id.wednesday_availability);
      if (wednesdayAvailability == null) {
        break missingId;
      }

      id = R.id.wednesday_hour;
      TextView wednesdayHour = ViewBindings.findChildViewById(rootView, R.id.wednesday_hour);
      if (wednesdayHour == null) {
        break missingId;
      }

      id = R.id.wednesday_type;
      TextView wednesdayType = ViewBindings.findChildViewById(rootView, R.id.wednesday_type);
      if (wednesdayType == null) {
        break missingId;
      }

      id = R.id.workDays;
      LinearLayout workDays = ViewBindings.findChildViewById(rootView, R.id.workDays);
      if (workDays == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast again for the rootView argument,
      // which is why rootView and cardView end up as the same object.
      return new StylistViewholderBinding((MaterialCardView) rootView, addCard,
          addCardConstraintLayout, address1, book, cardView, closedDays, closedLayout, delete,
          friday, fridayAvailability, fridayHour, fridayType, galleryLayout, galleryViewPager,
          groupPicture, hoursLayout, indicator, love, monday, mondayAvailability, mondayHour,
          mondayType, name, policyTextView, portfolio, present, profession, profileLayout,
          profilePicture, saturday, saturdayAvailability, saturdayHour, saturdayType, sunday,
          sundayAvailability, sundayHour, sundayType, thursday, thursdayAvailability, thursdayHour,
          thursdayType, tip, tuesday, tuesdayAvailability, tuesdayHour, tuesdayType, wednesday,
          wednesdayAvailability, wednesdayHour, wednesdayType, workDays);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, giving a
    // readable message. For example, if address1 is absent, the checks for addCard and
    // addCardConstraintLayout pass, id is then set to R.id.address1, the lookup returns null, the
    // break lands here, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Always a NullPointerException carrying only the first missing ID; views after it in the
    // order are never checked, so fixing one gap can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
