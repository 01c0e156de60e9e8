/*
 * Holds typed references to the views of the tip payment layout, whose root is a ConstraintLayout
 * holding an app bar and toolbar, four tip buttons, a continue button, two text inputs with their
 * layouts, a custom-tip LinearLayout and three TextViews. Both inflate overloads end in bind,
 * which resolves each id in turn under the root and returns a fully populated instance, so every
 * public field is non-null on a returned object. If a view is missing, bind stops at that id and
 * throws a NullPointerException carrying its resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class ActivityTipPaymentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button bAddTip;

  @NonNull
  public final Button bAddTip10;

  @NonNull
  public final Button bAddTip20;

  @NonNull
  public final Button bAddTip40;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final TextInputEditText etTipAmount;

  @NonNull
  public final TextInputEditText etTipNotes;

  @NonNull
  public final TextInputLayout inputLayoutNotes;

  @NonNull
  public final TextInputLayout inputLayoutTip;

  @NonNull
  public final LinearLayout llCustomTip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalSummary;

  /**
   * Private, so instances come only from bind after every view has been found; arguments are
   * positional, so the several same-typed Button and TextView parameters must stay in step with
   * the call at the end of bind.
   */
  private ActivityTipPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button bAddTip, @NonNull Button bAddTip10,
      @NonNull Button bAddTip20, @NonNull Button bAddTip40, @NonNull Button bContinue,
      @NonNull TextInputEditText etTipAmount, @NonNull TextInputEditText etTipNotes,
      @NonNull TextInputLayout inputLayoutNotes, @NonNull TextInputLayout inputLayoutTip,
      @NonNull LinearLayout llCustomTip, @NonNull Toolbar toolbar, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalSummary) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bAddTip = bAddTip;
    this.bAddTip10 = bAddTip10;
    this.bAddTip20 = bAddTip20;
    this.bAddTip40 = bAddTip40;
    this.bContinue = bContinue;
    this.etTipAmount = etTipAmount;
    this.etTipNotes = etTipNotes;
    this.inputLayoutNotes = inputLayoutNotes;
    this.inputLayoutTip = inputLayoutTip;
    this.llCustomTip = llCustomTip;
    this.toolbar = toolbar;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
    this.tvTotalSummary = tvTotalSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its layout params; attachToRoot is false so the returned
    // view is the layout root that bind casts, and the optional attach happens afterwards by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tip_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipPaymentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Each null result leaves this labeled block for the shared error path; the block always ends
    // in a return when all views are present.
    missingId: {
      id = R.id.appBarLayout;
      // A view with this id whose runtime type is not AppBarLayout fails here with a
      // ClassCastException, not with the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.b_add_tip;
      Button bAddTip = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip == null) {
        break missingId;
      }

      id = R.id.b_add_tip_10;
      Button bAddTip10 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip10 == null) {
        break missingId;
      }

      id = R.id.b_add_tip_20;
      Button bAddTip20 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip20 == null) {
        break missingId;
      }

      id = R.id.b_add_tip_40;
      Button bAddTip40 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip40 == null) {
        break missingId;
      }

      id = R.id.b_continue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.et_tip_amount;
      TextInputEditText etTipAmount = ViewBindings.findChildViewById(rootView, id);
      if (etTipAmount == null) {
        break missingId;
      }

      id = R.id.et_tip_notes;
      TextInputEditText etTipNotes = ViewBindings.findChildViewById(rootView, id);
      if (etTipNotes == null) {
        break missingId;
      }

      id = R.id.input_layout_notes;
      TextInputLayout inputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.input_layout_tip;
      TextInputLayout inputLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTip == null) {
        break missingId;
      }

      id = R.id.ll_custom_tip;
      LinearLayout llCustomTip = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_subtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_summary;
      TextView tvTotalSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSummary == null) {
        break missingId;
      }

      // Checks run in field order and the first missing id wins: if both b_add_tip_20 and toolbar
      // were absent, id still holds b_add_tip_20 when the block is left, so only that name is
      // reported.
      return new ActivityTipPaymentBinding((ConstraintLayout) rootView, appBarLayout, bAddTip,
          bAddTip10, bAddTip20, bAddTip40, bContinue, etTipAmount, etTipNotes, inputLayoutNotes,
          inputLayoutTip, llCustomTip, toolbar, tvSubtotal, tvTotal, tvTotalSummary);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
