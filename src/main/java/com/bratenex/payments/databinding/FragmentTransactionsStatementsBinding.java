/*
 * Holds typed references to the views of the fragment_transactions_statements layout: a divider, a
 * RecyclerView of statements and a title TextView under a ConstraintLayout root. The static
 * inflate methods build the tree and delegate to bind, which resolves the three views and returns
 * an immutable instance. getRoot hands back the root for the caller to place on screen.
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

public final class FragmentTransactionsStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvStatements;

  @NonNull
  public final TextView transactionTitle;

  private FragmentTransactionsStatementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvStatements,
      @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvStatements = rvStatements;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the root at most once. attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_transactions_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsStatementsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order of lookups fixes which view gets reported. With both rv_statements and
    // transaction_title absent, the break at rv_statements leaves id on it.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_statements;
      RecyclerView rvStatements = ViewBindings.findChildViewById(rootView, id);
      if (rvStatements == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      return new FragmentTransactionsStatementsBinding((ConstraintLayout) rootView, divider,
          rvStatements, transactionTitle);
    }
    // The exception message carries the resource name, such as one ending in id/transaction_title,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
