/*
 * Binds the transaction_summary_fragment layout: a LinearLayout root holding a LoadingView and a
 * RecyclerView for the transaction summary. inflate creates the tree, optionally adds it to a
 * parent, and passes the root to bind. bind resolves the loading view first and then the list, and
 * throws with the missing view's resource name if either is absent.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.customviews.LoadingView;
import com.bratenex.marketing.R;

public final class TransactionSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView transactionsSummary;

  private TransactionSummaryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView transactionsSummary) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.transactionsSummary = transactionsSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater apply the parent's layout params, and
    // bind always gets the inflated root; the manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.transaction_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSummaryFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is updated before each lookup, so when a lookup fails, the code after this block can name
    // it; if loadingView resolves but transactions_summary does not, id is
    // R.id.transactions_summary.
    missingId: {
      id = R.id.loadingView;
      // findChildViewById infers the target type from the declared variable, here LoadingView, so
      // the view with this id is expected to be that type.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.transactions_summary;
      RecyclerView transactionsSummary = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSummary == null) {
        break missingId;
      }

      // Built only when both views are present; the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new TransactionSummaryFragmentBinding((LinearLayout) rootView, loadingView,
          transactionsSummary);
    }
    // Converts the failing id to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
