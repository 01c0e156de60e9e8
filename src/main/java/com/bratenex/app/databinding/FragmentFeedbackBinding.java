/*
 * Binds the fragment_feedback layout, rooted in a ScrollView, to typed fields for a button, an
 * EditText, a TextInputEditText and a TextInputLayout. inflate builds the tree and passes its root
 * to bind, which looks each view up by id and either returns a fully populated instance or throws,
 * so holders of a binding can use every field without null checks.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is not one of the looked-up views, so bind takes it
   * by cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bSendFeedback;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final TextInputLayout inputLayoutFeedback;

  private FragmentFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button bSendFeedback,
      @NonNull EditText etEmail, @NonNull TextInputEditText etFeedback,
      @NonNull TextInputLayout inputLayoutFeedback) {
    this.rootView = rootView;
    this.bSendFeedback = bSendFeedback;
    this.etEmail = etEmail;
    this.etFeedback = etFeedback;
    this.inputLayoutFeedback = inputLayoutFeedback;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while still
    // returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return below and falls through to the error
    // path; the label and the later local variable share a name, but Java keeps labels and
    // variables in separate namespaces.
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

      // The ScrollView cast holds only if the layout's root element is a ScrollView; otherwise
      // ClassCastException is thrown.
      return new FragmentFeedbackBinding((ScrollView) rootView, bSendFeedback, etEmail, etFeedback,
          inputLayoutFeedback);
    }
    // For example, a missing et_feedback gives "Missing required view with ID:
    // com.bratenex.app:id/et_feedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
