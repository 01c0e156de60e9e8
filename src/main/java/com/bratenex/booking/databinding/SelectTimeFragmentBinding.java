/*
 * Binds the time-selection screen: a NestedScrollView root containing a subtitle and a title
 * TextView and a RecyclerView of time slots. inflate creates the tree from
 * R.layout.select_time_fragment and hands it to bind. bind resolves the three children and either
 * returns a fully populated instance or throws NullPointerException naming the first id it could
 * not find.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class SelectTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RecyclerView timeSlots;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow field order rather than layout order, and bind passes them by position;
   * subtitle and title share the TextView type, so reordering one side alone would still compile
   * and swap them.
   */
  private SelectTimeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView subtitle,
      @NonNull RecyclerView timeSlots, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.timeSlots = timeSlots;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with the parent only for layout params and is attached just when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.select_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTimeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The field timeSlots is looked up under the resource id time_slots, so the Java name and the
    // layout id differ.
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.time_slots;
      RecyclerView timeSlots = ViewBindings.findChildViewById(rootView, id);
      if (timeSlots == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SelectTimeFragmentBinding((NestedScrollView) rootView, subtitle, timeSlots, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
