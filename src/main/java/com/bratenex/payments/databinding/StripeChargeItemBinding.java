/*
 * Binds the stripe_charge_item layout, a CardView root holding four TextViews and a refund Button.
 * The inflate overloads build the tree and delegate to bind, which finds five children by id and
 * reuses the root as cardRefund, so cardRefund and getRoot() are the same CardView.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class StripeChargeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView apptsid;

  @NonNull
  public final CardView cardRefund;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button refund;

  @NonNull
  public final TextView total;

  private StripeChargeItemBinding(@NonNull CardView rootView, @NonNull TextView apptsid,
      @NonNull CardView cardRefund, @NonNull TextView date, @NonNull TextView name,
      @NonNull Button refund, @NonNull TextView total) {
    this.rootView = rootView;
    this.apptsid = apptsid;
    this.cardRefund = cardRefund;
    this.date = date;
    this.name = name;
    this.refund = refund;
    this.total = total;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned. When attachToParent is true,
    // it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stripe_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeChargeItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // With date missing, for instance, id holds R.id.date, name, refund and total are skipped, and
    // the exception names date.
    missingId: {
      id = R.id.apptsid;
      TextView apptsid = ViewBindings.findChildViewById(rootView, id);
      if (apptsid == null) {
        break missingId;
      }

      // There is no lookup here because the root doubles as cardRefund. A root that is not a
      // CardView throws ClassCastException here, after apptsid has already been found.
      CardView cardRefund = (CardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refund;
      Button refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new StripeChargeItemBinding((CardView) rootView, apptsid, cardRefund, date, name,
          refund, total);
    }
    // This is reached only through a break, so id always names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
