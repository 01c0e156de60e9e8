/*
 * Holds typed references to the 22 child views of the payment_processor_fragment layout, whose
 * root is a NestedScrollView, so code showing it can read and change them without its own lookups.
 * The views fall into a square group and a stripe group. Each group has a switch, title, subtitle,
 * image, info text, and card and layout containers. The square group adds two text inputs, a
 * content container, a video link and a save button; the stripe group adds a description and a
 * link. inflate builds the tree and passes the root to bind, which resolves every view in a fixed
 * order and returns one immutable instance, or throws naming the first view it could not find.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.payments.R;

public final class PaymentProcessorFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given root to NestedScrollView, so a layout with
   * another root type makes bind throw ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton saveSquare;

  @NonNull
  public final View space;

  @NonNull
  public final TextInputLayout squareAppId;

  @NonNull
  public final MaterialCardView squareCardInfo;

  @NonNull
  public final LinearLayout squareContent;

  @NonNull
  public final TextView squareInfo;

  @NonNull
  public final ImageView squareIv;

  @NonNull
  public final LinearLayout squareLayout;

  @NonNull
  public final TextInputLayout squarePersonalAccessToken;

  @NonNull
  public final TextView squareSubTitle;

  @NonNull
  public final SwitchCompat squareSwitch;

  @NonNull
  public final TextView squareTitle;

  @NonNull
  public final TextView squareVideoLink;

  @NonNull
  public final MaterialCardView stripeCardInfo;

  @NonNull
  public final TextView stripeDescription;

  @NonNull
  public final TextView stripeInfo;

  @NonNull
  public final ImageView stripeIv;

  @NonNull
  public final LinearLayout stripeLayout;

  @NonNull
  public final TextView stripeLink;

  @NonNull
  public final TextView stripeSubTitle;

  @NonNull
  public final SwitchCompat stripeSwitch;

  @NonNull
  public final TextView stripeTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument. The long
   * parameter list must stay in step with the call in bind: adjacent parameters share types, so a
   * swapped pair would still compile and silently bind the wrong view to a field.
   */
  private PaymentProcessorFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton saveSquare, @NonNull View space,
      @NonNull TextInputLayout squareAppId, @NonNull MaterialCardView squareCardInfo,
      @NonNull LinearLayout squareContent, @NonNull TextView squareInfo, @NonNull ImageView squareIv,
      @NonNull LinearLayout squareLayout, @NonNull TextInputLayout squarePersonalAccessToken,
      @NonNull TextView squareSubTitle, @NonNull SwitchCompat squareSwitch,
      @NonNull TextView squareTitle, @NonNull TextView squareVideoLink,
      @NonNull MaterialCardView stripeCardInfo, @NonNull TextView stripeDescription,
      @NonNull TextView stripeInfo, @NonNull ImageView stripeIv, @NonNull LinearLayout stripeLayout,
      @NonNull TextView stripeLink, @NonNull TextView stripeSubTitle,
      @NonNull SwitchCompat stripeSwitch, @NonNull TextView stripeTitle) {
    this.rootView = rootView;
    this.saveSquare = saveSquare;
    this.space = space;
    this.squareAppId = squareAppId;
    this.squareCardInfo = squareCardInfo;
    this.squareContent = squareContent;
    this.squareInfo = squareInfo;
    this.squareIv = squareIv;
    this.squareLayout = squareLayout;
    this.squarePersonalAccessToken = squarePersonalAccessToken;
    this.squareSubTitle = squareSubTitle;
    this.squareSwitch = squareSwitch;
    this.squareTitle = squareTitle;
    this.squareVideoLink = squareVideoLink;
    this.stripeCardInfo = stripeCardInfo;
    this.stripeDescription = stripeDescription;
    this.stripeInfo = stripeInfo;
    this.stripeIv = stripeIv;
    this.stripeLayout = stripeLayout;
    this.stripeLink = stripeLink;
    this.stripeSubTitle = stripeSubTitle;
    this.stripeSwitch = stripeSwitch;
    this.stripeTitle = stripeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProcessorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProcessorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root without adopting it. Attaching is left to
    // addView so it happens only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.payment_processor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProcessorFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twenty-two lookups run in field order, and each miss breaks out with id set to that view.
    // For example, if squareTitle and stripeTitle are both absent, the break at squareTitle comes
    // first and the message names squareTitle.
    missingId: {
      id = R.id.saveSquare;
      MaterialButton saveSquare = ViewBindings.findChildViewById(rootView, id);
      if (saveSquare == null) {
        break missingId;
      }

      // space is bound as a plain View, so any view type under that id is accepted.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast happens at this assignment. A view of another
      // type under this id throws ClassCastException here instead of reaching the null check.
      id = R.id.squareAppId;
      TextInputLayout squareAppId = ViewBindings.findChildViewById(rootView, id);
      if (squareAppId == null) {
        break missingId;
      }

      id = R.id.squareCardInfo;
      MaterialCardView squareCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (squareCardInfo == null) {
        break missingId;
      }

      id = R.id.squareContent;
      LinearLayout squareContent = ViewBindings.findChildViewById(rootView, id);
      if (squareContent == null) {
        break missingId;
      }

      id = R.id.squareInfo;
      TextView squareInfo = ViewBindings.findChildViewById(rootView, id);
      if (squareInfo == null) {
        break missingId;
      }

      // Ids mix naming styles, such as square_iv next to squareInfo. Each lookup must use the
      // exact R.id name from the layout, while the field keeps camelCase.
      id = R.id.square_iv;
      ImageView squareIv = ViewBindings.findChildViewById(rootView, id);
      if (squareIv == null) {
        break missingId;
      }

      id = R.id.square_layout;
      LinearLayout squareLayout = ViewBindings.findChildViewById(rootView, id);
      if (squareLayout == null) {
        break missingId;
      }

      id = R.id.squarePersonalAccessToken;
      TextInputLayout squarePersonalAccessToken = ViewBindings.findChildViewById(rootView, id);
      if (squarePersonalAccessToken == null) {
        break missingId;
      }

      id = R.id.squareSubTitle;
      TextView squareSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareSubTitle == null) {
        break missingId;
      }

      id = R.id.square_switch;
      SwitchCompat squareSwitch = ViewBindings.findChildViewById(rootView, id);
      if (squareSwitch == null) {
        break missingId;
      }

      id = R.id.squareTitle;
      TextView squareTitle = ViewBindings.findChildViewById(rootView, id);
      if (squareTitle == null) {
        break missingId;
      }

      id = R.id.square_video_link;
      TextView squareVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (squareVideoLink == null) {
        break missingId;
      }

      // From here the lookups cover the stripe group, which mirrors the square group but has no
      // inputs, save button, content container or video link.
      id = R.id.stripeCardInfo;
      MaterialCardView stripeCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (stripeCardInfo == null) {
        break missingId;
      }

      id = R.id.stripeDescription;
      TextView stripeDescription = ViewBindings.findChildViewById(rootView, id);
      if (stripeDescription == null) {
        break missingId;
      }

      id = R.id.stripeInfo;
      TextView stripeInfo = ViewBindings.findChildViewById(rootView, id);
      if (stripeInfo == null) {
        break missingId;
      }

      id = R.id.stripe_iv;
      ImageView stripeIv = ViewBindings.findChildViewById(rootView, id);
      if (stripeIv == null) {
        break missingId;
      }

      id = R.id.stripe_layout;
      LinearLayout stripeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stripeLayout == null) {
        break missingId;
      }

      id = R.id.stripeLink;
      TextView stripeLink = ViewBindings.findChildViewById(rootView, id);
      if (stripeLink == null) {
        break missingId;
      }

      id = R.id.stripeSubTitle;
      TextView stripeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripeSubTitle == null) {
        break missingId;
      }

      id = R.id.stripe_switch;
      SwitchCompat stripeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stripeSwitch == null) {
        break missingId;
      }

      id = R.id.stripeTitle;
      TextView stripeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stripeTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. A new view needs a lookup
      // above, a field, a constructor parameter and a place in this call.
      return new PaymentProcessorFragmentBinding((NestedScrollView) rootView, saveSquare, space,
          squareAppId, squareCardInfo, squareContent, squareInfo, squareIv, squareLayout,
          squarePersonalAccessToken, squareSubTitle, squareSwitch, squareTitle, squareVideoLink,
          stripeCardInfo, stripeDescription, stripeInfo, stripeIv, stripeLayout, stripeLink,
          stripeSubTitle, stripeSwitch, stripeTitle);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
