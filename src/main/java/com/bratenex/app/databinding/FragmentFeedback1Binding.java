/*
 * Binds the fragment_feedback1 layout, whose root is a ConstraintLayout, to typed fields for a
 * button, two edit texts, a TextInputLayout and two text views. inflate creates the view tree and
 * calls bind, which fetches each view by id in a fixed order and builds the instance through the
 * private constructor, or throws a NullPointerException naming the first view it could not find.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentFeedback1Binding implements ViewBinding {
  /**
   * Returned by getRoot and identical to the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bSendFeedback;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final TextInputLayout inputLayoutFeedback;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFeedback;

  private FragmentFeedback1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button bSendFeedback, @NonNull EditText etEmail,
      @NonNull TextInputEditText etFeedback, @NonNull TextInputLayout inputLayoutFeedback,
      @NonNull TextView tvEmail, @NonNull TextView tvFeedback) {
    this.rootView = rootView;
    this.bSendFeedback = bSendFeedback;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.inputLayoutFeedback = inputLayoutFeedback;
    this.tvEmail = tvEmail;
    this.tvFeedback = tvFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedback1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the returned root
    // carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedback1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params here; the false flag keeps the return value
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_feedback1, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedback1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_send_feedback;
      Button bSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bSendFeedback == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.input_layout_feedback;
      TextInputLayout inputLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentFeedback1Binding((ConstraintLayout) rootView, bSendFeedback, etEmail,
          etFeedback, inputLayoutFeedback, tvEmail, tvFeedback);
    }
    // Only the first missing view in lookup order is named: if et_email and tv_email are both
    // absent, the break at et_email leaves id set to R.id.et_email, so the message ends with
    // com.bratenex.app:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
