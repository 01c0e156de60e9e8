/*
 * Binds the two child views of the fragment_client_credit_cards layout, rooted in a FrameLayout,
 * to typed final fields. The inflate overloads inflate the layout and hand the root to bind, which
 * checks both views and either builds the binding or throws naming the missing one. A returned
 * binding therefore never holds a null view.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class FragmentClientCreditCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvNoStylistAdded;

  /**
   * Private, so instances only come from bind after both lookups succeed.
   */
  private FragmentClientCreditCardsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvCards, @NonNull TextView tvNoStylistAdded) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.tvNoStylistAdded = tvNoStylistAdded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView does the attaching when asked, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_client_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientCreditCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // If rv_cards resolves but tv_no_stylist_added does not, id holds R.id.tv_no_stylist_added at
    // the break and the message names it.
    missingId: {
      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_no_stylist_added;
      TextView tvNoStylistAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStylistAdded == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another type throws
      // ClassCastException.
      return new FragmentClientCreditCardsBinding((FrameLayout) rootView, rvCards,
          tvNoStylistAdded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
