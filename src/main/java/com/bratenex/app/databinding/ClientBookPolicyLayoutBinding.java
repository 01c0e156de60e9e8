/*
 * Binds the booking policy layout: a LinearLayout root with continueButton and the tvCancellation,
 * tvDepositRequired, tvEstimated and tvNoShow TextViews. Callers inflate a new tree or bind an
 * existing one, then set text and listeners through the public final fields. bind fills those
 * fields only after confirming that every view exists.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class ClientBookPolicyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvDepositRequired;

  @NonNull
  public final TextView tvEstimated;

  @NonNull
  public final TextView tvNoShow;

  private ClientBookPolicyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull TextView tvCancellation,
      @NonNull TextView tvDepositRequired, @NonNull TextView tvEstimated,
      @NonNull TextView tvNoShow) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.tvCancellation = tvCancellation;
    this.tvDepositRequired = tvDepositRequired;
    this.tvEstimated = tvEstimated;
    this.tvNoShow = tvNoShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientBookPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and its XML layout attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientBookPolicyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment happens on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.client_book_policy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientBookPolicyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with continue_button. The first null result breaks out
    // with id still set to that view's id, so later lookups are skipped.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_deposit_required;
      TextView tvDepositRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositRequired == null) {
        break missingId;
      }

      id = R.id.tv_estimated;
      TextView tvEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimated == null) {
        break missingId;
      }

      id = R.id.tv_no_show;
      TextView tvNoShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoShow == null) {
        break missingId;
      }

      return new ClientBookPolicyLayoutBinding((LinearLayout) rootView, continueButton,
          tvCancellation, tvDepositRequired, tvEstimated, tvNoShow);
    }
    // If tv_deposit_required is missing, for instance, id is R.id.tv_deposit_required here and the
    // exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
