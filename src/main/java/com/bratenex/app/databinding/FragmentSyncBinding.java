/*
 * Binds the fragment_sync layout, which has a save button and a SwitchCompat found by id. Its
 * LinearLayout root is exposed twice, as rootView and as syncContainer. Inflation goes through
 * bind, which throws a NullPointerException naming the first of the two ids it cannot find.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * A view binding for FragmentSyncBinding
 */
public final class FragmentSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat syncCalendar;

  /**
   * Same object as rootView: the layout's container is the root itself, so bind casts it instead
   * of looking it up.
   */
  @NonNull
  public final LinearLayout syncContainer;

  private FragmentSyncBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton,
      @NonNull SwitchCompat syncCalendar, @NonNull LinearLayout syncContainer) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.syncCalendar = syncCalendar;
    this.syncContainer = syncContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the sync layout's root rather than the parent,
    // and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // saveButton is checked before syncCalendar, so if both are missing the message names
      // saveButton.
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.syncCalendar;
      SwitchCompat syncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (syncCalendar == null) {
        break missingId;
      }

      // The root view is the container, so it is cast here rather than searched for; a root that
      // is not a LinearLayout throws ClassCastException at this cast.
      LinearLayout syncContainer = (LinearLayout) rootView;

      return new FragmentSyncBinding((LinearLayout) rootView, saveButton, syncCalendar,
          syncContainer);
    }
    // Reached only via a break, when id is R.id.saveButton or R.id.syncCalendar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
