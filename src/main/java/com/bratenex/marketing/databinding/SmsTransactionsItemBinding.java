/*
 * Binds the sms_transactions_item layout, a LinearLayout row holding an edit TextView and a
 * transaction-text TextView. Callers either inflate through this class, optionally attaching the
 * row to a parent, or pass an existing row to bind. In both cases the two children are looked up
 * by id and held as final fields next to the root.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

public final class SmsTransactionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView transactionText;

  private SmsTransactionsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull TextView transactionText) {
    this.rootView = rootView;
    this.edit = edit;
    this.transactionText = transactionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsTransactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps the parent's layout
    // params on the row while bind still receives the row itself as the root.
    View root = inflater.inflate(R.layout.sms_transactions_item, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTransactionsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If a lookup returns null, control leaves the block with id holding that view's id; if edit
    // is missing, for example, the message names R.id.edit, and transaction_text is never
    // searched.
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.transaction_text;
      TextView transactionText = ViewBindings.findChildViewById(rootView, id);
      if (transactionText == null) {
        break missingId;
      }

      // Reached only when both children are found; the root must be a LinearLayout, or the cast
      // throws.
      return new SmsTransactionsItemBinding((LinearLayout) rootView, edit, transactionText);
    }
    // Resolves the missing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
