/*
 * Turns the item_network_state layout into a holder with typed fields for its Lottie animation,
 * message TextView, Guideline, ProgressBar and MaterialButton. The inflate overloads create the
 * view tree and pass it to bind. bind resolves the five children in order and returns a fully
 * populated instance, or throws a NullPointerException naming the first absent id. The constructor
 * is private and bind is its only caller, so every instance has all fields set.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bratenex.app.R;

public final class ItemNetworkStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView errorAnim;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final MaterialButton retryLoadingButton;

  private ItemNetworkStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView errorAnim, @NonNull TextView errorMessageTextView,
      @NonNull Guideline guideline2, @NonNull ProgressBar loadingProgressBar,
      @NonNull MaterialButton retryLoadingButton) {
    this.rootView = rootView;
    this.errorAnim = errorAnim;
    this.errorMessageTextView = errorMessageTextView;
    this.guideline2 = guideline2;
    this.loadingProgressBar = loadingProgressBar;
    this.retryLoadingButton = retryLoadingButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate addView call, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetworkStateBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still holding the
    // failing resource. Reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.error_anim;
      LottieAnimationView errorAnim = ViewBindings.findChildViewById(rootView, id);
      if (errorAnim == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // A Guideline is a View, so it is found and null-checked like the visible widgets, and a
      // layout without guideline2 cannot be bound.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.retryLoadingButton;
      MaterialButton retryLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadingButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws a ClassCastException here.
      return new ItemNetworkStateBinding((ConstraintLayout) rootView, errorAnim, errorMessageTextView,
          guideline2, loadingProgressBar, retryLoadingButton);
    }
    // This is only reached after a break. getResourceName turns the int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
