/*
 * Binds the dayviewholder layout: a ConstraintLayout root holding a dayTitle TextView and an
 * hoursRecyclerView list. inflate builds the tree and bind resolves both ids in order, so an
 * instance exists only when both views are present and the root has the expected type.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class DayviewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTitle;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView hoursRecyclerView;

  private DayviewholderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTitle,
      @NonNull RecyclerView hoursRecyclerView) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
    this.hoursRecyclerView = hoursRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayviewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayviewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root use the parent's layout parameters while
    // staying unattached unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dayviewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayviewholderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dayTitle;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.hoursRecyclerView;
      // Reached only when dayTitle was found; if this lookup fails, id now holds
      // R.id.hoursRecyclerView and that is the name reported.
      RecyclerView hoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hoursRecyclerView == null) {
        break missingId;
      }

      return new DayviewholderBinding((ConstraintLayout) rootView, dayTitle, hoursRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
