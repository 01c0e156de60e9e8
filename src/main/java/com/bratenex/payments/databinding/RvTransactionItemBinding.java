/*
 * Binds the rv_transaction_item layout: a RelativeLayout root holding a CardView and four
 * TextViews for amount, name, payment type and transaction date. The inflate overloads build the
 * tree and delegate to bind, which resolves the five children in a fixed order and only then
 * creates the holder, so no field is ever null.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class RvTransactionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView orderView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvTransactionDate;

  private RvTransactionItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView orderView,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvPaymentType,
      @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvPaymentType = tvPaymentType;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from any
    // container and the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so bind receives the layout
    // root. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.rv_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvTransactionItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run orderView, tv_amount, tv_name, tv_payment_type, tv_transaction_date. If tv_name
    // is the first one absent, id ends as R.id.tv_name and the remaining two are not checked.
    missingId: {
      id = R.id.orderView;
      CardView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_transaction_date;
      TextView tvTransactionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // This is reached only when all five children exist; a root that is not a RelativeLayout
      // fails the cast here.
      return new RvTransactionItemBinding((RelativeLayout) rootView, orderView, tvAmount, tvName,
          tvPaymentType, tvTransactionDate);
    }
    // The name is resolved only on failure, turning the id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
