/*
 * Binds three child views of the fragment_month_transactions layout, rooted in a ConstraintLayout,
 * to typed final fields. The inflate overloads inflate the layout and pass the root to bind, which
 * checks the views in a fixed order and throws a NullPointerException naming the first missing
 * one. A returned binding has every field set, and separate calls produce independent bindings.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class FragmentMonthTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts whatever view class carries the divider id in the
   * layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthTransactionsTitle;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentMonthTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView monthTransactionsTitle,
      @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.divider = divider;
    this.monthTransactionsTitle = monthTransactionsTitle;
    this.rvTransactions = rvTransactions;
  }

  /**
   * Narrowed to ConstraintLayout so callers need no cast to reach the concrete root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is attached by addView when asked, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_month_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here, skipping the constructor and landing on the exception
    // code after the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_transactions_title;
      TextView monthTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTransactionsTitle == null) {
        break missingId;
      }

      // If divider and month_transactions_title both resolve but rv_transactions does not, id
      // holds R.id.rv_transactions when the exception is built.
      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new FragmentMonthTransactionsBinding((ConstraintLayout) rootView, divider,
          monthTransactionsTitle, rvTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
