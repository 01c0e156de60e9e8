/*
 * Binds the fragment_digital_receipt layout, rooted at a LinearLayout, to six typed view fields.
 * Either inflate overload inflates the layout and hands its root to bind. bind finds each view by
 * id in a fixed order and builds the binding through the private constructor. If a view is absent,
 * the search stops at it and a NullPointerException names its resource id, so a returned binding
 * never holds a null field.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentDigitalReceiptBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root view to LinearLayout, so a
   * different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bContinue;

  /**
   * The two TextInputEditText fields are looked up separately from their TextInputLayout wrappers;
   * the binding keeps references to all four views.
   */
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
   * Only bind calls this, after all six lookups returned views, so every public field is non-null.
   */
  private FragmentDigitalReceiptBinding(@NonNull LinearLayout rootView, @NonNull Button bContinue,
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
   * Returns LinearLayout so callers need no cast to use the root's layout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is left unattached and its layout_ attributes yield no layout
   * params.
   */
  @NonNull
  public static FragmentDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDigitalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than parent; attaching happens
    // through addView just after, if requested.
    View root = inflater.inflate(R.layout.fragment_digital_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDigitalReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out here, skipping the constructor and reaching the throw with id set
    // to that view.
    missingId: {
      // Lookups follow this order, so when several views are missing, the earliest, starting with
      // b_continue, is the one reported.
      id = R.id.b_continue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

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

      // Reached only once all six views were found.
      return new FragmentDigitalReceiptBinding((LinearLayout) rootView, bContinue, etEmail, etPhone,
          inputLayoutEmail, inputLayoutPhone, tvReceipt);
    }
    // For example, a layout missing input_layout_phone reports
    // com.bratenex.app:id/input_layout_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
