/*
 * Wraps a reminders layout that is inflated straight into a caller-supplied parent, and holds
 * typed references to its four Switch views. inflate adds the layout's views to the parent and
 * then binds against that same parent, so the parent becomes the binding's root; bind alone can
 * wrap a hierarchy that was built elsewhere.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

public final class RemindersSwitchBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Switch reminder1;

  @NonNull
  public final Switch reminder10;

  @NonNull
  public final Switch reminder3;

  @NonNull
  public final Switch reminder5;

  private RemindersSwitchBinding(@NonNull View rootView, @NonNull Switch reminder1,
      @NonNull Switch reminder10, @NonNull Switch reminder3, @NonNull Switch reminder5) {
    this.rootView = rootView;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemindersSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null parent into a
    // NullPointerException with message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent, which
    // is why bind searches parent rather than a returned view.
    inflater.inflate(R.layout.reminders_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static RemindersSwitchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both reminder10 and reminder5 are absent, the error
      // names reminder10.
      id = R.id.reminder1;
      Switch reminder1 = ViewBindings.findChildViewById(rootView, id);
      if (reminder1 == null) {
        break missingId;
      }

      id = R.id.reminder10;
      Switch reminder10 = ViewBindings.findChildViewById(rootView, id);
      if (reminder10 == null) {
        break missingId;
      }

      id = R.id.reminder3;
      Switch reminder3 = ViewBindings.findChildViewById(rootView, id);
      if (reminder3 == null) {
        break missingId;
      }

      id = R.id.reminder5;
      Switch reminder5 = ViewBindings.findChildViewById(rootView, id);
      if (reminder5 == null) {
        break missingId;
      }

      return new RemindersSwitchBinding(rootView, reminder1, reminder10, reminder3, reminder5);
    }
    // Example message: "Missing required view with ID:
    // com.bratenex.appointment:id/reminder10".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
