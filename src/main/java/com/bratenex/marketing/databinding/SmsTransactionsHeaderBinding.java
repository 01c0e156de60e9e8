/*
 * Gives typed access to the sms_transactions_header layout, whose two TextViews hold a title and a
 * subtitle. Inflation goes through one path: the inflate overloads create the view tree and then
 * call bind. bind resolves the subtitle first and the title second, and throws, naming the view by
 * its resource name, if either is missing.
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

public final class SmsTransactionsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transactionSubtitle;

  @NonNull
  public final TextView transactionTitle;

  private SmsTransactionsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView transactionSubtitle, @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.transactionSubtitle = transactionSubtitle;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsTransactionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done separately below, so bind gets the inflated root whether or not it is added to the
    // parent.
    View root = inflater.inflate(R.layout.sms_transactions_header, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsTransactionsHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and id is reassigned before each one, so breaking out of this
    // block leaves id naming the first view that could not be found.
    missingId: {
      id = R.id.transaction_subtitle;
      TextView transactionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionSubtitle == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // The binding is built only after both views are found, and the root is cast to
      // LinearLayout, so any other root type throws ClassCastException.
      return new SmsTransactionsHeaderBinding((LinearLayout) rootView, transactionSubtitle,
          transactionTitle);
    }
    // The numeric id is converted to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
