/*
 * Binds the payment-selection layout, built on a ConstraintLayout root, to fields for two Group
 * helpers, the add-new-card button, card icon, card number and change text, two plain views and a
 * title. inflate loads the layout and defers to bind. bind looks up all nine children in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.core.R;

/**
 * The view used to select an existing payment or add a new one.
 */
public final class SelectPaymentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group does not hold views as children; it applies visibility changes to the
   * views it references together. addGroup and cardGroup are separate helpers with their own ids.
   */
  @NonNull
  public final Group addGroup;

  @NonNull
  public final MaterialButton addNewCard;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView change;

  /**
   * Bound as a plain View, so callers get no widget-specific methods on divider or divider2.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView paymentTitle;

  private SelectPaymentViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group addGroup,
      @NonNull MaterialButton addNewCard, @NonNull Group cardGroup, @NonNull ImageView cardIcon,
      @NonNull TextView cardNumber, @NonNull TextView change, @NonNull View divider,
      @NonNull View divider2, @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addNewCard = addNewCard;
    this.cardGroup = cardGroup;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.change = change;
    this.divider = divider;
    this.divider2 = divider2;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed here, the parent only supplies layout params. Attaching happens below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.select_payment_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block routes every failed lookup to one error path. For example, if card_icon is
    // absent, id stays R.id.card_icon, the break skips the remaining four lookups, and the
    // exception names card_icon.
    missingId: {
      id = R.id.add_group;
      Group addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.add_new_card;
      // The returned view is assigned to the declared type. A view of another class under this id
      // throws ClassCastException here rather than at first use.
      MaterialButton addNewCard = ViewBindings.findChildViewById(rootView, id);
      if (addNewCard == null) {
        break missingId;
      }

      id = R.id.card_group;
      Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a missing child is reported
      // before any wrong-root-type error.
      return new SelectPaymentViewBinding((ConstraintLayout) rootView, addGroup, addNewCard,
          cardGroup, cardIcon, cardNumber, change, divider, divider2, paymentTitle);
    }
    // getResourceName converts the int id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
