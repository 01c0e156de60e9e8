/*
 * Binds the calendar dialog layout, a RelativeLayout root holding a MaterialCalendarView from the
 * prolificinteractive library, to a typed field. Both inflate overloads end in bind, which
 * requires the calendar view under the root and throws a NullPointerException naming its id when
 * it cannot be found.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.bratenex.app.R;

public final class CalendarDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its class comes from the prolificinteractive materialcalendarview library, so the layout must
   * use that class for this id or the assignment in bind fails.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  private CalendarDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for the RelativeLayout cast in bind; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recorded before the lookup so the error path below can name it if the calendar view is
      // missing.
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new CalendarDialogFragmentBinding((RelativeLayout) rootView, calendarView);
    }
    // With only one lookup, this message can only name calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
