/*
 * Binds the views of the recurring-appointment settings dialog to typed final fields, so callers
 * do not repeat id lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * finds eleven required children by id and builds the binding around a LinearLayout root. If any
 * child is absent, binding stops with a NullPointerException that names its resource, so a
 * returned binding always holds every view.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.core.R;

/**
 * The dialog that the users use to configure the recurring settings
 */
public final class RecurringAppointmentsSettingsDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the private constructor. The constructor is called only from
   * bind, after every view has passed a null check.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etOccurrences;

  @NonNull
  public final EditText ietRepeatInterval;

  @NonNull
  public final RadioButton rbAfter;

  @NonNull
  public final RadioButton rbOn;

  @NonNull
  public final Spinner recurringSpinner;

  @NonNull
  public final RelativeLayout rlRecurringSpinner;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnds;

  @NonNull
  public final TextView tvOccurrences;

  @NonNull
  public final TextView tvRepeat;

  private RecurringAppointmentsSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull EditText etOccurrences,
      @NonNull EditText ietRepeatInterval, @NonNull RadioButton rbAfter,
      @NonNull RadioButton rbOn, @NonNull Spinner recurringSpinner,
      @NonNull RelativeLayout rlRecurringSpinner, @NonNull TextView tvDate,
      @NonNull TextView tvEnds, @NonNull TextView tvOccurrences, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etOccurrences = etOccurrences;
    this.ietRepeatInterval = ietRepeatInterval;
    this.rbAfter = rbAfter;
    this.rbOn = rbOn;
    this.recurringSpinner = recurringSpinner;
    this.rlRecurringSpinner = rlRecurringSpinner;
    this.tvDate = tvDate;
    this.tvEnds = tvEnds;
    this.tvOccurrences = tvOccurrences;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringAppointmentsSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringAppointmentsSettingsDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and the parent only supplies
    // layout params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recurring_appointments_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringAppointmentsSettingsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error path below, and id
    // still holds the id that was not found. The lookups run in a fixed order, so if both tv_date
    // and tv_ends are absent, the message names tv_date and the later lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.et_occurrences;
      EditText etOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (etOccurrences == null) {
        break missingId;
      }

      id = R.id.iet_repeat_interval;
      EditText ietRepeatInterval = ViewBindings.findChildViewById(rootView, id);
      if (ietRepeatInterval == null) {
        break missingId;
      }

      id = R.id.rb_after;
      RadioButton rbAfter = ViewBindings.findChildViewById(rootView, id);
      if (rbAfter == null) {
        break missingId;
      }

      id = R.id.rb_on;
      RadioButton rbOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOn == null) {
        break missingId;
      }

      id = R.id.recurring_spinner;
      Spinner recurringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (recurringSpinner == null) {
        break missingId;
      }

      id = R.id.rl_recurring_spinner;
      RelativeLayout rlRecurringSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlRecurringSpinner == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_ends;
      TextView tvEnds = ViewBindings.findChildViewById(rootView, id);
      if (tvEnds == null) {
        break missingId;
      }

      id = R.id.tv_occurrences;
      TextView tvOccurrences = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrences == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups. A layout missing a view therefore
      // reports that view, rather than a wrong root type surfacing first as a ClassCastException.
      return new RecurringAppointmentsSettingsDialogBinding((LinearLayout) rootView, barrier,
          etOccurrences, ietRepeatInterval, rbAfter, rbOn, recurringSpinner, rlRecurringSpinner,
          tvDate, tvEnds, tvOccurrences, tvRepeat);
    }
    // Reached only through a break. getResourceName turns the int id into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
