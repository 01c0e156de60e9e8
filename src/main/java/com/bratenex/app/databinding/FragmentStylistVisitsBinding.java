/*
 * Gives typed access to the views of the fragment_stylist_visits layout under a LinearLayout root.
 * Those views are a save button, four text inputs, a horizontal scroller, two before and two after
 * image slots, two LinearLayout containers and a details TextView. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * constructs the binding only after every lookup succeeds. The first id it cannot find aborts
 * binding with a NullPointerException naming that resource, so no returned binding holds a null
 * view.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * A view binding for FragmentStylistVisitsBinding
 */
public final class FragmentStylistVisitsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how the ViewBinding contract hands out the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSaveNotes;

  @NonNull
  public final EditText eNotes;

  @NonNull
  public final EditText eQNote1;

  @NonNull
  public final EditText eQNote2;

  @NonNull
  public final EditText eQNote3;

  @NonNull
  public final HorizontalScrollView hServices;

  /**
   * The two after and two before image views are each found independently by id, and all four must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView iPictureAfter1;

  @NonNull
  public final ImageView iPictureAfter2;

  @NonNull
  public final ImageView iPictureBefore1;

  @NonNull
  public final ImageView iPictureBefore2;

  @NonNull
  public final LinearLayout lServices;

  @NonNull
  public final LinearLayout lVisits;

  @NonNull
  public final TextView tvAppointmentDetails;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null; it only stores them.
   */
  private FragmentStylistVisitsBinding(@NonNull LinearLayout rootView, @NonNull Button bSaveNotes,
      @NonNull EditText eNotes, @NonNull EditText eQNote1, @NonNull EditText eQNote2,
      @NonNull EditText eQNote3, @NonNull HorizontalScrollView hServices,
      @NonNull ImageView iPictureAfter1, @NonNull ImageView iPictureAfter2,
      @NonNull ImageView iPictureBefore1, @NonNull ImageView iPictureBefore2,
      @NonNull LinearLayout lServices, @NonNull LinearLayout lVisits,
      @NonNull TextView tvAppointmentDetails) {
    this.rootView = rootView;
    this.bSaveNotes = bSaveNotes;
    this.eNotes = eNotes;
    this.eQNote1 = eQNote1;
    this.eQNote2 = eQNote2;
    this.eQNote3 = eQNote3;
    this.hServices = hServices;
    this.iPictureAfter1 = iPictureAfter1;
    this.iPictureAfter2 = iPictureAfter2;
    this.iPictureBefore1 = iPictureBefore1;
    this.iPictureBefore2 = iPictureBefore2;
    this.lServices = lServices;
    this.lVisits = lVisits;
    this.tvAppointmentDetails = tvAppointmentDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere, so
   * the caller places it later.
   */
  @NonNull
  public static FragmentStylistVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root rather than the parent;
    // the parent, when given, still supplies layout params. Attachment is then done separately by
    // addView, and a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stylist_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id is reported only once the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStylistVisitsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so at a break id still holds the lookup that failed.
    // For example, if bSaveNotes and eNotes are found but eQNote1 is not, the exception names
    // eQNote1 and the ten later lookups never run.
    missingId: {
      id = R.id.bSaveNotes;
      // findChildViewById searches the views below rootView; a null result means the layout has no
      // view with this id.
      Button bSaveNotes = ViewBindings.findChildViewById(rootView, id);
      if (bSaveNotes == null) {
        break missingId;
      }

      id = R.id.eNotes;
      EditText eNotes = ViewBindings.findChildViewById(rootView, id);
      if (eNotes == null) {
        break missingId;
      }

      id = R.id.eQNote1;
      EditText eQNote1 = ViewBindings.findChildViewById(rootView, id);
      if (eQNote1 == null) {
        break missingId;
      }

      id = R.id.eQNote2;
      EditText eQNote2 = ViewBindings.findChildViewById(rootView, id);
      if (eQNote2 == null) {
        break missingId;
      }

      id = R.id.eQNote3;
      EditText eQNote3 = ViewBindings.findChildViewById(rootView, id);
      if (eQNote3 == null) {
        break missingId;
      }

      id = R.id.hServices;
      HorizontalScrollView hServices = ViewBindings.findChildViewById(rootView, id);
      if (hServices == null) {
        break missingId;
      }

      id = R.id.iPictureAfter1;
      ImageView iPictureAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureAfter1 == null) {
        break missingId;
      }

      id = R.id.iPictureAfter2;
      ImageView iPictureAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureAfter2 == null) {
        break missingId;
      }

      id = R.id.iPictureBefore1;
      ImageView iPictureBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureBefore1 == null) {
        break missingId;
      }

      id = R.id.iPictureBefore2;
      ImageView iPictureBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureBefore2 == null) {
        break missingId;
      }

      id = R.id.lServices;
      LinearLayout lServices = ViewBindings.findChildViewById(rootView, id);
      if (lServices == null) {
        break missingId;
      }

      id = R.id.lVisits;
      LinearLayout lVisits = ViewBindings.findChildViewById(rootView, id);
      if (lVisits == null) {
        break missingId;
      }

      // The layout id is tv_appointment_details in underscore form, while the field uses the
      // camel-case name.
      id = R.id.tv_appointment_details;
      TextView tvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetails == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new FragmentStylistVisitsBinding((LinearLayout) rootView, bSaveNotes, eNotes, eQNote1,
          eQNote2, eQNote3, hServices, iPictureAfter1, iPictureAfter2, iPictureBefore1,
          iPictureBefore2, lServices, lVisits, tvAppointmentDetails);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
