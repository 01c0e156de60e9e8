/*
 * Binds a scrollable details screen to typed views: a payments switch in its container, a separate
 * plain view tied to that switch, a more-options icon, info, link and tooltip texts, and two
 * recycler views for refunds and transactions. inflate creates the NestedScrollView tree and
 * passes it to bind. bind checks the nine views one by one and builds the binding only when all
 * are found. Otherwise it throws, naming the first missing id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentStripeDetailsBinding implements ViewBinding {
  /**
   * Private root, returned typed as NestedScrollView by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound only as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View invisibleSwitchView;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final LinearLayout llAcceptPaymentsContainer;

  @NonNull
  public final TextView refundTooltip;

  /**
   * rvRefunds and rvTransactions are two separate lists. Each needs its own adapter and layout
   * manager set by the caller.
   */
  @NonNull
  public final RecyclerView rvRefunds;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView stripeLink;

  @NonNull
  public final Switch swAcceptPayments;

  @NonNull
  public final TextView txtInfoStripe;

  private FragmentStripeDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull View invisibleSwitchView, @NonNull ImageView ivMoreOptions,
      @NonNull LinearLayout llAcceptPaymentsContainer, @NonNull TextView refundTooltip,
      @NonNull RecyclerView rvRefunds, @NonNull RecyclerView rvTransactions,
      @NonNull TextView stripeLink, @NonNull Switch swAcceptPayments,
      @NonNull TextView txtInfoStripe) {
    this.rootView = rootView;
    this.invisibleSwitchView = invisibleSwitchView;
    this.ivMoreOptions = ivMoreOptions;
    this.llAcceptPaymentsContainer = llAcceptPaymentsContainer;
    this.refundTooltip = refundTooltip;
    this.rvRefunds = rvRefunds;
    this.rvTransactions = rvTransactions;
    this.stripeLink = stripeLink;
    this.swAcceptPayments = swAcceptPayments;
    this.txtInfoStripe = txtInfoStripe;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStripeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, which leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStripeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the NestedScrollView rather than the parent.
    // When attachToParent is true the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_stripe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStripeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. The id assigned just before each one is what the error
    // path resolves, so if both rv_refunds and stripe_link were missing, rv_refunds would be
    // reported.
    missingId: {
      id = R.id.invisible_switch_view;
      View invisibleSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (invisibleSwitchView == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.ll_accept_payments_container;
      LinearLayout llAcceptPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptPaymentsContainer == null) {
        break missingId;
      }

      id = R.id.refundTooltip;
      TextView refundTooltip = ViewBindings.findChildViewById(rootView, id);
      if (refundTooltip == null) {
        break missingId;
      }

      id = R.id.rv_refunds;
      RecyclerView rvRefunds = ViewBindings.findChildViewById(rootView, id);
      if (rvRefunds == null) {
        break missingId;
      }

      id = R.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      id = R.id.stripe_link;
      TextView stripeLink = ViewBindings.findChildViewById(rootView, id);
      if (stripeLink == null) {
        break missingId;
      }

      id = R.id.sw_accept_payments;
      Switch swAcceptPayments = ViewBindings.findChildViewById(rootView, id);
      if (swAcceptPayments == null) {
        break missingId;
      }

      id = R.id.txt_info_stripe;
      TextView txtInfoStripe = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoStripe == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if bind was handed a root of another
      // class.
      return new FragmentStripeDetailsBinding((NestedScrollView) rootView, invisibleSwitchView,
          ivMoreOptions, llAcceptPaymentsContainer, refundTooltip, rvRefunds, rvTransactions,
          stripeLink, swAcceptPayments, txtInfoStripe);
    }
    // For example, a missing payments switch gives "Missing required view with ID:
    // com.bratenex.app:id/sw_accept_payments".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. Every field is either set
    // or the call fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
