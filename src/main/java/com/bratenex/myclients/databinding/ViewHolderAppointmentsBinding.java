/*
 * Binds the views of view_holder_appointments, a ConstraintLayout row with two guidelines and five
 * text fields. Callers either inflate the layout through one of the inflate methods or bind an
 * existing root. Both paths end in bind, which looks up the seven children by ID and builds the
 * instance only once all of them are found. A missing child raises a NullPointerException that
 * names its resource.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.myclients.R;

public final class ViewHolderAppointmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper used as an anchor for constraints. bind looks it up
   * like any other child, and it must be present.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView vhTxtDate;

  @NonNull
  public final TextView vhTxtHour;

  @NonNull
  public final TextView vhTxtService;

  @NonNull
  public final TextView vhTxtStatus;

  @NonNull
  public final TextView vhTxtType;

  /**
   * Private, so instances exist only through bind, and every field is a non-null view found under
   * rootView.
   */
  private ViewHolderAppointmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull TextView vhTxtDate,
      @NonNull TextView vhTxtHour, @NonNull TextView vhTxtService, @NonNull TextView vhTxtStatus,
      @NonNull TextView vhTxtType) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.vhTxtDate = vhTxtDate;
    this.vhTxtHour = vhTxtHour;
    this.vhTxtService = vhTxtService;
    this.vhTxtStatus = vhTxtStatus;
    this.vhTxtType = vhTxtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ViewHolderAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps LayoutInflater from attaching the root. The addView below attaches it
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_appointments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAppointmentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out with id still set to that view's
    // ID. For example, id is R.id.vh_txt_hour when only the hour text is absent.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.vh_txt_date;
      TextView vhTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (vhTxtDate == null) {
        break missingId;
      }

      id = R.id.vh_txt_hour;
      TextView vhTxtHour = ViewBindings.findChildViewById(rootView, id);
      if (vhTxtHour == null) {
        break missingId;
      }

      id = R.id.vh_txt_service;
      TextView vhTxtService = ViewBindings.findChildViewById(rootView, id);
      if (vhTxtService == null) {
        break missingId;
      }

      id = R.id.vh_txt_status;
      TextView vhTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (vhTxtStatus == null) {
        break missingId;
      }

      id = R.id.vh_txt_type;
      TextView vhTxtType = ViewBindings.findChildViewById(rootView, id);
      if (vhTxtType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ViewHolderAppointmentsBinding((ConstraintLayout) rootView, guideline2, guideline3,
          vhTxtDate, vhTxtHour, vhTxtService, vhTxtStatus, vhTxtType);
    }
    // Only reached through a break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
