/*
 * Gives typed access to the review_book layout: a Button, two CheckBoxes, an EditText and four
 * Switches under a LinearLayout root. inflate creates the hierarchy and passes its root to bind.
 * bind resolves the eight ids in field order and either builds the binding or throws, naming the
 * first id that is absent.
 */
package com.bratenex.app.databinding;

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

import com.bratenex.app.R;

public final class ReviewBookBinding implements ViewBinding {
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

  @NonNull
  public final Switch reminder1;

  @NonNull
  public final Switch reminder10;

  @NonNull
  public final Switch reminder3;

  @NonNull
  public final Switch reminder5;

  private ReviewBookBinding(@NonNull LinearLayout rootView, @NonNull Button bookNow,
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
  public static ReviewBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams and attachment happens afterward, so inflate returns
    // the layout's own root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.review_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewBookBinding bind(@NonNull View rootView) {
    int id;
    // For example, if bookNow and both checkboxes resolve but notes does not, id is R.id.notes
    // when the block breaks, and that name is reported.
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
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.reminder1;
      // The switches are looked up in the order 1, 10, 3, 5, so with reminder10 and reminder3 both
      // absent the error names reminder10 only.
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

      // A root that is not a LinearLayout fails this cast even when every child was found.
      return new ReviewBookBinding((LinearLayout) rootView, bookNow, checkBoxRecurringEvent,
          checkBoxSpecialEvent, notes, reminder1, reminder10, reminder3, reminder5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, which is the one that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
