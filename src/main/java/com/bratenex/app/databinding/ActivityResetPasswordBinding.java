/*
 * inflate builds activity_reset_password and passes the root to bind, which looks up three views
 * in the order confirm_passsword, passsword, reset and stops at the first one missing. The id left
 * over after that break becomes the resource name in a NullPointerException. When all three are
 * present, they are stored together with the root cast to LinearLayout.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * Holds the views of activity_reset_password. Every field is required: bind throws at the first
 * absent id.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText confirmPasssword;

  @NonNull
  public final EditText passsword;

  @NonNull
  public final Button reset;

  /**
   * Private: instances come only from bind, after every view has been checked.
   */
  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasssword, @NonNull EditText passsword, @NonNull Button reset) {
    this.rootView = rootView;
    this.confirmPasssword = confirmPasssword;
    this.passsword = passsword;
    this.reset = reset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view; if two are
    // missing, only the earlier one in the order is reported.
    int id;
    missingId: {
      id = R.id.confirm_passsword;
      EditText confirmPasssword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasssword == null) {
        break missingId;
      }

      id = R.id.passsword;
      EditText passsword = ViewBindings.findChildViewById(rootView, id);
      if (passsword == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // ClassCastException if the root isn't a LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, confirmPasssword, passsword,
          reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
