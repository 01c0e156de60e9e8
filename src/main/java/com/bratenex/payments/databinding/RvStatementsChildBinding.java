/*
 * Binds the rv_statements_child layout, whose root is a CardView holding a delimiter view and two
 * TextViews. The inflate overloads create the tree and pass it to bind. bind looks up three
 * children by id and reuses the root itself as cvMonthStatements, so that field and getRoot()
 * return the same object.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class RvStatementsChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View childDelimiter;

  @NonNull
  public final CardView cvMonthStatements;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTotalAmount;

  private RvStatementsChildBinding(@NonNull CardView rootView, @NonNull View childDelimiter,
      @NonNull CardView cvMonthStatements, @NonNull TextView tvMonth,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.childDelimiter = childDelimiter;
    this.cvMonthStatements = cvMonthStatements;
    this.tvMonth = tvMonth;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStatementsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStatementsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, with the parent used only for layout parameters. The
    // root is added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_statements_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStatementsChildBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // If tv_month is missing, for instance, id is left at R.id.tv_month, tv_total_amount is never
    // looked up, and the message names tv_month.
    missingId: {
      id = R.id.child_delimiter;
      View childDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (childDelimiter == null) {
        break missingId;
      }

      // There is no id lookup here because the root is the month card itself. The cast throws
      // ClassCastException for a root that is not a CardView, and id keeps R.id.child_delimiter
      // since only lookups change it.
      CardView cvMonthStatements = (CardView) rootView;

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new RvStatementsChildBinding((CardView) rootView, childDelimiter, cvMonthStatements,
          tvMonth, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
