/*
 * Binds the review_book_step_layout, rooted in a LinearLayout, to eight typed final fields. Both
 * inflate methods create the layout and pass its root to bind. bind requires every view by id and
 * throws a NullPointerException naming the first absent one. Fields are assigned only through the
 * private constructor, so an instance exists only when all eight views were found.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class ReviewBookStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final CheckBox checkBoxRecurringEvent;

  @NonNull
  public final CheckBox checkBoxSpecialEvent;

  @NonNull
  public final EditText notes;

  /**
   * Typed as the platform android.widget.Switch, unlike the SwitchCompat reminder fields of the
   * confirmation binding. Code written against one set cannot take the other directly.
   */
  @NonNull
  public final Switch reminder1;

  @NonNull
  public final Switch reminder10;

  @NonNull
  public final Switch reminder3;

  @NonNull
  public final Switch reminder5;

  private ReviewBookStepLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button bookNow,
      @NonNull CheckBox checkBoxRecurringEvent, @NonNull CheckBox checkBoxSpecialEvent,
      @NonNull EditText notes, @NonNull Switch reminder1, @NonNull Switch reminder10,
      @NonNull Switch reminder3, @NonNull Switch reminder5) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.checkBoxRecurringEvent = checkBoxRecurringEvent;
    this.checkBoxSpecialEvent = checkBoxSpecialEvent;
    this.notes = notes;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewBookStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when asked. parent must therefore be
    // non-null if attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.review_book_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookStepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bookNow, the two check boxes, notes, then reminders 1, 10, 3, 5. id is set
    // before each search, so a break reports the earliest absent view in that order.
    missingId: {
      id = R.id.bookNow;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.checkBoxRecurringEvent;
      CheckBox checkBoxRecurringEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecurringEvent == null) {
        break missingId;
      }

      id = R.id.checkBoxSpecialEvent;
      CheckBox checkBoxSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSpecialEvent == null) {
        break missingId;
      }

      id = R.id.notes;
      // Any EditText subclass under this id satisfies the inferred type. A view that is not an
      // EditText throws ClassCastException at this assignment instead of returning null.
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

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

      // The LinearLayout cast runs only after all eight lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new ReviewBookStepLayoutBinding((LinearLayout) rootView, bookNow, checkBoxRecurringEvent,
          checkBoxSpecialEvent, notes, reminder1, reminder10, reminder3, reminder5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
