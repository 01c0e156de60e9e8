/*
 * Binds the views of the book_a_stylist_activity layout, whose root is a ConstraintLayout, to
 * typed final fields. Both inflate methods create the layout and pass its root to bind. bind
 * searches for ten required views by id in a fixed order and either returns a filled instance or
 * throws, naming the first id it could not find. Fields are assigned once in the private
 * constructor, so an instance exists only when every view was found.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class BookAStylistActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bottomBar;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A ConstraintLayout Group draws nothing itself, and setting its visibility applies to the views
   * it references. It is still looked up and required like any other view.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final FragmentContainerView navigationHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDateAndTime;

  @NonNull
  public final TextView tvServiceSelected;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsInfo;

  private BookAStylistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bottomBar, @NonNull Button btnNext,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Group infoGroup,
      @NonNull FragmentContainerView navigationHost, @NonNull Toolbar toolbar,
      @NonNull TextView tvDateAndTime, @NonNull TextView tvServiceSelected,
      @NonNull TextView tvSteps, @NonNull TextView tvStepsInfo) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.coordinatorLayout = coordinatorLayout;
    this.infoGroup = infoGroup;
    this.navigationHost = navigationHost;
    this.toolbar = toolbar;
    this.tvDateAndTime = tvDateAndTime;
    this.tvServiceSelected = tvServiceSelected;
    this.tvSteps = tvSteps;
    this.tvStepsInfo = tvStepsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAStylistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAStylistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does. So attachToParent true with a null
    // parent throws NullPointerException, and otherwise a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.book_a_stylist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAStylistActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from bottom_bar to tv_steps_info, and each sets id before searching. When
    // several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.bottom_bar;
      CardView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      // The lookup's return type is inferred from this variable. A view found under this id that
      // is not a Button therefore fails with ClassCastException here instead of giving null.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.info_group;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.navigationHost;
      FragmentContainerView navigationHost = ViewBindings.findChildViewById(rootView, id);
      if (navigationHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date_and_time;
      TextView tvDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_service_selected;
      TextView tvServiceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSelected == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_steps_info;
      TextView tvStepsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsInfo == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed. A root of another type passes every
      // id check and then fails here with ClassCastException rather than with the missing-id
      // message.
      return new BookAStylistActivityBinding((ConstraintLayout) rootView, bottomBar, btnNext,
          coordinatorLayout, infoGroup, navigationHost, toolbar, tvDateAndTime, tvServiceSelected,
          tvSteps, tvStepsInfo);
    }
    // Reached only by break; the message names whichever id was stored last before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
