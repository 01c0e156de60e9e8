/*
 * Binds the four SwitchCompat toggles of the notify_clients_dialog layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and delegate to bind. bind finds each
 * switch by ID in order and fails with a NullPointerException naming the first one it cannot find.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.myclients.R;

public final class NotifyClientsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat cancelSwitch;

  @NonNull
  public final SwitchCompat rescheduleSwitch;

  @NonNull
  public final SwitchCompat scheduleSwitch;

  @NonNull
  public final SwitchCompat smsSwitch;

  /**
   * Reached only from bind, once all four switches were found, so every field is set to a non-null
   * view.
   */
  private NotifyClientsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat cancelSwitch, @NonNull SwitchCompat rescheduleSwitch,
      @NonNull SwitchCompat scheduleSwitch, @NonNull SwitchCompat smsSwitch) {
    this.rootView = rootView;
    this.cancelSwitch = cancelSwitch;
    this.rescheduleSwitch = rescheduleSwitch;
    this.scheduleSwitch = scheduleSwitch;
    this.smsSwitch = smsSwitch;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View that ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyClientsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyClientsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent is applied by hand below, so a
    // true value with a null parent fails at addView.
    View root = inflater.inflate(R.layout.notify_clients_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyClientsDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. If both cancelSwitch and smsSwitch are
    // missing, the message names cancelSwitch, because the break happens at the first null.
    missingId: {
      id = R.id.cancelSwitch;
      SwitchCompat cancelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSwitch == null) {
        break missingId;
      }

      id = R.id.rescheduleSwitch;
      SwitchCompat rescheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleSwitch == null) {
        break missingId;
      }

      id = R.id.scheduleSwitch;
      SwitchCompat scheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSwitch == null) {
        break missingId;
      }

      id = R.id.smsSwitch;
      SwitchCompat smsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (smsSwitch == null) {
        break missingId;
      }

      // Casting here requires the root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new NotifyClientsDialogBinding((LinearLayout) rootView, cancelSwitch,
          rescheduleSwitch, scheduleSwitch, smsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
