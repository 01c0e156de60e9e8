/*
 * Holds typed references to the views of the payment_success_fragment layout: a confirmation
 * ImageView and two TextViews under a RelativeLayout root. inflate builds the tree and passes the
 * root to bind, which resolves the three views and returns an immutable instance, throwing if any
 * is absent.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class PaymentSuccessFragmentBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it; getRoot returns this same instance
   * on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConfirmation;

  @NonNull
  public final TextView tvEnjoy;

  @NonNull
  public final TextView tvTy;

  private PaymentSuccessFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConfirmation, @NonNull TextView tvEnjoy, @NonNull TextView tvTy) {
    this.rootView = rootView;
    this.ivConfirmation = ivConfirmation;
    this.tvEnjoy = tvEnjoy;
    this.tvTy = tvTy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params, while addView below decides
    // attachment. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSuccessFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id set to that view. If only tv_enjoy is absent, the message names
    // tv_enjoy and tv_ty is never looked up.
    missingId: {
      id = R.id.iv_confirmation;
      ImageView ivConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmation == null) {
        break missingId;
      }

      id = R.id.tv_enjoy;
      TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnjoy == null) {
        break missingId;
      }

      id = R.id.tv_ty;
      TextView tvTy = ViewBindings.findChildViewById(rootView, id);
      if (tvTy == null) {
        break missingId;
      }

      return new PaymentSuccessFragmentBinding((RelativeLayout) rootView, ivConfirmation, tvEnjoy,
          tvTy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
