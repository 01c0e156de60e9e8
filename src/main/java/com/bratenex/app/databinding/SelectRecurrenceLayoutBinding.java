/*
 * Binds the select_recurrence_layout tree: a LinearLayout root with eleven required children.
 * These are a Barrier, two EditText fields, two RadioButtons, a Spinner, a RelativeLayout and four
 * TextViews. inflate produces the view and passes it to bind, which resolves every child by id in
 * a fixed order and only then builds the binding. All view references are final and set once in
 * the private constructor, so an instance either holds the full set of views or is never created.
 */
package com.bratenex.app.databinding;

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

import com.bratenex.app.R;

public final class SelectRecurrenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Takes views that bind has already checked as non-null. The argument order must match the call
   * at the end of bind, because several parameters share a type (two EditText, two RadioButton,
   * four TextView) and a swap would still compile.
   */
  private SelectRecurrenceLayoutBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull EditText etOccurrences, @NonNull EditText ietRepeatInterval,
      @NonNull RadioButton rbAfter, @NonNull RadioButton rbOn, @NonNull Spinner recurringSpinner,
      @NonNull RelativeLayout rlRecurringSpinner, @NonNull TextView tvDate, @NonNull TextView tvEnds,
      @NonNull TextView tvOccurrences, @NonNull TextView tvRepeat) {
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
  public static SelectRecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutRes = R.layout.select_recurrence_layout;
    // Inflated with attachToParent false so the call returns the root rather than the parent. The
    // root is attached by addView afterwards when requested, which requires parent to be non-null.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRecurrenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a child is missing the break leaves id
    // holding exactly that child's id. Lookups run in the listed order starting from barrier, so
    // if several views are missing, only the first in this order is reported.
    missingId:
    {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The result is cast to the declared type on assignment. A view with this id but a different
      // class therefore throws ClassCastException instead of taking the missing-view path.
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

      // Reached only after all eleven lookups succeed. The root cast fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      return new SelectRecurrenceLayoutBinding((LinearLayout) rootView, barrier, etOccurrences,
          ietRepeatInterval, rbAfter, rbOn, recurringSpinner, rlRecurringSpinner, tvDate, tvEnds,
          tvOccurrences, tvRepeat);
    }
    // getResourceName converts the last id tried into its package:type/entry name. For example, a
    // missing tv_ends gives a message ending in id/tv_ends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
