/*
 * Binds the payment methods screen's layout, a title, an edit control and a RecyclerView of cards,
 * to typed fields. Callers use an inflate overload, which inflates the layout and passes its root
 * to bind, or they call bind on an existing root. bind checks three required views in order and
 * either builds the binding or throws, naming the first missing one.
 */
package com.bratenex.marketing.databinding;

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

import com.bratenex.marketing.R;

/** View binding for the payment_methods_fragment layout, with a [ConstraintLayout] root. */
public final class PaymentMethodsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout, and set only through the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RecyclerView paymentCards;

  @NonNull
  public final TextView paymentTitle;

  private PaymentMethodsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull RecyclerView paymentCards,
      @NonNull TextView paymentTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.paymentCards = paymentCards;
    this.paymentTitle = paymentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, and parent is used only
    // for layout params. When attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.payment_methods_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the absent view. For example, it
    // holds R.id.payment_cards if btn_edit exists but payment_cards does not.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.payment_cards;
      RecyclerView paymentCards = ViewBindings.findChildViewById(rootView, id);
      if (paymentCards == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new PaymentMethodsFragmentBinding((ConstraintLayout) rootView, btnEdit, paymentCards,
          paymentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
