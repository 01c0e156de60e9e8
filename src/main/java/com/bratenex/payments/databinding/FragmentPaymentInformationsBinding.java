/*
 * Binds four child views of the fragment_payment_informations layout, rooted in a LinearLayout, to
 * typed final fields. Both inflate overloads inflate the layout and call bind, the one place that
 * constructs an instance. bind looks up each view in a fixed order and throws a
 * NullPointerException naming the first absent one, so callers can use every field without null
 * checks.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class FragmentPaymentInformationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout creditCards;

  @NonNull
  public final LinearLayout transactions;

  @NonNull
  public final TextView tvCreditCards;

  @NonNull
  public final TextView tvTransactions;

  /**
   * Private, so an instance can only come from bind after all four lookups have succeeded.
   */
  private FragmentPaymentInformationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creditCards, @NonNull LinearLayout transactions,
      @NonNull TextView tvCreditCards, @NonNull TextView tvTransactions) {
    this.rootView = rootView;
    this.creditCards = creditCards;
    this.transactions = transactions;
    this.tvCreditCards = tvCreditCards;
    this.tvTransactions = tvTransactions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given parent layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params;
    // addView attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_informations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInformationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any lookup skips the return so control reaches the exception after the block.
    missingId: {
      id = R.id.credit_cards;
      LinearLayout creditCards = ViewBindings.findChildViewById(rootView, id);
      if (creditCards == null) {
        break missingId;
      }

      // If credit_cards resolves but transactions does not, id holds R.id.transactions and the two
      // text view lookups never run.
      id = R.id.transactions;
      LinearLayout transactions = ViewBindings.findChildViewById(rootView, id);
      if (transactions == null) {
        break missingId;
      }

      id = R.id.tv_credit_cards;
      TextView tvCreditCards = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCards == null) {
        break missingId;
      }

      id = R.id.tv_transactions;
      TextView tvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new FragmentPaymentInformationsBinding((LinearLayout) rootView, creditCards,
          transactions, tvCreditCards, tvTransactions);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
