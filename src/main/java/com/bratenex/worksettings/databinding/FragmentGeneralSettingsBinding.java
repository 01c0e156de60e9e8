/*
 * Resolves the eighteen required views of the general settings form, its switches, text inputs and
 * labels, under a LinearLayout root, and exposes them as final non-null fields. inflate builds the
 * layout unattached, attaches it to the parent if asked, and passes it to bind. bind looks up each
 * ID in field order and either builds the binding or throws, naming the first missing view. No
 * state is kept beyond these references.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

public final class FragmentGeneralSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtConfirmAppts;

  @NonNull
  public final SwitchCompat swConfirmAppts;

  @NonNull
  public final SwitchCompat swAllowRecurringBook;

  @NonNull
  public final SwitchCompat swPreventClientsBook;

  @NonNull
  public final SwitchCompat swPreventClientsReschedule;

  @NonNull
  public final TextView txtHoursInAdvance;

  @NonNull
  public final SwitchCompat swHoursInAdvance;

  /**
   * Found by its own ID rather than through a surrounding layout, so the layout must give this
   * edit text its own ID.
   */
  @NonNull
  public final TextInputEditText inputHoursAdvance;

  @NonNull
  public final TextView txtSlotTime;

  @NonNull
  public final TextInputEditText inputTimeSlot;

  @NonNull
  public final TextView txtPause;

  @NonNull
  public final TextInputEditText inputBreakBetweenAppointments;

  @NonNull
  public final TextInputEditText inputDaysAdvance;

  @NonNull
  public final SwitchCompat swAcceptNewClients;

  @NonNull
  public final TextView txtMessageForNewClients;

  /**
   * The TextInputLayout and inputAcceptNewClients are looked up separately by their own IDs, so
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutAcceptNewClients;

  @NonNull
  public final TextInputEditText inputAcceptNewClients;

  @NonNull
  public final TextView txtClickToSee;

  /**
   * Private: only bind creates instances, and it does so after every lookup succeeds. The
   * arguments follow the field order and the lookup order.
   */
  private FragmentGeneralSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtConfirmAppts,
      @NonNull SwitchCompat swConfirmAppts,
      @NonNull SwitchCompat swAllowRecurringBook,
      @NonNull SwitchCompat swPreventClientsBook,
      @NonNull SwitchCompat swPreventClientsReschedule,
      @NonNull TextView txtHoursInAdvance,
      @NonNull SwitchCompat swHoursInAdvance,
      @NonNull TextInputEditText inputHoursAdvance,
      @NonNull TextView txtSlotTime,
      @NonNull TextInputEditText inputTimeSlot,
      @NonNull TextView txtPause,
      @NonNull TextInputEditText inputBreakBetweenAppointments,
      @NonNull TextInputEditText inputDaysAdvance,
      @NonNull SwitchCompat swAcceptNewClients,
      @NonNull TextView txtMessageForNewClients,
      @NonNull TextInputLayout inputLayoutAcceptNewClients,
      @NonNull TextInputEditText inputAcceptNewClients,
      @NonNull TextView txtClickToSee) {
    this.rootView = rootView;
    this.txtConfirmAppts = txtConfirmAppts;
    this.swConfirmAppts = swConfirmAppts;
    this.swAllowRecurringBook = swAllowRecurringBook;
    this.swPreventClientsBook = swPreventClientsBook;
    this.swPreventClientsReschedule = swPreventClientsReschedule;
    this.txtHoursInAdvance = txtHoursInAdvance;
    this.swHoursInAdvance = swHoursInAdvance;
    this.inputHoursAdvance = inputHoursAdvance;
    this.txtSlotTime = txtSlotTime;
    this.inputTimeSlot = inputTimeSlot;
    this.txtPause = txtPause;
    this.inputBreakBetweenAppointments = inputBreakBetweenAppointments;
    this.inputDaysAdvance = inputDaysAdvance;
    this.swAcceptNewClients = swAcceptNewClients;
    this.txtMessageForNewClients = txtMessageForNewClients;
    this.inputLayoutAcceptNewClients = inputLayoutAcceptNewClients;
    this.inputAcceptNewClients = inputAcceptNewClients;
    this.txtClickToSee = txtClickToSee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind needs to
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_general_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand; parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a failure, it still holds the ID that was missing.
    int id;
    // A labelled block: the first null lookup breaks out past the return to the exception, so
    // later IDs are not searched once one is missing.
    missingId: {
      id = R.id.txt_confirm_appts;
      // findChildViewById searches the root's descendants; null means the inflated layout lacks
      // this ID.
      TextView txtConfirmAppts = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmAppts == null) {
        break missingId;
      }

      id = R.id.sw_confirm_appts;
      SwitchCompat swConfirmAppts = ViewBindings.findChildViewById(rootView, id);
      if (swConfirmAppts == null) {
        break missingId;
      }

      id = R.id.sw_allow_recurring_book;
      SwitchCompat swAllowRecurringBook = ViewBindings.findChildViewById(rootView, id);
      if (swAllowRecurringBook == null) {
        break missingId;
      }

      id = R.id.sw_prevent_clients_book;
      SwitchCompat swPreventClientsBook = ViewBindings.findChildViewById(rootView, id);
      if (swPreventClientsBook == null) {
        break missingId;
      }

      id = R.id.sw_prevent_clients_reschedule;
      SwitchCompat swPreventClientsReschedule = ViewBindings.findChildViewById(rootView, id);
      if (swPreventClientsReschedule == null) {
        break missingId;
      }

      id = R.id.txt_hours_in_advance;
      TextView txtHoursInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursInAdvance == null) {
        break missingId;
      }

      id = R.id.sw_hours_in_advance;
      SwitchCompat swHoursInAdvance = ViewBindings.findChildViewById(rootView, id);
      if (swHoursInAdvance == null) {
        break missingId;
      }

      id = R.id.input_hours_advance;
      // A TextInputEditText type is expected here; a view of a different class under this ID would
      // fail at the assignment's cast.
      TextInputEditText inputHoursAdvance = ViewBindings.findChildViewById(rootView, id);
      if (inputHoursAdvance == null) {
        break missingId;
      }

      id = R.id.txt_slot_time;
      TextView txtSlotTime = ViewBindings.findChildViewById(rootView, id);
      if (txtSlotTime == null) {
        break missingId;
      }

      id = R.id.input_time_slot;
      TextInputEditText inputTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeSlot == null) {
        break missingId;
      }

      id = R.id.txt_pause;
      TextView txtPause = ViewBindings.findChildViewById(rootView, id);
      if (txtPause == null) {
        break missingId;
      }

      id = R.id.input_break_between_appointments;
      TextInputEditText inputBreakBetweenAppointments = ViewBindings.findChildViewById(rootView, id);
      if (inputBreakBetweenAppointments == null) {
        break missingId;
      }

      id = R.id.input_days_advance;
      TextInputEditText inputDaysAdvance = ViewBindings.findChildViewById(rootView, id);
      if (inputDaysAdvance == null) {
        break missingId;
      }

      id = R.id.sw_accept_new_clients;
      SwitchCompat swAcceptNewClients = ViewBindings.findChildViewById(rootView, id);
      if (swAcceptNewClients == null) {
        break missingId;
      }

      id = R.id.txt_message_for_new_clients;
      TextView txtMessageForNewClients = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageForNewClients == null) {
        break missingId;
      }

      id = R.id.input_layout_accept_new_clients;
      // The declared type is the TextInputLayout itself, not its edit text, which is bound next
      // under a separate ID.
      TextInputLayout inputLayoutAcceptNewClients = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAcceptNewClients == null) {
        break missingId;
      }

      id = R.id.input_accept_new_clients;
      TextInputEditText inputAcceptNewClients = ViewBindings.findChildViewById(rootView, id);
      if (inputAcceptNewClients == null) {
        break missingId;
      }

      id = R.id.txt_click_to_see;
      TextView txtClickToSee = ViewBindings.findChildViewById(rootView, id);
      if (txtClickToSee == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentGeneralSettingsBinding((LinearLayout) rootView, txtConfirmAppts, swConfirmAppts, swAllowRecurringBook, swPreventClientsBook, swPreventClientsReschedule, txtHoursInAdvance, swHoursInAdvance, inputHoursAdvance, txtSlotTime, inputTimeSlot, txtPause, inputBreakBetweenAppointments, inputDaysAdvance, swAcceptNewClients, txtMessageForNewClients, inputLayoutAcceptNewClients, inputAcceptNewClients, txtClickToSee);
    }
    // getResourceName turns the failing ID into its package:type/entry name, for example one
    // ending in id/txt_click_to_see when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning a partial binding, means callers never see a null field
    // despite the @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
