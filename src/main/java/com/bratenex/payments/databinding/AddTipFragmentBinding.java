/*
 * Binds the ten child views of the add_tip_fragment layout, rooted in a ScrollView, to typed final
 * fields. Both inflate overloads inflate the layout and hand the root to bind, and bind can also
 * be called on a root inflated elsewhere. bind checks the views one after another and throws on
 * the first that is missing, so every field of a returned binding is non-null. The class keeps no
 * other state; each call builds an independent instance over the given view tree.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.payments.R;

public final class AddTipFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bAddTip;

  @NonNull
  public final Button bAddTip15;

  @NonNull
  public final Button bAddTip20;

  @NonNull
  public final Button bAddTip25;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final TextInputEditText etTipAmount;

  @NonNull
  public final TextInputLayout inputLayoutTip;

  @NonNull
  public final LinearLayout llCustomTip;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so the only way to get an instance is through bind, after all ten lookups have
   * succeeded.
   */
  private AddTipFragmentBinding(@NonNull ScrollView rootView, @NonNull Button bAddTip,
      @NonNull Button bAddTip15, @NonNull Button bAddTip20, @NonNull Button bAddTip25,
      @NonNull Button bContinue, @NonNull TextInputEditText etTipAmount,
      @NonNull TextInputLayout inputLayoutTip, @NonNull LinearLayout llCustomTip,
      @NonNull TextView tvSubtotal, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.bAddTip = bAddTip;
    this.bAddTip15 = bAddTip15;
    this.bAddTip20 = bAddTip20;
    this.bAddTip25 = bAddTip25;
    this.bContinue = bContinue;
    this.etTipAmount = etTipAmount;
    this.inputLayoutTip = inputLayoutTip;
    this.llCustomTip = llCustomTip;
    this.tvSubtotal = tvSubtotal;
    this.tvTotal = tvTotal;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use the root's scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce the root's layout params; the root is attached by the
    // explicit addView below. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTipFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the constructor call and lands on the exception code
    // after the block; the block itself always ends in a return, so that code runs only after a
    // break.
    missingId: {
      id = R.id.b_add_tip;
      Button bAddTip = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first null: with b_add_tip found but
      // b_add_tip_15 missing, the remaining eight lookups never run.
      id = R.id.b_add_tip_15;
      Button bAddTip15 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip15 == null) {
        break missingId;
      }

      id = R.id.b_add_tip_20;
      Button bAddTip20 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip20 == null) {
        break missingId;
      }

      id = R.id.b_add_tip_25;
      Button bAddTip25 = ViewBindings.findChildViewById(rootView, id);
      if (bAddTip25 == null) {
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

      // The cast requires the inflated root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new AddTipFragmentBinding((ScrollView) rootView, bAddTip, bAddTip15, bAddTip20,
          bAddTip25, bContinue, etTipAmount, inputLayoutTip, llCustomTip, tvSubtotal, tvTotal);
    }
    // id still holds the failed lookup, so getResourceName turns it into the resource's full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
