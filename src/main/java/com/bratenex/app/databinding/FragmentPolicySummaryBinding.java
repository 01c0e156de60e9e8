/*
 * Inflates the fragment_policy_summary layout, whose root must be a ScrollView, and holds direct
 * references to its eleven TextViews. Both inflate overloads end in bind, which can also be called
 * on a view that is already inflated. bind resolves every view by id and only then builds the
 * instance through the private constructor, so each public field of a returned binding is
 * non-null. A layout that lacks any of the ids makes bind throw instead of returning a partial
 * binding.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentPolicySummaryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCancelAdvance;

  @NonNull
  public final TextView tvCancelFee;

  @NonNull
  public final TextView tvDepositPolicy;

  @NonNull
  public final TextView tvEditCancellation;

  @NonNull
  public final TextView tvEditDeposits;

  @NonNull
  public final TextView tvEditReschedule;

  @NonNull
  public final TextView tvLateDetails;

  @NonNull
  public final TextView tvNoShowFee;

  @NonNull
  public final TextView tvNonRefundable;

  @NonNull
  public final TextView tvRescheduleAdvance;

  @NonNull
  public final TextView tvRescheduleFee;

  /**
   * Private, so instances come only from bind after each view has been found; it stores the
   * references without checking them again.
   */
  private FragmentPolicySummaryBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvCancelAdvance, @NonNull TextView tvCancelFee,
      @NonNull TextView tvDepositPolicy, @NonNull TextView tvEditCancellation,
      @NonNull TextView tvEditDeposits, @NonNull TextView tvEditReschedule,
      @NonNull TextView tvLateDetails, @NonNull TextView tvNoShowFee,
      @NonNull TextView tvNonRefundable, @NonNull TextView tvRescheduleAdvance,
      @NonNull TextView tvRescheduleFee) {
    this.rootView = rootView;
    this.tvCancelAdvance = tvCancelAdvance;
    this.tvCancelFee = tvCancelFee;
    this.tvDepositPolicy = tvDepositPolicy;
    this.tvEditCancellation = tvEditCancellation;
    this.tvEditDeposits = tvEditDeposits;
    this.tvEditReschedule = tvEditReschedule;
    this.tvLateDetails = tvLateDetails;
    this.tvNoShowFee = tvNoShowFee;
    this.tvNonRefundable = tvNonRefundable;
    this.tvRescheduleAdvance = tvRescheduleAdvance;
    this.tvRescheduleFee = tvRescheduleFee;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params for the root, and is always told not
    // to attach. With attach set to true it would return parent instead of the inflated root, and
    // bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_policy_summary, parent, false);
    // Attaching by hand afterward gives the caller the same end result. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicySummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Lookups run in this fixed order, and the first null ends the chain without searching later
    // ids. If both tv_cancel_advance and tv_cancel_fee are missing, only tv_cancel_advance is
    // reported.
    missingId: {
      id = R.id.tv_cancel_advance;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // typed by this assignment, so a view with this id that is not a TextView throws
      // ClassCastException.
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

      id = R.id.tv_edit_cancellation;
      TextView tvEditCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancellation == null) {
        break missingId;
      }

      id = R.id.tv_edit_deposits;
      TextView tvEditDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvEditDeposits == null) {
        break missingId;
      }

      id = R.id.tv_edit_reschedule;
      TextView tvEditReschedule = ViewBindings.findChildViewById(rootView, id);
      if (tvEditReschedule == null) {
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

      id = R.id.tv_reschedule_fee;
      TextView tvRescheduleFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRescheduleFee == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eleven lookups pass. A root of another type fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentPolicySummaryBinding((ScrollView) rootView, tvCancelAdvance, tvCancelFee,
          tvDepositPolicy, tvEditCancellation, tvEditDeposits, tvEditReschedule, tvLateDetails,
          tvNoShowFee, tvNonRefundable, tvRescheduleAdvance, tvRescheduleFee);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing tv_no_show_fee gives a message ending in ":id/tv_no_show_fee".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
