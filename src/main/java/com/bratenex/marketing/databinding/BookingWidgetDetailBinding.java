/*
 * Gives typed access to the six required views of the booking_widget_detail layout, bound under a
 * NestedScrollView root. The inflate overloads create the layout and pass its root to bind, and
 * bind can also be called on a root inflated elsewhere. Lookups run in the order the fields are
 * declared, and the binding is built only after all of them succeed.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.marketing.R;

/** View binding for the booking_widget_detail layout, with a [NestedScrollView] root. */
public final class BookingWidgetDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the cast in bind, so it is the same object that was passed
   * there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView copyAndPaste;

  @NonNull
  public final MaterialButton copyCode;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView script;

  @NonNull
  public final MaterialButton sendEmail;

  @NonNull
  public final TextView sendTheCode;

  private BookingWidgetDetailBinding(@NonNull NestedScrollView rootView, @NonNull TextView copyAndPaste, @NonNull MaterialButton copyCode, @NonNull TextView email, @NonNull TextView script, @NonNull MaterialButton sendEmail, @NonNull TextView sendTheCode) {
    this.rootView = rootView;
    this.copyAndPaste = copyAndPaste;
    this.copyCode = copyCode;
    this.email = email;
    this.script = script;
    this.sendEmail = sendEmail;
    this.sendTheCode = sendTheCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingWidgetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, not the parent. Attaching,
    // when asked for, is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_widget_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingWidgetDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it identifies the missing view.
    int id;
    // A break skips the constructor call and reaches the exception. Control cannot fall out of the
    // end of the block, because the block ends in a return.
    missingId: {
      id = R.id.copy_and_paste;
      TextView copyAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (copyAndPaste == null) {
        break missingId;
      }

      id = R.id.copy_code;
      MaterialButton copyCode = ViewBindings.findChildViewById(rootView, id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.script;
      TextView script = ViewBindings.findChildViewById(rootView, id);
      if (script == null) {
        break missingId;
      }

      id = R.id.send_email;
      MaterialButton sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.send_the_code;
      TextView sendTheCode = ViewBindings.findChildViewById(rootView, id);
      if (sendTheCode == null) {
        break missingId;
      }

      return new BookingWidgetDetailBinding((NestedScrollView) rootView, copyAndPaste, copyCode, email, script, sendEmail, sendTheCode);
    }
    // If email were absent, copy_and_paste and copy_code would already have been found, and the
    // exception would name the email ID. script and the later views are never looked up in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
