/*
 * Connects the vertical stepper form layout to typed fields, either by inflating that layout or by
 * looking up the children of an existing root view. Both inflate overloads end in bind. bind finds
 * six required children by ID and throws on the first one it cannot find. The resulting object
 * holds the root and those six views, and callers use them directly instead of calling
 * findViewById themselves.
 */
package com.bratenex.core.databinding;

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

import com.bratenex.core.R;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * inflate or bind.
 */
public final class VerticalStepperFormLayoutBinding implements ViewBinding {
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

  /**
   * Returns the root already typed as RelativeLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalStepperFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static VerticalStepperFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and adds the root separately below, so bind receives the
    // layout's own root view whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.vertical_stepper_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six children in a fixed order. Before each lookup it stores the ID in id, so that
   * on the first null the labeled block is left with id naming the absent view. For example, if
   * down_previous is missing, the lookups for bottom_navigation and down_next succeed, id holds
   * R.id.down_previous, and the message ends with that ID's resource name.
   */
  @NonNull
  public static VerticalStepperFormLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      // The cast assumes the root is a RelativeLayout and throws ClassCastException for any other
      // view type.
      return new VerticalStepperFormLayoutBinding((RelativeLayout) rootView, bottomNavigation,
          downNext, downPrevious, linearLayout, progressBar, stepsScroll);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
