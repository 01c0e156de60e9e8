/*
 * Wraps the inflated vertical stepper form layout and holds typed references to its navigation
 * bar, previous and next buttons, progress bar, scroll view and linear layout. Both inflate
 * overloads end in bind, which looks up each child by ID in a fixed order and either builds the
 * binding or throws naming the first absent view. Once a binding is built, every field is final
 * and non-null, so callers can use the views without further lookups.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class VerticalStepperFormLayoutBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot; bind fills it by casting the
   * root it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomNavigation;

  @NonNull
  public final AppCompatImageButton downNext;

  @NonNull
  public final AppCompatImageButton downPrevious;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView stepsScroll;

  private VerticalStepperFormLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomNavigation, @NonNull AppCompatImageButton downNext,
      @NonNull AppCompatImageButton downPrevious, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar progressBar, @NonNull ScrollView stepsScroll) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.downNext = downNext;
    this.downPrevious = downPrevious;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.stepsScroll = stepsScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStepperFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes are not applied until it is
    // added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalStepperFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind receives the
    // layout's own root instead of the parent the inflater returns when it attaches. With
    // attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.vertical_stepper_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalStepperFormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      RelativeLayout bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.down_next;
      AppCompatImageButton downNext = ViewBindings.findChildViewById(rootView, id);
      if (downNext == null) {
        break missingId;
      }

      id = R.id.down_previous;
      AppCompatImageButton downPrevious = ViewBindings.findChildViewById(rootView, id);
      if (downPrevious == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.steps_scroll;
      ScrollView stepsScroll = ViewBindings.findChildViewById(rootView, id);
      if (stepsScroll == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even after
      // every child was found.
      return new VerticalStepperFormLayoutBinding((RelativeLayout) rootView, bottomNavigation,
          downNext, downPrevious, linearLayout, progressBar, stepsScroll);
    }
    // id still holds the lookup that failed, so the message names only that view, e.g.
    // "com.bratenex.app:id/down_next". Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
