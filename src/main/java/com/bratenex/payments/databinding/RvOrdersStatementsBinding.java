/*
 * Binds the rv_orders_statements layout: a RelativeLayout root with a CardView and a TextView
 * inside it, exposed as orderView and tvYear. Either inflate overload builds the tree and
 * delegates to bind, which finds both children before it constructs the holder.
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

public final class RvOrdersStatementsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView orderView;

  @NonNull
  public final TextView tvYear;

  private RvOrdersStatementsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView orderView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvOrdersStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvOrdersStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterwards, so the returned View is the layout root and not
    // the parent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.rv_orders_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvOrdersStatementsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // orderView is looked up first, so if both children are missing, only R.id.orderView is named
    // in the exception.
    missingId: {
      id = R.id.orderView;
      CardView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RvOrdersStatementsBinding((RelativeLayout) rootView, orderView, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
