/*
 * Binds the select_date_fragment layout, rooted in a NestedScrollView, to a calendar view and two
 * text views. The inflate methods create the layout and call bind. bind requires calendarView,
 * subtitle and title by id in that order and throws naming the first one missing.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.bratenex.booking.R;

public final class SelectDateFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SelectDateFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does. So attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.select_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if subtitle is absent, the search stops there with id set to subtitle, and
    // title is never looked up.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new SelectDateFragmentBinding((NestedScrollView) rootView, calendarView, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
