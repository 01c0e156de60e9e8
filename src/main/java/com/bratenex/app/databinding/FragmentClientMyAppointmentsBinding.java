/*
 * Binds the client's appointments screen: two lists, a scroll container, a floating action button,
 * a search button, two captions, a rating widget and a dots indicator. It also holds the root
 * itself under a second field name. inflate loads the layout detached, optionally adds it to the
 * parent, then calls bind, which resolves every child by ID and either builds the binding or
 * throws, naming the first absent view. The root must be a ConstraintLayout, because bind casts it
 * twice.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratenex.app.R;
import com.bratenex.core.customviews.SubmitRatingWidget;

import org.byters.dotsindicator.ViewDotsIndicator;

public final class FragmentClientMyAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentsRecyclerView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout contentview;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button search;

  @NonNull
  public final RecyclerView stylistsRecyclerView;

  @NonNull
  public final SubmitRatingWidget submitRatingWidget;

  @NonNull
  public final TextView txtMystylists;

  @NonNull
  public final TextView txtUpcoming;

  @NonNull
  public final ViewDotsIndicator viewDotsIndicator;

  /**
   * Private; bind passes the root twice, once as rootView and once as contentview.
   */
  private FragmentClientMyAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentsRecyclerView, @NonNull ConstraintLayout contentview,
      @NonNull FloatingActionButton fab, @NonNull NestedScrollView nestedScrollView,
      @NonNull Button search, @NonNull RecyclerView stylistsRecyclerView,
      @NonNull SubmitRatingWidget submitRatingWidget, @NonNull TextView txtMystylists,
      @NonNull TextView txtUpcoming, @NonNull ViewDotsIndicator viewDotsIndicator) {
    this.rootView = rootView;
    this.appointmentsRecyclerView = appointmentsRecyclerView;
    this.contentview = contentview;
    this.fab = fab;
    this.nestedScrollView = nestedScrollView;
    this.search = search;
    this.stylistsRecyclerView = stylistsRecyclerView;
    this.submitRatingWidget = submitRatingWidget;
    this.txtMystylists = txtMystylists;
    this.txtUpcoming = txtUpcoming;
    this.viewDotsIndicator = viewDotsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientMyAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_client_my_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientMyAppointmentsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.appointments_recyclerView;
      RecyclerView appointmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsRecyclerView == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID lookup, so this step sets no id and can't reach the
      // missing-view path; a root of another type throws ClassCastException here, before the
      // remaining lookups.
      ConstraintLayout contentview = (ConstraintLayout) rootView;

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.stylists_recyclerView;
      RecyclerView stylistsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stylistsRecyclerView == null) {
        break missingId;
      }

      id = R.id.submitRatingWidget;
      SubmitRatingWidget submitRatingWidget = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingWidget == null) {
        break missingId;
      }

      id = R.id.txt_mystylists;
      TextView txtMystylists = ViewBindings.findChildViewById(rootView, id);
      if (txtMystylists == null) {
        break missingId;
      }

      id = R.id.txt_upcoming;
      TextView txtUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (txtUpcoming == null) {
        break missingId;
      }

      // Last check: if only this view is missing, the eight earlier lookups pass and the exception
      // names viewDotsIndicator.
      id = R.id.viewDotsIndicator;
      ViewDotsIndicator viewDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDotsIndicator == null) {
        break missingId;
      }

      // This cast repeats the one above, so by this point it can't fail.
      return new FragmentClientMyAppointmentsBinding((ConstraintLayout) rootView,
          appointmentsRecyclerView, contentview, fab, nestedScrollView, search, stylistsRecyclerView,
          submitRatingWidget, txtMystylists, txtUpcoming, viewDotsIndicator);
    }
    // id still holds the ID of the view whose lookup returned null, because every lookup assigns
    // id first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
