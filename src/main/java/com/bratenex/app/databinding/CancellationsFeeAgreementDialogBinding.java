/*
 * Wraps the cancellation fee dialog layout, a LinearLayout root holding the cancelFee and
 * description TextViews, so callers read them as fields instead of searching by id. Either inflate
 * overload builds the view tree and hands it to bind, which resolves both children once and throws
 * if one is absent.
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

public final class CancellationsFeeAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelFee;

  @NonNull
  public final TextView description;

  private CancellationsFeeAgreementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelFee, @NonNull TextView description) {
    this.rootView = rootView;
    this.cancelFee = cancelFee;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancellationsFeeAgreementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationsFeeAgreementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cancellations_fee_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancellationsFeeAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was not found. For example, if only cancelFee exists, id is R.id.description when control
    // leaves the block.
    missingId: {
      id = R.id.cancelFee;
      TextView cancelFee = ViewBindings.findChildViewById(rootView, id);
      if (cancelFee == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new CancellationsFeeAgreementDialogBinding((LinearLayout) rootView, cancelFee,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
