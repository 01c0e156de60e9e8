/*
 * Binds the fragment_reports layout, whose root is a LinearLayout, to nine TextViews and three
 * RecyclerViews, and also exposes the root a second time through the public parent field. inflate
 * funnels into bind, which resolves the twelve ids in a fixed order and constructs the binding
 * only when all of them are present. The parent field is never looked up by id: bind takes it from
 * the root view itself, so parent and getRoot return the same object.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apptCanceled;

  @NonNull
  public final TextView apptOpen;

  @NonNull
  public final TextView apptPast;

  @NonNull
  public final RecyclerView bestClients5;

  @NonNull
  public final TextView busiestDay;

  @NonNull
  public final TextView busiestNumber;

  @NonNull
  public final TextView clients;

  @NonNull
  public final RecyclerView customersWhoCanceledMost;

  @NonNull
  public final RecyclerView mostRequestedServices;

  @NonNull
  public final TextView openAppointments;

  /**
   * Same instance as rootView; bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView weekly;

  @NonNull
  public final TextView weeklyTitle;

  /**
   * Parameter order follows the field list, and bind passes rootView twice: once as the root and
   * once as parent.
   */
  private FragmentReportsBinding(@NonNull LinearLayout rootView, @NonNull TextView apptCanceled,
      @NonNull TextView apptOpen, @NonNull TextView apptPast, @NonNull RecyclerView bestClients5,
      @NonNull TextView busiestDay, @NonNull TextView busiestNumber, @NonNull TextView clients,
      @NonNull RecyclerView customersWhoCanceledMost, @NonNull RecyclerView mostRequestedServices,
      @NonNull TextView openAppointments, @NonNull LinearLayout parent, @NonNull TextView weekly,
      @NonNull TextView weeklyTitle) {
    this.rootView = rootView;
    this.apptCanceled = apptCanceled;
    this.apptOpen = apptOpen;
    this.apptPast = apptPast;
    this.bestClients5 = bestClients5;
    this.busiestDay = busiestDay;
    this.busiestNumber = busiestNumber;
    this.clients = clients;
    this.customersWhoCanceledMost = customersWhoCanceledMost;
    this.mostRequestedServices = mostRequestedServices;
    this.openAppointments = openAppointments;
    this.parent = parent;
    this.weekly = weekly;
    this.weeklyTitle = weeklyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params, and attaching is left to the next step, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // The twelve lookups run in the order below, and the first null stops the chain, so views
    // after it are not searched.
    missingId: {
      id = R.id.appt_canceled;
      TextView apptCanceled = ViewBindings.findChildViewById(rootView, id);
      if (apptCanceled == null) {
        break missingId;
      }

      id = R.id.appt_open;
      TextView apptOpen = ViewBindings.findChildViewById(rootView, id);
      if (apptOpen == null) {
        break missingId;
      }

      id = R.id.appt_past;
      TextView apptPast = ViewBindings.findChildViewById(rootView, id);
      if (apptPast == null) {
        break missingId;
      }

      id = R.id.best_clients_5;
      // The generic result is typed by this assignment. If the view with best_clients_5 is not a
      // RecyclerView, ClassCastException is thrown here instead of the missing-view error.
      RecyclerView bestClients5 = ViewBindings.findChildViewById(rootView, id);
      if (bestClients5 == null) {
        break missingId;
      }

      id = R.id.busiest_day;
      TextView busiestDay = ViewBindings.findChildViewById(rootView, id);
      if (busiestDay == null) {
        break missingId;
      }

      id = R.id.busiest_number;
      TextView busiestNumber = ViewBindings.findChildViewById(rootView, id);
      if (busiestNumber == null) {
        break missingId;
      }

      id = R.id.clients;
      TextView clients = ViewBindings.findChildViewById(rootView, id);
      if (clients == null) {
        break missingId;
      }

      id = R.id.customers_who_canceled_most;
      RecyclerView customersWhoCanceledMost = ViewBindings.findChildViewById(rootView, id);
      if (customersWhoCanceledMost == null) {
        break missingId;
      }

      id = R.id.most_requested_services;
      RecyclerView mostRequestedServices = ViewBindings.findChildViewById(rootView, id);
      if (mostRequestedServices == null) {
        break missingId;
      }

      id = R.id.open_appointments;
      TextView openAppointments = ViewBindings.findChildViewById(rootView, id);
      if (openAppointments == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException before weekly and weekly_title are checked, even if those views are
      // missing.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.weekly;
      TextView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weekly_title;
      TextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // The root argument casts rootView again; it is the same instance already held in parent.
      return new FragmentReportsBinding((LinearLayout) rootView, apptCanceled, apptOpen, apptPast,
          bestClients5, busiestDay, busiestNumber, clients, customersWhoCanceledMost,
          mostRequestedServices, openAppointments, parent, weekly, weeklyTitle);
    }
    // getResourceName gives the full name, so a missing weekly_title yields a message ending in
    // ":id/weekly_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
