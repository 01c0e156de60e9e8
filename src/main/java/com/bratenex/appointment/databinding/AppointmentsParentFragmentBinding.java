/*
 * Gives typed access to the five child views of the appointments_parent_fragment layout, whose
 * root is a ConstraintLayout. Each inflate overload inflates the layout, adds it to the parent
 * only on request, and passes the root to bind. bind finds fab, loadingView, month, tabLayout and
 * viewPager in that order and builds the instance only when all five are present. Otherwise it
 * throws with the first missing id.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bratenex.appointment.R;
import com.bratenex.core.customviews.LoadingView;
import com.bratenex.core.customviews.LockedViewPager;

public final class AppointmentsParentFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root it is given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialButton month;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LockedViewPager viewPager;

  /**
   * Private, so instances exist only through bind, with all five views found.
   */
  private AppointmentsParentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LoadingView loadingView,
      @NonNull MaterialButton month, @NonNull TabLayout tabLayout,
      @NonNull LockedViewPager viewPager) {
    this.rootView = rootView;
    this.fab = fab;
    this.loadingView = loadingView;
    this.month = month;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentsParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentsParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-suited layout params; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.appointments_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentsParentFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.month;
      MaterialButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LockedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five views are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AppointmentsParentFragmentBinding((ConstraintLayout) rootView, fab, loadingView,
          month, tabLayout, viewPager);
    }
    // The full resource name of the first missing id, such as one ending in ":id/month", goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
