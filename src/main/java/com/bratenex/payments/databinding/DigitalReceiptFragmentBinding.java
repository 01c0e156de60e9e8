/*
 * Binds six child views of the digital_receipt_fragment layout, rooted in a LinearLayout, to typed
 * final fields. The inflate overloads inflate that layout and pass the root to bind, the single
 * place where an instance is constructed. bind resolves each view in a fixed order and throws on
 * the first one absent, so callers can use every field without null checks. Each binding owns only
 * references to views in the tree it was built from.
 */
package com.bratenex.payments.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.payments.R;

public final class DigitalReceiptFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bContinue;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPhone;

  @NonNull
  public final TextView tvReceipt;

  /**
   * Private, so the only route to an instance goes through bind's null checks.
   */
  private DigitalReceiptFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button bContinue,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPhone,
      @NonNull TextView tvReceipt) {
    this.rootView = rootView;
    this.bContinue = bContinue;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPhone = inputLayoutPhone;
    this.tvReceipt = tvReceipt;
  }

  /**
   * Narrowed to LinearLayout so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView then attaches the root when
    // asked. attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.digital_receipt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalReceiptFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return so control reaches the
    // exception below.
    missingId: {
      id = R.id.b_continue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      // If bContinue resolves but et_email does not, id now holds R.id.et_email, so the message
      // names that view and the four later lookups are skipped.
      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_phone;
      TextInputLayout inputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPhone == null) {
        break missingId;
      }

      id = R.id.tv_receipt;
      TextView tvReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvReceipt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another type throws
      // ClassCastException.
      return new DigitalReceiptFragmentBinding((LinearLayout) rootView, bContinue, etEmail, etPhone,
          inputLayoutEmail, inputLayoutPhone, tvReceipt);
    }
    // id holds the lookup that returned null, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
