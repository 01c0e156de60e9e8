/*
 * View binding for the activity_add_payment layout. inflate creates the views, and bind collects
 * five required children, including the Stripe CardMultilineWidget, under a LinearLayout root. The
 * lookups run in field order, and the first one that returns null aborts with a
 * NullPointerException naming its ID, so no partly filled binding is ever returned.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;
import com.stripe.android.view.CardMultilineWidget;

public final class ActivityAddPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the card entry view from the Stripe Android SDK; its layout ID is
   * card_multiline_widget, a different form from the field name.
   */
  public final CardMultilineWidget cardMultilineWidget;

  public final CardView cardView;

  public final Button saveCard;

  public final CheckBox setAsDefault;

  public final Toolbar toolbar;

  private ActivityAddPaymentBinding(LinearLayout rootView,
      CardMultilineWidget cardMultilineWidget, CardView cardView,
      Button saveCard, CheckBox setAsDefault, Toolbar toolbar) {
    this.rootView = rootView;
    this.cardMultilineWidget = cardMultilineWidget;
    this.cardView = cardView;
    this.saveCard = saveCard;
    this.setAsDefault = setAsDefault;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the layout root, not parent, is handed to bind. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddPaymentBinding bind(View rootView) {
    int id;
    missingId: {
      // The R references must match the layout's IDs exactly, including the underscored ones such
      // as card_multiline_widget, save_card and set_as_default.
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
      Button saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.set_as_default;
      CheckBox setAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (setAsDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type fails here with
      // ClassCastException after all five lookups have passed.
      return new ActivityAddPaymentBinding((LinearLayout) rootView, cardMultilineWidget, cardView,
          saveCard, setAsDefault, toolbar);
    }
    // Reached only through a break, with id still set to the missing view's ID. For example, it
    // holds R.id.save_card if the button is absent but the card widget and card view were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
