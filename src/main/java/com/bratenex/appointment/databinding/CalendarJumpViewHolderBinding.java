package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.appointment.R;

/**
 * A view binding class for the layout file [calendar_jump_view_holder].
 */
public final class CalendarJumpViewHolderBinding implements ViewBinding {
  /**
   * The root is a LinearLayout; bind casts to it and throws ClassCastException for any other root
   * type.
   */
  private final LinearLayout rootView;

  /**
   * The date button.
   */
  public final MaterialButton date;

  private CalendarJumpViewHolderBinding(LinearLayout rootView, MaterialButton date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link CalendarJumpViewHolderBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @return A new instance of {@link CalendarJumpViewHolderBinding}.
   */
  @NonNull
  public static CalendarJumpViewHolderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of {@link CalendarJumpViewHolderBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @param parent The view group parent of the layout.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of {@link CalendarJumpViewHolderBinding}.
   */
  @NonNull
  public static CalendarJumpViewHolderBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null
    // for the addView below.
    View root = layoutInflater.inflate(R.layout.calendar_jump_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link CalendarJumpViewHolderBinding} to the specified
   * {@link View}.
   * @param rootView The root view to bind the layout to.
   * @return A bound instance of {@link CalendarJumpViewHolderBinding}.
   */
  @NonNull
  public static CalendarJumpViewHolderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error can name it if date is absent.
    int id;
    missingId: {
      id = R.id.date;
      MaterialButton date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // date must be a descendant of the root, not the root itself, since the lookup searches only
      // children.
      return new CalendarJumpViewHolderBinding((LinearLayout) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
