/*
 * Gives typed references to the views of the create_appointment_dialog_fragment layout, so callers
 * read fields instead of looking views up by id. A caller gets an instance from either inflate
 * overload, which inflates the layout and passes its root to bind, or by calling bind directly on
 * a root already inflated from that layout. bind looks up each id under the root in a fixed order.
 * It then either builds the instance through the private constructor or throws, naming the first
 * id it could not find. Every field is final and set once, so an instance stays tied to the one
 * view tree it was bound to.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bratenex.appointment.R;

/**
 * Instances can only come from bind, because the constructor is private. The root is reached
 * through getRoot, while each child view is a public final field.
 */
public final class CreateAppointmentDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to RelativeLayout, so binding only
   * succeeds when the layout's top element is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addClient;

  @NonNull
  public final Button addDuration;

  @NonNull
  public final TextView addService;

  /**
   * The bottomLine fields are declared as plain View, so only base View methods such as visibility
   * or background are available on them without a cast.
   */
  @NonNull
  public final View bottomLineClientContainer;

  @NonNull
  public final View bottomLineDateContainer;

  @NonNull
  public final View bottomLineDurationContainer;

  @NonNull
  public final View bottomLineNoteContainer;

  @NonNull
  public final View bottomLineServiceContainer;

  @NonNull
  public final View bottomLineServiceCostContainer;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CheckBox checkBoxRecurringEvent;

  @NonNull
  public final ConstraintLayout clientContainer;

  @NonNull
  public final ConstraintLayout dateContainer;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ConstraintLayout durationContainer;

  @NonNull
  public final ConstraintLayout durationLayout;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelNote;

  @NonNull
  public final TextView labelServiceCost;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView note;

  @NonNull
  public final ConstraintLayout noteContainer;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView personalDescriptionContainer;

  /**
   * Bound from the resource id progress_bar; the field name is the camel-case form of that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Switch reminder1;

  @NonNull
  public final Switch reminder10;

  @NonNull
  public final Switch reminder3;

  @NonNull
  public final Switch reminder5;

  @NonNull
  public final Button removeDuration;

  /**
   * save and saveButton come from two different ids and are separate Button instances; bind
   * requires both to be present in the layout.
   */
  @NonNull
  public final Button save;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout serviceContainer;

  @NonNull
  public final TextView serviceCost;

  @NonNull
  public final ConstraintLayout serviceCostContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Bound from the resource id txt_reminder.
   */
  @NonNull
  public final TextView txtReminder;

  /**
   * Takes its arguments by position and is called only from bind. Many neighbouring parameters
   * share a type (TextView, ConstraintLayout, View), so swapping two arguments would still compile
   * but attach views to the wrong fields. The argument order matches the field declaration order
   * and the lookup order in bind.
   */
  private CreateAppointmentDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addClient, @NonNull Button addDuration, @NonNull TextView addService,
      @NonNull View bottomLineClientContainer, @NonNull View bottomLineDateContainer,
      @NonNull View bottomLineDurationContainer, @NonNull View bottomLineNoteContainer,
      @NonNull View bottomLineServiceContainer, @NonNull View bottomLineServiceCostContainer,
      @NonNull Button cancel, @NonNull CheckBox checkBoxRecurringEvent,
      @NonNull ConstraintLayout clientContainer, @NonNull ConstraintLayout dateContainer,
      @NonNull TextView dateTextView, @NonNull TextView duration,
      @NonNull ConstraintLayout durationContainer, @NonNull ConstraintLayout durationLayout,
      @NonNull TextView labelDuration, @NonNull TextView labelNote,
      @NonNull TextView labelServiceCost, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout loadingContainer, @NonNull TextView loadingText,
      @NonNull TextView note, @NonNull ConstraintLayout noteContainer,
      @NonNull ConstraintLayout parentLayout, @NonNull TextView personalDescriptionContainer,
      @NonNull ProgressBar progressBar, @NonNull Switch reminder1, @NonNull Switch reminder10,
      @NonNull Switch reminder3, @NonNull Switch reminder5, @NonNull Button removeDuration,
      @NonNull Button save, @NonNull Button saveButton, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout serviceContainer, @NonNull TextView serviceCost,
      @NonNull ConstraintLayout serviceCostContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView timeTextView, @NonNull ConstraintLayout titleContainer,
      @NonNull TextView txtReminder) {
    this.rootView = rootView;
    this.addClient = addClient;
    this.addDuration = addDuration;
    this.addService = addService;
    this.bottomLineClientContainer = bottomLineClientContainer;
    this.bottomLineDateContainer = bottomLineDateContainer;
    this.bottomLineDurationContainer = bottomLineDurationContainer;
    this.bottomLineNoteContainer = bottomLineNoteContainer;
    this.bottomLineServiceContainer = bottomLineServiceContainer;
    this.bottomLineServiceCostContainer = bottomLineServiceCostContainer;
    this.cancel = cancel;
    this.checkBoxRecurringEvent = checkBoxRecurringEvent;
    this.clientContainer = clientContainer;
    this.dateContainer = dateContainer;
    this.dateTextView = dateTextView;
    this.duration = duration;
    this.durationContainer = durationContainer;
    this.durationLayout = durationLayout;
    this.labelDuration = labelDuration;
    this.labelNote = labelNote;
    this.labelServiceCost = labelServiceCost;
    this.linearLayout = linearLayout;
    this.loadingContainer = loadingContainer;
    this.loadingText = loadingText;
    this.note = note;
    this.noteContainer = noteContainer;
    this.parentLayout = parentLayout;
    this.personalDescriptionContainer = personalDescriptionContainer;
    this.progressBar = progressBar;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
    this.removeDuration = removeDuration;
    this.save = save;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.serviceContainer = serviceContainer;
    this.serviceCost = serviceCost;
    this.serviceCostContainer = serviceCostContainer;
    this.tabLayout = tabLayout;
    this.timeTextView = timeTextView;
    this.titleContainer = titleContainer;
    this.txtReminder = txtReminder;
  }

  /**
   * Returns the exact view given to bind, narrowed to RelativeLayout. Callers use it to place the
   * bound hierarchy, for example as the view a fragment returns.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater builds no layout params for the
   * root from its layout_ attributes, so whoever later adds the root to a container supplies them.
   */
  @NonNull
  public static CreateAppointmentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater so that the returned view is the layout's own root. With
   * true, inflate would return parent, and bind would search and cast the wrong view. parent still
   * supplies layout params for the root, and attachment happens afterwards through addView. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CreateAppointmentDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_appointment_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from create_appointment_dialog_fragment, wherever it was inflated.
   * Each lookup searches the descendants of rootView for one id. The first null ends the search,
   * so later ids are never checked and at most one missing id is reported per call.
   */
  @NonNull
  public static CreateAppointmentDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The normal path returns from inside this labeled block; control reaches the code after it
    // only through a break, which makes that code the failure path.
    missingId: {
      // id is reassigned before every lookup, so at any break it holds exactly the id that failed,
      // which the failure path turns into a name.
      id = R.id.addClient;
      // findChildViewById takes its return type from the variable it is assigned to. A view that
      // has this id but a different class therefore fails here with ClassCastException, not with
      // the missing-view message.
      TextView addClient = ViewBindings.findChildViewById(rootView, id);
      if (addClient == null) {
        break missingId;
      }

      id = R.id.addDuration;
      Button addDuration = ViewBindings.findChildViewById(rootView, id);
      if (addDuration == null) {
        break missingId;
      }

      id = R.id.addService;
      TextView addService = ViewBindings.findChildViewById(rootView, id);
      if (addService == null) {
        break missingId;
      }

      id = R.id.bottomLineClientContainer;
      View bottomLineClientContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineClientContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineDateContainer;
      View bottomLineDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDateContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineDurationContainer;
      View bottomLineDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineDurationContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineNoteContainer;
      View bottomLineNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineNoteContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineServiceContainer;
      View bottomLineServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineServiceContainer == null) {
        break missingId;
      }

      id = R.id.bottomLineServiceCostContainer;
      View bottomLineServiceCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineServiceCostContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBoxRecurringEvent;
      CheckBox checkBoxRecurringEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRecurringEvent == null) {
        break missingId;
      }

      id = R.id.clientContainer;
      ConstraintLayout clientContainer = ViewBindings.findChildViewById(rootView, id);
      if (clientContainer == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      ConstraintLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationContainer;
      ConstraintLayout durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      ConstraintLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.labelDuration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      id = R.id.labelServiceCost;
      TextView labelServiceCost = ViewBindings.findChildViewById(rootView, id);
      if (labelServiceCost == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      ConstraintLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.noteContainer;
      ConstraintLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.personalDescriptionContainer;
      TextView personalDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDescriptionContainer == null) {
        break missingId;
      }

      // The resource id here is progress_bar, not progressBar, so this lookup must stay in step
      // with the id used in the layout, not with the field name.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reminder1;
      Switch reminder1 = ViewBindings.findChildViewById(rootView, id);
      if (reminder1 == null) {
        break missingId;
      }

      id = R.id.reminder10;
      Switch reminder10 = ViewBindings.findChildViewById(rootView, id);
      if (reminder10 == null) {
        break missingId;
      }

      id = R.id.reminder3;
      Switch reminder3 = ViewBindings.findChildViewById(rootView, id);
      if (reminder3 == null) {
        break missingId;
      }

      id = R.id.reminder5;
      Switch reminder5 = ViewBindings.findChildViewById(rootView, id);
      if (reminder5 == null) {
        break missingId;
      }

      id = R.id.removeDuration;
      Button removeDuration = ViewBindings.findChildViewById(rootView, id);
      if (removeDuration == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      ConstraintLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.serviceCost;
      TextView serviceCost = ViewBindings.findChildViewById(rootView, id);
      if (serviceCost == null) {
        break missingId;
      }

      id = R.id.serviceCostContainer;
      ConstraintLayout serviceCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceCostContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view has been found and the constructor call
      // below cannot receive a null.
      id = R.id.txt_reminder;
      TextView txtReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtReminder == null) {
        break missingId;
      }

      // The cast is not checked at compile time. If rootView is not a RelativeLayout, this throws
      // ClassCastException even though every child lookup succeeded.
      return new CreateAppointmentDialogFragmentBinding((RelativeLayout) rootView, addClient,
          addDuration, addService, bottomLineClientContainer, bottomLineDateContainer,
          bottomLineDurationContainer, bottomLineNoteContainer, bottomLineServiceContainer,
          bottomLineServiceCostContainer, cancel, checkBoxRecurringEvent, clientContainer,
          dateContainer, dateTextView, duration, durationContainer, durationLayout, labelDuration,
          labelNote, labelServiceCost, linearLayout, loadingContainer, loadingText, note,
          noteContainer, parentLayout, personalDescriptionContainer, progressBar, reminder1,
          reminder10, reminder3, reminder5, removeDuration, save, saveButton, scrollView,
          serviceContainer, serviceCost, serviceCostContainer, tabLayout, timeTextView,
          titleContainer, txtReminder);
    }
    // Reached only by a break. getResourceName returns the full package:type/entry form, so a
    // missing cancel button yields a message ending in ":id/cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; any
    // missing required view stops binding at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
