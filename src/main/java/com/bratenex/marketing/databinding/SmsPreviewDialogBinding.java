/*
 * Binds the sms_preview_dialog layout to typed fields. Both inflate overloads load the layout,
 * optionally add it to a parent, and then pass the root to bind. bind looks up the message and
 * notes TextViews by id and stores them with the root. If either view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

public final class SmsPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView smsPrevMsg;

  @NonNull
  public final TextView smsPrevNotes;

  private SmsPreviewDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView smsPrevMsg,
      @NonNull TextView smsPrevNotes) {
    this.rootView = rootView;
    this.smsPrevMsg = smsPrevMsg;
    this.smsPrevNotes = smsPrevNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without attaching the view, so bind always receives the layout's own root;
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.sms_preview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPreviewDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still set to the id that failed;
    // for example, if sms_prev_msg is found but sms_prev_notes is not, id is R.id.sms_prev_notes
    // when the error is built.
    missingId: {
      id = R.id.sms_prev_msg;
      TextView smsPrevMsg = ViewBindings.findChildViewById(rootView, id);
      if (smsPrevMsg == null) {
        break missingId;
      }

      id = R.id.sms_prev_notes;
      TextView smsPrevNotes = ViewBindings.findChildViewById(rootView, id);
      if (smsPrevNotes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SmsPreviewDialogBinding((LinearLayout) rootView, smsPrevMsg, smsPrevNotes);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
