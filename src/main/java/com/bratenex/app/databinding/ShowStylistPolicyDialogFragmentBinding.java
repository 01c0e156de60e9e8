/*
 * Binds show_stylist_policy_dialog_fragment: a LinearLayout root holding three LinearLayout
 * containers and nine TextViews. inflate builds the tree and calls bind, which fetches all twelve
 * children by id in a fixed order. bind returns a binding only when every lookup succeeds. The
 * class only holds references and sets no text or visibility on any of them.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ShowStylistPolicyDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three container fields are LinearLayout references to views found below the root. They are
   * distinct from rootView, which is the root itself and is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout llCancellationContainer;

  @NonNull
  public final LinearLayout llDepositsContainer;

  @NonNull
  public final LinearLayout llRescheduleContainer;

  @NonNull
  public final TextView tvCancelAdvance;

  @NonNull
  public final TextView tvCancelFee;

  @NonNull
  public final TextView tvDepositPolicy;

  @NonNull
  public final TextView tvLateDetails;

  @NonNull
  public final TextView tvNoShowFee;

  @NonNull
  public final TextView tvNonRefundable;

  @NonNull
  public final TextView tvRescheduleAdvance;

  @NonNull
  public final TextView tvRescheduleDetails;

  @NonNull
  public final TextView tvRescheduleFee;

  /**
   * Takes thirteen arguments, nine of them TextView. They must arrive in the exact order of the
   * fields, since swapping two TextViews still compiles but stores the wrong view in each field.
   */
  private ShowStylistPolicyDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancellationContainer, @NonNull LinearLayout llDepositsContainer,
      @NonNull LinearLayout llRescheduleContainer, @NonNull TextView tvCancelAdvance,
      @NonNull TextView tvCancelFee, @NonNull TextView tvDepositPolicy,
      @NonNull TextView tvLateDetails, @NonNull TextView tvNoShowFee,
      @NonNull TextView tvNonRefundable, @NonNull TextView tvRescheduleAdvance,
      @NonNull TextView tvRescheduleDetails, @NonNull TextView tvRescheduleFee) {
    this.rootView = rootView;
    this.llCancellationContainer = llCancellationContainer;
    this.llDepositsContainer = llDepositsContainer;
    this.llRescheduleContainer = llRescheduleContainer;
    this.tvCancelAdvance = tvCancelAdvance;
    this.tvCancelFee = tvCancelFee;
    this.tvDepositPolicy = tvDepositPolicy;
    this.tvLateDetails = tvLateDetails;
    this.tvNoShowFee = tvNoShowFee;
    this.tvNonRefundable = tvNonRefundable;
    this.tvRescheduleAdvance = tvRescheduleAdvance;
    this.tvRescheduleDetails = tvRescheduleDetails;
    this.tvRescheduleFee = tvRescheduleFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowStylistPolicyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowStylistPolicyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutRes = R.layout.show_stylist_policy_dialog_fragment;
    // The root is inflated against parent only to obtain matching layout params. addView attaches
    // it afterwards when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowStylistPolicyDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on a null result, so at the exception id names the first
    // missing view in this order. The order is the three containers, then the text views from
    // tv_cancel_advance through tv_reschedule_fee. For example, if both tv_late_details and
    // tv_no_show_fee are absent, only tv_late_details is reported.
    missingId:
    {
      id = R.id.ll_cancellation_container;
      LinearLayout llCancellationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationContainer == null) {
        break missingId;
      }

      id = R.id.ll_deposits_container;
      LinearLayout llDepositsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositsContainer == null) {
        break missingId;
      }

      id = R.id.ll_reschedule_container;
      LinearLayout llRescheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRescheduleContainer == null) {
        break missingId;
      }

      // As with every lookup here, the result is cast to the declared type on assignment. A view
      // with the same id but another class throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.tv_cancel_advance;
      TextView tvCancelAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAdvance == null) {
        break missingId;
      }

      id = R.id.tv_cancel_fee;
      TextView tvCancelFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelFee == null) {
        break missingId;
      }

      id = R.id.tv_deposit_policy;
      TextView tvDepositPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositPolicy == null) {
        break missingId;
      }

      id = R.id.tv_late_details;
      TextView tvLateDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLateDetails == null) {
        break missingId;
      }

      id = R.id.tv_no_show_fee;
      TextView tvNoShowFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShowFee == null) {
        break missingId;
      }

      id = R.id.tv_non_refundable;
      TextView tvNonRefundable = ViewBindings.findChildViewById(rootView, id);
      if (tvNonRefundable == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_advance;
      TextView tvRescheduleAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleAdvance == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_details;
      TextView tvRescheduleDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleDetails == null) {
        break missingId;
      }

      id = R.id.tv_reschedule_fee;
      TextView tvRescheduleFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleFee == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The cast fails with ClassCastException
      // if the inflated root is not a LinearLayout.
      return new ShowStylistPolicyDialogFragmentBinding((LinearLayout) rootView,
          llCancellationContainer, llDepositsContainer, llRescheduleContainer, tvCancelAdvance,
          tvCancelFee, tvDepositPolicy, tvLateDetails, tvNoShowFee, tvNonRefundable,
          tvRescheduleAdvance, tvRescheduleDetails, tvRescheduleFee);
    }
    // Runs only after a break. getResourceName turns the stored id into its package:type/entry
    // name for the message, and the NullPointerException reports a layout that lacks a required
    // view rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
