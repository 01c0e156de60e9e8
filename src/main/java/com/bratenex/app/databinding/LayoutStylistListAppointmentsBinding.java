/*
 * Binds layout_stylist_list_appointments, whose RelativeLayout root holds two Buttons, a Material
 * FloatingActionButton, a TabLayout and the app's LockableViewPager. inflate builds the tree and
 * passes its root to bind. bind finds the five ids in order and either returns the binding with
 * all references non-null or throws naming the first one missing. Linking the TabLayout to the
 * pager, setting adapters and adding listeners are all left to callers; none is done here.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bratenex.app.R;
import com.bratenex.app.common.customviews.LockableViewPager;

public final class LayoutStylistListAppointmentsBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, the type bind casts the root to, so a different top element in the XML
   * makes bind throw a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button bookButton;

  @NonNull
  public final FloatingActionButton fabAddClient;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the app's own LockableViewPager class, so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final LockableViewPager viewpager;

  /**
   * addButton and bookButton share a type; their order here must match bind's call or the two
   * fields would be silently swapped.
   */
  private LayoutStylistListAppointmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addButton, @NonNull Button bookButton,
      @NonNull FloatingActionButton fabAddClient, @NonNull TabLayout tabLayout,
      @NonNull LockableViewPager viewpager) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.bookButton = bookButton;
    this.fabAddClient = fabAddClient;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStylistListAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStylistListAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_stylist_list_appointments, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStylistListAppointmentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null; if both addButton and viewpager are absent, only addButton
      // appears in the message.
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.bookButton;
      Button bookButton = ViewBindings.findChildViewById(rootView, id);
      if (bookButton == null) {
        break missingId;
      }

      id = R.id.fab_add_client;
      FloatingActionButton fabAddClient = ViewBindings.findChildViewById(rootView, id);
      if (fabAddClient == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      LockableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, matching getRoot's declared type.
      return new LayoutStylistListAppointmentsBinding((RelativeLayout) rootView, addButton,
          bookButton, fabAddClient, tabLayout, viewpager);
    }
    // For a missing tab strip the message ends in :id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
