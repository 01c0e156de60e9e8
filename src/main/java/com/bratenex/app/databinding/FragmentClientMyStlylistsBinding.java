/*
 * Binds the fragment_client_my_stlylists layout, whose root must be a LinearLayout, to typed
 * fields. inflate hands the inflated root to bind, which looks up each required child by ID and
 * builds the binding only when all of them are present. Otherwise it throws with the missing ID's
 * resource name. The root also fills the parent field.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentClientMyStlylistsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button invite;

  @NonNull
  public final RelativeLayout noStylistPlaceholder;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentClientMyStlylistsBinding(@NonNull LinearLayout rootView,
      @NonNull Button invite, @NonNull RelativeLayout noStylistPlaceholder,
      @NonNull LinearLayout parent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.invite = invite;
    this.noStylistPlaceholder = noStylistPlaceholder;
    this.parent = parent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientMyStlylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientMyStlylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so the returned root is the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_client_my_stlylists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientMyStlylistsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in the order invite, no_stylist_placeholder, recyclerView; with the last two
      // both missing, the message names no_stylist_placeholder.
      id = R.id.invite;
      Button invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.no_stylist_placeholder;
      RelativeLayout noStylistPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noStylistPlaceholder == null) {
        break missingId;
      }

      // The root itself becomes the parent field by a cast, with no lookup, so this step cannot
      // break; parent and getRoot return the same object.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentClientMyStlylistsBinding((LinearLayout) rootView, invite,
          noStylistPlaceholder, parent, recyclerView);
    }
    // Reached only through a break, with id set by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
