/*
 * Binds the two child views of the fragment_credit_cards layout, rooted in a FrameLayout, to typed
 * final fields. Both inflate overloads end in bind, which checks each view in turn and either
 * returns a binding with no null fields or throws a NullPointerException naming the first missing
 * view.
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

public final class FragmentCreditCardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvNoCardAdded;

  /**
   * Private, so the only way to obtain an instance is through bind's checks.
   */
  private FragmentCreditCardsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCards,
      @NonNull TextView tvNoCardAdded) {
    this.rootView = rootView;
    this.rvCards = rvCards;
    this.tvNoCardAdded = tvNoCardAdded;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still yields layout params from parent;
    // attaching then happens through addView only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_credit_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from either lookup skips the return below and reaches the exception code after this
    // block.
    missingId: {
      id = R.id.rv_cards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tv_no_card_added;
      TextView tvNoCardAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCardAdded == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another type throws
      // ClassCastException.
      return new FragmentCreditCardsBinding((FrameLayout) rootView, rvCards, tvNoCardAdded);
    }
    // id still holds the failed lookup; if rv_cards is absent, tv_no_card_added is never looked up
    // and the message names rv_cards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
