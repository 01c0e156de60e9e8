/*
 * Binds the views of the add_stripe_credit_card_activity layout, whose root is a LinearLayout, to
 * typed final fields. Callers either use one of the inflate overloads, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up five child views in a fixed order
 * and either builds the binding or throws on the first absent one, so a constructed instance never
 * holds a null view.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.bratenex.payments.R;
import com.stripe.android.view.CardMultilineWidget;

public final class AddStripeCreditCardActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardMultilineWidget cardMultilineWidget;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton saveCard;

  @NonNull
  public final MaterialCheckBox setAsDefault;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked each view against null
   * before calling it.
   */
  private AddStripeCreditCardActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardMultilineWidget cardMultilineWidget, @NonNull CardView cardView,
      @NonNull MaterialButton saveCard, @NonNull MaterialCheckBox setAsDefault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardMultilineWidget = cardMultilineWidget;
    this.cardView = cardView;
    this.saveCard = saveCard;
    this.setAsDefault = setAsDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStripeCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStripeCreditCardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the root take layout params from
    // parent; attaching is then done by addView only when asked. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.add_stripe_credit_card_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStripeCreditCardActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_multiline_widget;
      CardMultilineWidget cardMultilineWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardMultilineWidget == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.save_card;
      MaterialButton saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.set_as_default;
      MaterialCheckBox setAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new AddStripeCreditCardActivityBinding((LinearLayout) rootView, cardMultilineWidget,
          cardView, saveCard, setAsDefault, toolbar);
    }
    // Reached only through a break, while id still holds the lookup that returned null; if the
    // multiline widget is found but R.id.cardView is not, the message names the cardView resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
