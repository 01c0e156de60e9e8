/*
 * Binds the select_payment_type_fragment layout: a RelativeLayout root with five Buttons and four
 * TextViews. Either inflate overload creates the tree and hands it to bind. bind looks up all nine
 * children by id in declaration order and builds the holder only when every one is present; the
 * first absent id becomes a NullPointerException that names it. Instances carry no state beyond
 * these final references.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class SelectPaymentTypeFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the public fields are children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bAddCard;

  @NonNull
  public final Button bCash;

  @NonNull
  public final Button bCc;

  @NonNull
  public final Button bCheck;

  @NonNull
  public final Button bExistingCard;

  @NonNull
  public final TextView labelCC;

  @NonNull
  public final TextView labelOffline;

  @NonNull
  public final TextView tvHowToPay;

  @NonNull
  public final TextView tvTotal;

  private SelectPaymentTypeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bAddCard, @NonNull Button bCash, @NonNull Button bCc, @NonNull Button bCheck,
      @NonNull Button bExistingCard, @NonNull TextView labelCC, @NonNull TextView labelOffline,
      @NonNull TextView tvHowToPay, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bAddCard = bAddCard;
    this.bCash = bCash;
    this.bCc = bCc;
    this.bCheck = bCheck;
    this.bExistingCard = bExistingCard;
    this.labelCC = labelCC;
    this.labelOffline = labelOffline;
    this.tvHowToPay = tvHowToPay;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPaymentTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout parameters but never attached there.
    // Attaching happens by addView, so the method always returns the layout root, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_payment_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentTypeFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // There are nine checks in a row. With b_cash missing, for example, id is R.id.b_cash at the
    // break, b_cc through tv_total are never looked up, and the message names b_cash.
    missingId: {
      id = R.id.b_addCard;
      Button bAddCard = ViewBindings.findChildViewById(rootView, id);
      if (bAddCard == null) {
        break missingId;
      }

      id = R.id.b_cash;
      Button bCash = ViewBindings.findChildViewById(rootView, id);
      if (bCash == null) {
        break missingId;
      }

      id = R.id.b_cc;
      Button bCc = ViewBindings.findChildViewById(rootView, id);
      if (bCc == null) {
        break missingId;
      }

      id = R.id.b_check;
      Button bCheck = ViewBindings.findChildViewById(rootView, id);
      if (bCheck == null) {
        break missingId;
      }

      id = R.id.b_existingCard;
      Button bExistingCard = ViewBindings.findChildViewById(rootView, id);
      if (bExistingCard == null) {
        break missingId;
      }

      id = R.id.labelCC;
      TextView labelCC = ViewBindings.findChildViewById(rootView, id);
      if (labelCC == null) {
        break missingId;
      }

      id = R.id.labelOffline;
      TextView labelOffline = ViewBindings.findChildViewById(rootView, id);
      if (labelOffline == null) {
        break missingId;
      }

      id = R.id.tv_how_to_pay;
      TextView tvHowToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed; a root that is not a RelativeLayout
      // fails the cast here.
      return new SelectPaymentTypeFragmentBinding((RelativeLayout) rootView, bAddCard, bCash, bCc,
          bCheck, bExistingCard, labelCC, labelOffline, tvHowToPay, tvTotal);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
