/*
 * Binds the transactions_options_dialog_fragment layout, a LinearLayout root with two required
 * CardViews, cv_cancel and cv_see_statements. The inflate overloads delegate to bind, which checks
 * the cards in that order and stops at the first one missing.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class TransactionsOptionsDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvSeeStatements;

  private TransactionsOptionsDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvCancel, @NonNull CardView cvSeeStatements) {
    this.rootView = rootView;
    this.cvCancel = cvCancel;
    this.cvSeeStatements = cvSeeStatements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsOptionsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionsOptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the root itself; when attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.transactions_options_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsOptionsDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_cancel;
      // The id variable is passed rather than the constant, so the ID that was searched and the ID
      // reported on failure are always the same.
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cv_see_statements;
      CardView cvSeeStatements = ViewBindings.findChildViewById(rootView, id);
      if (cvSeeStatements == null) {
        break missingId;
      }

      return new TransactionsOptionsDialogFragmentBinding((LinearLayout) rootView, cvCancel,
          cvSeeStatements);
    }
    // Example: if cv_cancel exists but cv_see_statements does not, id holds R.id.cv_see_statements
    // at the break, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
