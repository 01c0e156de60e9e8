/*
 * Binds the marketing screen's layout, a scrolling set of cards with titles, subtitles and arrows,
 * to typed fields. The inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called alone on a root inflated elsewhere. bind looks up fifteen required child
 * views one after another. It either constructs the binding from all of them or stops at the first
 * absent one and throws with its resource name. All fields are final and set only in the private
 * constructor, so a binding stays tied to the single view tree it was built from.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

/** View binding for the marketing_fragment layout, with a [NestedScrollView] root. */
public final class MarketingFragmentBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView bookingWidgetCardView;

  @NonNull
  public final ImageView ivSimpleArrow;

  @NonNull
  public final ImageView pushArrow;

  @NonNull
  public final TextView pushMenuSubtitle;

  @NonNull
  public final TextView pushMenuTitle;

  @NonNull
  public final CardView pushNotificationCardView;

  @NonNull
  public final CardView referralProgramCardView;

  @NonNull
  public final CardView sendSmsToYourClientsCardView;

  @NonNull
  public final ImageView smsArrow;

  @NonNull
  public final TextView smsMenuSubtitle;

  @NonNull
  public final TextView smsMenuTitle;

  @NonNull
  public final CardView smsNotificationCardView;

  @NonNull
  public final CardView socialLinksCardView;

  @NonNull
  public final CardView specialOffersCardView;

  @NonNull
  public final TextView specialOffersStatus;

  /**
   * Private, so bind is the only way to build a binding, and each argument has already passed its
   * null check.
   */
  private MarketingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView bookingWidgetCardView, @NonNull ImageView ivSimpleArrow,
      @NonNull ImageView pushArrow, @NonNull TextView pushMenuSubtitle,
      @NonNull TextView pushMenuTitle, @NonNull CardView pushNotificationCardView,
      @NonNull CardView referralProgramCardView, @NonNull CardView sendSmsToYourClientsCardView,
      @NonNull ImageView smsArrow, @NonNull TextView smsMenuSubtitle, @NonNull TextView smsMenuTitle,
      @NonNull CardView smsNotificationCardView, @NonNull CardView socialLinksCardView,
      @NonNull CardView specialOffersCardView, @NonNull TextView specialOffersStatus) {
    this.rootView = rootView;
    this.bookingWidgetCardView = bookingWidgetCardView;
    this.ivSimpleArrow = ivSimpleArrow;
    this.pushArrow = pushArrow;
    this.pushMenuSubtitle = pushMenuSubtitle;
    this.pushMenuTitle = pushMenuTitle;
    this.pushNotificationCardView = pushNotificationCardView;
    this.referralProgramCardView = referralProgramCardView;
    this.sendSmsToYourClientsCardView = sendSmsToYourClientsCardView;
    this.smsArrow = smsArrow;
    this.smsMenuSubtitle = smsMenuSubtitle;
    this.smsMenuTitle = smsMenuTitle;
    this.smsNotificationCardView = smsNotificationCardView;
    this.socialLinksCardView = socialLinksCardView;
    this.specialOffersCardView = specialOffersCardView;
    this.specialOffersStatus = specialOffersStatus;
  }

  /**
   * Narrows the ViewBinding root type to NestedScrollView, so callers can use its scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching, so the returned
   * root has no layout params from a container.
   */
  @NonNull
  public static MarketingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the new root rather than the parent. A
    // parent, if given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.marketing_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a null result leaves id holding the missing
    // view's id when the break leaves this block.
    missingId: {
      // Checks run in this fixed order and the first failure wins. If push_arrow and sms_arrow are
      // both absent, only push_arrow is reported, because its check comes earlier.
      id = R.id.bookingWidgetCardView;
      CardView bookingWidgetCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookingWidgetCardView == null) {
        break missingId;
      }

      id = R.id.iv_simple_arrow;
      ImageView ivSimpleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleArrow == null) {
        break missingId;
      }

      id = R.id.push_arrow;
      ImageView pushArrow = ViewBindings.findChildViewById(rootView, id);
      if (pushArrow == null) {
        break missingId;
      }

      id = R.id.pushMenuSubtitle;
      TextView pushMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.pushMenuTitle;
      TextView pushMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushMenuTitle == null) {
        break missingId;
      }

      id = R.id.pushNotificationCardView;
      CardView pushNotificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationCardView == null) {
        break missingId;
      }

      id = R.id.referralProgramCardView;
      CardView referralProgramCardView = ViewBindings.findChildViewById(rootView, id);
      if (referralProgramCardView == null) {
        break missingId;
      }

      id = R.id.sendSmsToYourClientsCardView;
      CardView sendSmsToYourClientsCardView = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsToYourClientsCardView == null) {
        break missingId;
      }

      id = R.id.sms_arrow;
      ImageView smsArrow = ViewBindings.findChildViewById(rootView, id);
      if (smsArrow == null) {
        break missingId;
      }

      id = R.id.smsMenuSubtitle;
      TextView smsMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smsMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.smsMenuTitle;
      TextView smsMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsMenuTitle == null) {
        break missingId;
      }

      id = R.id.smsNotificationCardView;
      CardView smsNotificationCardView = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificationCardView == null) {
        break missingId;
      }

      id = R.id.socialLinksCardView;
      CardView socialLinksCardView = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksCardView == null) {
        break missingId;
      }

      id = R.id.specialOffersCardView;
      CardView specialOffersCardView = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersCardView == null) {
        break missingId;
      }

      id = R.id.specialOffersStatus;
      TextView specialOffersStatus = ViewBindings.findChildViewById(rootView, id);
      if (specialOffersStatus == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new MarketingFragmentBinding((NestedScrollView) rootView, bookingWidgetCardView,
          ivSimpleArrow, pushArrow, pushMenuSubtitle, pushMenuTitle, pushNotificationCardView,
          referralProgramCardView, sendSmsToYourClientsCardView, smsArrow, smsMenuSubtitle,
          smsMenuTitle, smsNotificationCardView, socialLinksCardView, specialOffersCardView,
          specialOffersStatus);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry. A
    // missing specialOffersStatus would produce a message ending in id/specialOffersStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
