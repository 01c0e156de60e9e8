/*
 * Holds typed references to the views of the work settings screen layout, so callers can reach
 * them without repeated id lookups. Callers get an instance from either inflate method, which
 * builds the view tree from R.layout.fragment_work_settings and hands its root to bind. They can
 * also call bind directly on a tree they already have. bind resolves every required child by id in
 * a fixed order, then either passes them all to the private constructor or throws on the first one
 * it cannot find. An instance exposes only final fields and the root, so it never changes which
 * views it points at.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

/**
 * Every public field is final and marked non-null because bind refuses to create an instance
 * unless each lookup succeeded.
 */
public final class FragmentWorkSettingsBinding implements ViewBinding {
  /**
   * This field is private and is exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout from the plain View of the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionNotify;

  @NonNull
  public final TextView descriptionOptimizeAppointmentScheduling;

  /**
   * The four dividers are typed as plain View, so bind accepts any view class for them; only the
   * id has to match.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final FrameLayout frameGeneral;

  @NonNull
  public final FrameLayout frameNotifications;

  @NonNull
  public final FrameLayout frameOptimizeAppointmentScheduling;

  @NonNull
  public final FrameLayout frameServices;

  @NonNull
  public final TextView generalSettings;

  @NonNull
  public final ImageView icArrowGeneral;

  @NonNull
  public final ImageView icArrowNotifications;

  @NonNull
  public final ImageView icArrowOptimizeAppointmentScheduling;

  @NonNull
  public final ImageView icArrowService;

  @NonNull
  public final TextView notifyClient;

  @NonNull
  public final TextView optimizeAppointmentScheduling;

  @NonNull
  public final TextView optimizeAppointmentSchedulingStatus;

  @NonNull
  public final TextView serviceHours;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * each argument against null. The constructor itself does no checks and just stores the
   * references.
   */
  private FragmentWorkSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView descriptionNotify,
      @NonNull TextView descriptionOptimizeAppointmentScheduling, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull FrameLayout frameGeneral, @NonNull FrameLayout frameNotifications,
      @NonNull FrameLayout frameOptimizeAppointmentScheduling,
      @NonNull FrameLayout frameServices, @NonNull TextView generalSettings,
      @NonNull ImageView icArrowGeneral, @NonNull ImageView icArrowNotifications,
      @NonNull ImageView icArrowOptimizeAppointmentScheduling, @NonNull ImageView icArrowService,
      @NonNull TextView notifyClient, @NonNull TextView optimizeAppointmentScheduling,
      @NonNull TextView optimizeAppointmentSchedulingStatus, @NonNull TextView serviceHours) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionNotify = descriptionNotify;
    this.descriptionOptimizeAppointmentScheduling = descriptionOptimizeAppointmentScheduling;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.frameGeneral = frameGeneral;
    this.frameNotifications = frameNotifications;
    this.frameOptimizeAppointmentScheduling = frameOptimizeAppointmentScheduling;
    this.frameServices = frameServices;
    this.generalSettings = generalSettings;
    this.icArrowGeneral = icArrowGeneral;
    this.icArrowNotifications = icArrowNotifications;
    this.icArrowOptimizeAppointmentScheduling = icArrowOptimizeAppointmentScheduling;
    this.icArrowService = icArrowService;
    this.notifyClient = notifyClient;
    this.optimizeAppointmentScheduling = optimizeAppointmentScheduling;
    this.optimizeAppointmentSchedulingStatus = optimizeAppointmentSchedulingStatus;
    this.serviceHours = serviceHours;
  }

  /**
   * Returns the outermost view of the bound tree, the same instance that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; this is the
   * same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentWorkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root that suit the parent's type, and attaching is
    // done explicitly on the next line.
    View root = inflater.inflate(R.layout.fragment_work_settings, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, bind throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * bind can also be used on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * and every listed id is found below it.
   */
  @NonNull
  public static FragmentWorkSettingsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the lookup that failed, and the code after the block can report it.
    int id;
    // Each step stores the id first and then looks it up. A null result breaks out of the block at
    // once, so later ids are never checked and only the first missing one is reported. For
    // example, if divider3 is absent, description through divider2 pass, id is left at
    // R.id.divider3, and the exception names that id.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_notify;
      TextView descriptionNotify = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotify == null) {
        break missingId;
      }

      id = R.id.description_optimize_appointment_scheduling;
      TextView descriptionOptimizeAppointmentScheduling = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOptimizeAppointmentScheduling == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.frame_general;
      FrameLayout frameGeneral = ViewBindings.findChildViewById(rootView, id);
      if (frameGeneral == null) {
        break missingId;
      }

      id = R.id.frame_notifications;
      FrameLayout frameNotifications = ViewBindings.findChildViewById(rootView, id);
      if (frameNotifications == null) {
        break missingId;
      }

      id = R.id.frame_optimize_appointment_scheduling;
      FrameLayout frameOptimizeAppointmentScheduling = ViewBindings.findChildViewById(rootView, id);
      if (frameOptimizeAppointmentScheduling == null) {
        break missingId;
      }

      id = R.id.frame_services;
      FrameLayout frameServices = ViewBindings.findChildViewById(rootView, id);
      if (frameServices == null) {
        break missingId;
      }

      id = R.id.general_settings;
      TextView generalSettings = ViewBindings.findChildViewById(rootView, id);
      if (generalSettings == null) {
        break missingId;
      }

      id = R.id.ic_arrow_general;
      ImageView icArrowGeneral = ViewBindings.findChildViewById(rootView, id);
      if (icArrowGeneral == null) {
        break missingId;
      }

      id = R.id.ic_arrow_notifications;
      ImageView icArrowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icArrowNotifications == null) {
        break missingId;
      }

      id = R.id.ic_arrow_optimize_appointment_scheduling;
      ImageView icArrowOptimizeAppointmentScheduling = ViewBindings.findChildViewById(rootView, id);
      if (icArrowOptimizeAppointmentScheduling == null) {
        break missingId;
      }

      id = R.id.ic_arrow_service;
      ImageView icArrowService = ViewBindings.findChildViewById(rootView, id);
      if (icArrowService == null) {
        break missingId;
      }

      id = R.id.notify_client;
      TextView notifyClient = ViewBindings.findChildViewById(rootView, id);
      if (notifyClient == null) {
        break missingId;
      }

      id = R.id.optimize_appointment_scheduling;
      TextView optimizeAppointmentScheduling = ViewBindings.findChildViewById(rootView, id);
      if (optimizeAppointmentScheduling == null) {
        break missingId;
      }

      id = R.id.optimize_appointment_scheduling_status;
      TextView optimizeAppointmentSchedulingStatus = ViewBindings.findChildViewById(rootView, id);
      if (optimizeAppointmentSchedulingStatus == null) {
        break missingId;
      }

      id = R.id.service_hours;
      TextView serviceHours = ViewBindings.findChildViewById(rootView, id);
      if (serviceHours == null) {
        break missingId;
      }

      // This point is reached only when all twenty lookups succeeded. The cast assumes the root is
      // a ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-id exception.
      return new FragmentWorkSettingsBinding((ConstraintLayout) rootView, description,
          descriptionNotify, descriptionOptimizeAppointmentScheduling, divider, divider2, divider3,
          divider4, frameGeneral, frameNotifications, frameOptimizeAppointmentScheduling,
          frameServices, generalSettings, icArrowGeneral, icArrowNotifications,
          icArrowOptimizeAppointmentScheduling, icArrowService, notifyClient,
          optimizeAppointmentScheduling, optimizeAppointmentSchedulingStatus, serviceHours);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.bratenex.worksettings:id/divider3" when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate need no catch clause, and a
    // missing view aborts the caller unless it is caught explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
