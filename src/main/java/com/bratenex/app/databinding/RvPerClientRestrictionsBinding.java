/*
 * Holds the views of one per-client restrictions row under a ConstraintLayout root: a
 * RelativeLayout, four switches for cancellation, deposit, late and reschedule fees, and the
 * txtClientName and txtNrAppts labels. inflate creates that layout and passes it to bind, and bind
 * can also be called on an existing tree. bind looks up the seven children in a fixed order, stops
 * at the first one missing, and only otherwise builds the instance, so all public fields are
 * non-null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class RvPerClientRestrictionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Switch switchCancellationFee;

  @NonNull
  public final Switch switchDepositFee;

  @NonNull
  public final Switch switchLateFee;

  @NonNull
  public final Switch switchRescheduleFee;

  @NonNull
  public final TextView txtClientName;

  @NonNull
  public final TextView txtNrAppts;

  /**
   * Private: only bind constructs instances, after all seven lookups succeed.
   */
  private RvPerClientRestrictionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull Switch switchCancellationFee,
      @NonNull Switch switchDepositFee, @NonNull Switch switchLateFee,
      @NonNull Switch switchRescheduleFee, @NonNull TextView txtClientName,
      @NonNull TextView txtNrAppts) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.switchCancellationFee = switchCancellationFee;
    this.switchDepositFee = switchDepositFee;
    this.switchLateFee = switchLateFee;
    this.switchRescheduleFee = switchRescheduleFee;
    this.txtClientName = txtClientName;
    this.txtNrAppts = txtNrAppts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPerClientRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPerClientRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root for bind; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_per_client_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPerClientRestrictionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a layout missing switch_late_fee passes relativeLayout, switch_cancellation_fee and
    // switch_deposit_fee, then breaks with id set to R.id.switch_late_fee; the three lookups after
    // it never run.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.switch_cancellation_fee;
      Switch switchCancellationFee = ViewBindings.findChildViewById(rootView, id);
      if (switchCancellationFee == null) {
        break missingId;
      }

      id = R.id.switch_deposit_fee;
      Switch switchDepositFee = ViewBindings.findChildViewById(rootView, id);
      if (switchDepositFee == null) {
        break missingId;
      }

      id = R.id.switch_late_fee;
      Switch switchLateFee = ViewBindings.findChildViewById(rootView, id);
      if (switchLateFee == null) {
        break missingId;
      }

      id = R.id.switch_reschedule_fee;
      Switch switchRescheduleFee = ViewBindings.findChildViewById(rootView, id);
      if (switchRescheduleFee == null) {
        break missingId;
      }

      id = R.id.txt_client_name;
      TextView txtClientName = ViewBindings.findChildViewById(rootView, id);
      if (txtClientName == null) {
        break missingId;
      }

      id = R.id.txt_nr_appts;
      TextView txtNrAppts = ViewBindings.findChildViewById(rootView, id);
      if (txtNrAppts == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here even
      // when all children are present.
      return new RvPerClientRestrictionsBinding((ConstraintLayout) rootView, relativeLayout,
          switchCancellationFee, switchDepositFee, switchLateFee, switchRescheduleFee,
          txtClientName, txtNrAppts);
    }
    // Reached only through a break, so id is the first missing view's id, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
