/*
 * Binds the services-selection screen layout: a NestedScrollView root with a RecyclerView and two
 * TextViews. inflate builds the view tree from R.layout.select_services_fragment and passes its
 * root to bind. bind finds each child by id and throws if any is absent, so callers get either all
 * three views non-null or an exception.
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

public final class SelectServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView service;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private SelectServicesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView service, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.service = service;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView type rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SelectServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent supplies layout params only, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.select_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServicesFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // Example: if the layout has service but no subtitle, id is R.id.subtitle at the break, so the
    // message names that id and title is never looked up.
    missingId: {
      id = R.id.service;
      RecyclerView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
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

      return new SelectServicesFragmentBinding((NestedScrollView) rootView, service, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
