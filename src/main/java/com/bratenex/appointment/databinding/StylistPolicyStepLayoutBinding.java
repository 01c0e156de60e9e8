/*
 * Binds the stylist policy step layout, rooted at a LinearLayout, to sixteen child views. These
 * are three LinearLayout sections, twelve TextViews for policy titles, texts, fees and a total,
 * and one continue Button. Either inflate builds the hierarchy and passes it to bind. bind checks
 * every child id in order and constructs the binding only once all sixteen are found. The
 * constructor is private, so bind is the only way to get an instance and every field is non-null.
 */
package com.bratenex.appointment.databinding;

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

import com.bratenex.appointment.R;

public final class StylistPolicyStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beingLatePolicy;

  @NonNull
  public final TextView cancellationFee;

  /**
   * Typed as LinearLayout rather than TextView, unlike the similarly named cancellationPolicyText
   * and cancellationPolicyTitle; depositPolicy and reschedulePolicy follow the same pattern.
   */
  @NonNull
  public final LinearLayout cancellationPolicy;

  @NonNull
  public final TextView cancellationPolicyText;

  @NonNull
  public final TextView cancellationPolicyTitle;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView depositFee;

  @NonNull
  public final LinearLayout depositPolicy;

  @NonNull
  public final TextView depositPolicyText;

  @NonNull
  public final TextView depositPolicyTitle;

  @NonNull
  public final TextView estimatedTotal;

  @NonNull
  public final TextView noShowFee;

  @NonNull
  public final LinearLayout reschedulePolicy;

  @NonNull
  public final TextView reschedulePolicyFee;

  @NonNull
  public final TextView reschedulePolicyText;

  @NonNull
  public final TextView reschedulePolicyTitle;

  /**
   * Arguments are positional and twelve of them share the TextView type, so swapping two in bind's
   * constructor call still compiles but wires the wrong views. Keep this parameter order in step
   * with that call.
   */
  private StylistPolicyStepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beingLatePolicy, @NonNull TextView cancellationFee,
      @NonNull LinearLayout cancellationPolicy, @NonNull TextView cancellationPolicyText,
      @NonNull TextView cancellationPolicyTitle, @NonNull Button continueButton,
      @NonNull TextView depositFee, @NonNull LinearLayout depositPolicy,
      @NonNull TextView depositPolicyText, @NonNull TextView depositPolicyTitle,
      @NonNull TextView estimatedTotal, @NonNull TextView noShowFee,
      @NonNull LinearLayout reschedulePolicy, @NonNull TextView reschedulePolicyFee,
      @NonNull TextView reschedulePolicyText, @NonNull TextView reschedulePolicyTitle) {
    this.rootView = rootView;
    this.beingLatePolicy = beingLatePolicy;
    this.cancellationFee = cancellationFee;
    this.cancellationPolicy = cancellationPolicy;
    this.cancellationPolicyText = cancellationPolicyText;
    this.cancellationPolicyTitle = cancellationPolicyTitle;
    this.continueButton = continueButton;
    this.depositFee = depositFee;
    this.depositPolicy = depositPolicy;
    this.depositPolicyText = depositPolicyText;
    this.depositPolicyTitle = depositPolicyTitle;
    this.estimatedTotal = estimatedTotal;
    this.noShowFee = noShowFee;
    this.reschedulePolicy = reschedulePolicy;
    this.reschedulePolicyFee = reschedulePolicyFee;
    this.reschedulePolicyText = reschedulePolicyText;
    this.reschedulePolicyTitle = reschedulePolicyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StylistPolicyStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylistPolicyStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params because attachToRoot is false. addView
    // attaches the root only when attachToParent is true, and that case requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.stylist_policy_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StylistPolicyStepLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The sixteen lookups run in the order written, which is alphabetical by id name. Reordering
      // changes only which id is reported when several are missing: with both cancellationFee and
      // noShowFee absent, the error names cancellationFee.
      id = R.id.beingLatePolicy;
      TextView beingLatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (beingLatePolicy == null) {
        break missingId;
      }

      id = R.id.cancellationFee;
      TextView cancellationFee = ViewBindings.findChildViewById(rootView, id);
      if (cancellationFee == null) {
        break missingId;
      }

      id = R.id.cancellationPolicy;
      LinearLayout cancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicy == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyText;
      TextView cancellationPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyText == null) {
        break missingId;
      }

      id = R.id.cancellationPolicyTitle;
      TextView cancellationPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancellationPolicyTitle == null) {
        break missingId;
      }

      // Resource id continue_button maps to the camel-case field continueButton; it is the only
      // snake-case id in this layout.
      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.depositFee;
      TextView depositFee = ViewBindings.findChildViewById(rootView, id);
      if (depositFee == null) {
        break missingId;
      }

      id = R.id.depositPolicy;
      LinearLayout depositPolicy = ViewBindings.findChildViewById(rootView, id);
      if (depositPolicy == null) {
        break missingId;
      }

      id = R.id.depositPolicyText;
      TextView depositPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (depositPolicyText == null) {
        break missingId;
      }

      id = R.id.depositPolicyTitle;
      TextView depositPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositPolicyTitle == null) {
        break missingId;
      }

      id = R.id.estimatedTotal;
      TextView estimatedTotal = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTotal == null) {
        break missingId;
      }

      id = R.id.noShowFee;
      TextView noShowFee = ViewBindings.findChildViewById(rootView, id);
      if (noShowFee == null) {
        break missingId;
      }

      id = R.id.reschedulePolicy;
      LinearLayout reschedulePolicy = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePolicy == null) {
        break missingId;
      }

      id = R.id.reschedulePolicyFee;
      TextView reschedulePolicyFee = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePolicyFee == null) {
        break missingId;
      }

      id = R.id.reschedulePolicyText;
      TextView reschedulePolicyText = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePolicyText == null) {
        break missingId;
      }

      id = R.id.reschedulePolicyTitle;
      TextView reschedulePolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePolicyTitle == null) {
        break missingId;
      }

      // The LinearLayout cast must agree with getRoot's return type; a root of any other class
      // throws ClassCastException here, after all sixteen lookups have succeeded.
      return new StylistPolicyStepLayoutBinding((LinearLayout) rootView, beingLatePolicy,
          cancellationFee, cancellationPolicy, cancellationPolicyText, cancellationPolicyTitle,
          continueButton, depositFee, depositPolicy, depositPolicyText, depositPolicyTitle,
          estimatedTotal, noShowFee, reschedulePolicy, reschedulePolicyFee, reschedulePolicyText,
          reschedulePolicyTitle);
    }
    // Example: a layout lacking depositPolicyText reports "Missing required view with ID:
    // com.bratenex.appointment:id/depositPolicyText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
