/*
 * Holds typed references to the views of the notify_clients layout, so callers can reach each
 * switch, button, text field, spinner and label without repeated lookups. Callers get an instance
 * from one of the two inflate overloads, which inflate R.layout.notify_clients and pass the root
 * to bind, or by calling bind directly on a root they already inflated. bind looks up each
 * required child by ID in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException naming that ID. When every lookup succeeds, bind hands all views to the
 * private constructor. An instance keeps no state beyond these final references, and getRoot
 * returns the NestedScrollView at the top of the tree, which is also exposed as scroller.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.worksettings.R;

/**
 * Only bind calls the private constructor, so each instance matches exactly one inflated view
 * tree. Holding an instance keeps every one of those views reachable, so a caller that outlives
 * the views should drop its reference when they go away. The class is final, and the ViewBinding
 * interface asks only for getRoot.
 */
public final class NotifyClientsBinding implements ViewBinding {
  /**
   * Same object as scroller, since bind passes the one root view for both. Only getRoot exposes
   * it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView body;

  /**
   * cancel through cancelTextLabel share one shape: two SwitchCompat, two Buttons, a
   * TextInputEditText and a TextView label. The same six-view shape repeats for clientCancel,
   * clientConfirm, clientReschedule, clientSchedule, confirm, notification, reschedule and
   * schedule. Adding or removing a view in one of these groups means changing the field, the
   * constructor parameter, the assignment and the lookup in bind together.
   */
  @NonNull
  public final SwitchCompat cancel;

  @NonNull
  public final SwitchCompat cancelPush;

  @NonNull
  public final Button cancelReset;

  @NonNull
  public final Button cancelTest;

  /**
   * Unlike most IDs in bind, this one's ID is spelled in camel case (R.id.cancelText), and so are
   * the IDs of the other TextInputEditText fields. A rename in the layout must match that exact
   * spelling in bind.
   */
  @NonNull
  public final TextInputEditText cancelText;

  @NonNull
  public final TextView cancelTextLabel;

  /**
   * Declared as MaterialCardView, not plain View, so callers can use card-specific methods without
   * a cast. cardSmsSent below is typed the same way.
   */
  @NonNull
  public final MaterialCardView cardSmsBalance;

  @NonNull
  public final MaterialCardView cardSmsSent;

  /**
   * Typed as ChipGroup so callers can read chip selection directly. This class adds no chips and
   * sets no listeners; it only holds the reference.
   */
  @NonNull
  public final ChipGroup chipGroup;

  /**
   * First of the four client-prefixed groups (clientCancel, clientConfirm, clientReschedule,
   * clientSchedule). Each has the same six-view shape as the cancel group and is looked up in the
   * same order within bind.
   */
  @NonNull
  public final SwitchCompat clientCancel;

  @NonNull
  public final SwitchCompat clientCancelPush;

  @NonNull
  public final Button clientCancelReset;

  @NonNull
  public final Button clientCancelTest;

  @NonNull
  public final TextInputEditText clientCancelText;

  @NonNull
  public final TextView clientCancelTextLabel;

  @NonNull
  public final SwitchCompat clientConfirm;

  @NonNull
  public final SwitchCompat clientConfirmPush;

  @NonNull
  public final Button clientConfirmReset;

  @NonNull
  public final Button clientConfirmTest;

  @NonNull
  public final TextInputEditText clientConfirmText;

  @NonNull
  public final TextView clientConfirmTextLabel;

  @NonNull
  public final SwitchCompat clientReschedule;

  @NonNull
  public final SwitchCompat clientReschedulePush;

  @NonNull
  public final Button clientRescheduleReset;

  @NonNull
  public final Button clientRescheduleTest;

  @NonNull
  public final TextInputEditText clientRescheduleText;

  @NonNull
  public final TextView clientRescheduleTextLabel;

  @NonNull
  public final SwitchCompat clientSchedule;

  @NonNull
  public final SwitchCompat clientSchedulePush;

  @NonNull
  public final Button clientScheduleReset;

  @NonNull
  public final Button clientScheduleTest;

  @NonNull
  public final TextInputEditText clientScheduleText;

  @NonNull
  public final TextView clientScheduleTextLabel;

  @NonNull
  public final SwitchCompat confirm;

  @NonNull
  public final SwitchCompat confirmPush;

  @NonNull
  public final Button confirmReset;

  @NonNull
  public final Button confirmTest;

  @NonNull
  public final TextInputEditText confirmText;

  @NonNull
  public final TextView confirmTextLabel;

  /**
   * A LinearLayout found among the root's descendants. It is not the root itself, which is the
   * NestedScrollView held in rootView.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * One of the four Spinner fields, with languageSpinner, notificationHours and timezoneSpinner.
   * This class sets no adapter or selection on any of them, so they are empty until a caller fills
   * them.
   */
  @NonNull
  public final Spinner dateFormatSpinner;

  @NonNull
  public final TextView dateInterval;

  /**
   * extrainvite and invite have a four-view shape: a switch, reset and test Buttons, and a
   * TextInputEditText. Neither has a push switch or a label TextView, so code that loops over all
   * groups alike cannot assume those two fields exist for them.
   */
  @NonNull
  public final SwitchCompat extrainvite;

  @NonNull
  public final Button extrainviteReset;

  @NonNull
  public final Button extrainviteTest;

  @NonNull
  public final TextInputEditText extrainviteText;

  @NonNull
  public final SwitchCompat invite;

  @NonNull
  public final Button inviteReset;

  @NonNull
  public final Button inviteTest;

  @NonNull
  public final TextInputEditText inviteText;

  @NonNull
  public final Spinner languageSpinner;

  /**
   * The notification group adds a Spinner, notificationHours, to the usual six views. Fields
   * follow alphabetical order, so that spinner sits between the switch and its push switch here,
   * in the constructor and in bind.
   */
  @NonNull
  public final SwitchCompat notification;

  @NonNull
  public final Spinner notificationHours;

  @NonNull
  public final SwitchCompat notificationPush;

  @NonNull
  public final Button notificationReset;

  @NonNull
  public final Button notificationTest;

  @NonNull
  public final TextInputEditText notificationText;

  @NonNull
  public final TextView notificationTextLabel;

  @NonNull
  public final SwitchCompat reschedule;

  @NonNull
  public final SwitchCompat reschedulePush;

  @NonNull
  public final Button rescheduleReset;

  @NonNull
  public final Button rescheduleTest;

  @NonNull
  public final TextInputEditText rescheduleText;

  @NonNull
  public final TextView rescheduleTextLabel;

  /**
   * The only Button not tied to a prefixed group. The Reset and Test buttons all belong to one.
   */
  @NonNull
  public final Button save;

  @NonNull
  public final SwitchCompat schedule;

  @NonNull
  public final SwitchCompat schedulePush;

  @NonNull
  public final Button scheduleReset;

  @NonNull
  public final Button scheduleTest;

  @NonNull
  public final TextInputEditText scheduleText;

  @NonNull
  public final TextView scheduleTextLabel;

  /**
   * The same object as rootView and the result of getRoot. bind takes it by casting the root
   * rather than looking it up, so scrolling it or changing it affects the whole tree.
   */
  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView smsBalance;

  @NonNull
  public final TextView smsBalanceSubtitle;

  /**
   * MaterialButton extends Button, so it can be used wherever a Button is expected. The narrower
   * type gives access to Material-only methods without a cast.
   */
  @NonNull
  public final MaterialButton smsSeeMore;

  @NonNull
  public final TextView smsSend;

  @NonNull
  public final TextView smsSendSubtitle;

  /**
   * Eleven TextInputLayout fields. Their names sort as strings, so the unnumbered one comes first,
   * then 10 and 11, then 2 through 9. Fields, constructor parameters and bind lookups all keep
   * that order. Nothing in this class links a numbered layout to any particular TextInputEditText
   * field.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final Spinner timezoneSpinner;

  @NonNull
  public final TextView title;

  /**
   * tv1 through tv6 are plain TextViews whose numbered IDs are looked up one by one near the end
   * of bind. This class assigns them no text.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * tvDatetime, tvLanguage and tvTimezone use underscored IDs (tv_datetime and so on) and are the
   * last three lookups in bind.
   */
  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTimezone;

  /**
   * The parameters are positional, and many share a type such as Button, SwitchCompat or TextView.
   * Swapping two of the same type still compiles but binds the wrong views. The single call in
   * bind must therefore list its arguments in exactly this order.
   */
  private NotifyClientsBinding(@NonNull NestedScrollView rootView, @NonNull TextView body,
      @NonNull SwitchCompat cancel, @NonNull SwitchCompat cancelPush, @NonNull Button cancelReset,
      @NonNull Button cancelTest, @NonNull TextInputEditText cancelText,
      @NonNull TextView cancelTextLabel, @NonNull MaterialCardView cardSmsBalance,
      @NonNull MaterialCardView cardSmsSent, @NonNull ChipGroup chipGroup,
      @NonNull SwitchCompat clientCancel, @NonNull SwitchCompat clientCancelPush,
      @NonNull Button clientCancelReset, @NonNull Button clientCancelTest,
      @NonNull TextInputEditText clientCancelText, @NonNull TextView clientCancelTextLabel,
      @NonNull SwitchCompat clientConfirm, @NonNull SwitchCompat clientConfirmPush,
      @NonNull Button clientConfirmReset, @NonNull Button clientConfirmTest,
      @NonNull TextInputEditText clientConfirmText, @NonNull TextView clientConfirmTextLabel,
      @NonNull SwitchCompat clientReschedule, @NonNull SwitchCompat clientReschedulePush,
      @NonNull Button clientRescheduleReset, @NonNull Button clientRescheduleTest,
      @NonNull TextInputEditText clientRescheduleText, @NonNull TextView clientRescheduleTextLabel,
      @NonNull SwitchCompat clientSchedule, @NonNull SwitchCompat clientSchedulePush,
      @NonNull Button clientScheduleReset, @NonNull Button clientScheduleTest,
      @NonNull TextInputEditText clientScheduleText, @NonNull TextView clientScheduleTextLabel,
      @NonNull SwitchCompat confirm, @NonNull SwitchCompat confirmPush,
      @NonNull Button confirmReset, @NonNull Button confirmTest,
      @NonNull TextInputEditText confirmText, @NonNull TextView confirmTextLabel,
      @NonNull LinearLayout container, @NonNull Spinner dateFormatSpinner,
      @NonNull TextView dateInterval, @NonNull SwitchCompat extrainvite,
      @NonNull Button extrainviteReset, @NonNull Button extrainviteTest,
      @NonNull TextInputEditText extrainviteText, @NonNull SwitchCompat invite,
      @NonNull Button inviteReset, @NonNull Button inviteTest,
      @NonNull TextInputEditText inviteText, @NonNull Spinner languageSpinner,
      @NonNull SwitchCompat notification, @NonNull Spinner notificationHours,
      @NonNull SwitchCompat notificationPush, @NonNull Button notificationReset,
      @NonNull Button notificationTest, @NonNull TextInputEditText notificationText,
      @NonNull TextView notificationTextLabel, @NonNull SwitchCompat reschedule,
      @NonNull SwitchCompat reschedulePush, @NonNull Button rescheduleReset,
      @NonNull Button rescheduleTest, @NonNull TextInputEditText rescheduleText,
      @NonNull TextView rescheduleTextLabel, @NonNull Button save, @NonNull SwitchCompat schedule,
      @NonNull SwitchCompat schedulePush, @NonNull Button scheduleReset,
      @NonNull Button scheduleTest, @NonNull TextInputEditText scheduleText,
      @NonNull TextView scheduleTextLabel, @NonNull NestedScrollView scroller,
      @NonNull TextView smsBalance, @NonNull TextView smsBalanceSubtitle,
      @NonNull MaterialButton smsSeeMore, @NonNull TextView smsSend,
      @NonNull TextView smsSendSubtitle, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout10, @NonNull TextInputLayout textInputLayout11,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3,
      @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5,
      @NonNull TextInputLayout textInputLayout6, @NonNull TextInputLayout textInputLayout7,
      @NonNull TextInputLayout textInputLayout8, @NonNull TextInputLayout textInputLayout9,
      @NonNull Spinner timezoneSpinner, @NonNull TextView title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tvDatetime, @NonNull TextView tvLanguage,
      @NonNull TextView tvTimezone) {
    // The assignments do no checking of their own. Non-null values depend on bind having returned
    // early through its labeled block for any missing view.
    this.rootView = rootView;
    this.body = body;
    this.cancel = cancel;
    this.cancelPush = cancelPush;
    this.cancelReset = cancelReset;
    this.cancelTest = cancelTest;
    this.cancelText = cancelText;
    this.cancelTextLabel = cancelTextLabel;
    this.cardSmsBalance = cardSmsBalance;
    this.cardSmsSent = cardSmsSent;
    this.chipGroup = chipGroup;
    this.clientCancel = clientCancel;
    this.clientCancelPush = clientCancelPush;
    this.clientCancelReset = clientCancelReset;
    this.clientCancelTest = clientCancelTest;
    this.clientCancelText = clientCancelText;
    this.clientCancelTextLabel = clientCancelTextLabel;
    this.clientConfirm = clientConfirm;
    this.clientConfirmPush = clientConfirmPush;
    this.clientConfirmReset = clientConfirmReset;
    this.clientConfirmTest = clientConfirmTest;
    this.clientConfirmText = clientConfirmText;
    this.clientConfirmTextLabel = clientConfirmTextLabel;
    this.clientReschedule = clientReschedule;
    this.clientReschedulePush = clientReschedulePush;
    this.clientRescheduleReset = clientRescheduleReset;
    this.clientRescheduleTest = clientRescheduleTest;
    this.clientRescheduleText = clientRescheduleText;
    this.clientRescheduleTextLabel = clientRescheduleTextLabel;
    this.clientSchedule = clientSchedule;
    this.clientSchedulePush = clientSchedulePush;
    this.clientScheduleReset = clientScheduleReset;
    this.clientScheduleTest = clientScheduleTest;
    this.clientScheduleText = clientScheduleText;
    this.clientScheduleTextLabel = clientScheduleTextLabel;
    this.confirm = confirm;
    this.confirmPush = confirmPush;
    this.confirmReset = confirmReset;
    this.confirmTest = confirmTest;
    this.confirmText = confirmText;
    this.confirmTextLabel = confirmTextLabel;
    this.container = container;
    this.dateFormatSpinner = dateFormatSpinner;
    this.dateInterval = dateInterval;
    this.extrainvite = extrainvite;
    this.extrainviteReset = extrainviteReset;
    this.extrainviteTest = extrainviteTest;
    this.extrainviteText = extrainviteText;
    this.invite = invite;
    this.inviteReset = inviteReset;
    this.inviteTest = inviteTest;
    this.inviteText = inviteText;
    this.languageSpinner = languageSpinner;
    this.notification = notification;
    this.notificationHours = notificationHours;
    this.notificationPush = notificationPush;
    this.notificationReset = notificationReset;
    this.notificationTest = notificationTest;
    this.notificationText = notificationText;
    this.notificationTextLabel = notificationTextLabel;
    this.reschedule = reschedule;
    this.reschedulePush = reschedulePush;
    this.rescheduleReset = rescheduleReset;
    this.rescheduleTest = rescheduleTest;
    this.rescheduleText = rescheduleText;
    this.rescheduleTextLabel = rescheduleTextLabel;
    this.save = save;
    this.schedule = schedule;
    this.schedulePush = schedulePush;
    this.scheduleReset = scheduleReset;
    this.scheduleTest = scheduleTest;
    this.scheduleText = scheduleText;
    this.scheduleTextLabel = scheduleTextLabel;
    this.scroller = scroller;
    this.smsBalance = smsBalance;
    this.smsBalanceSubtitle = smsBalanceSubtitle;
    this.smsSeeMore = smsSeeMore;
    this.smsSend = smsSend;
    this.smsSendSubtitle = smsSendSubtitle;
    this.textInputLayout = textInputLayout;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout2 = textInputLayout2;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout4 = textInputLayout4;
    this.textInputLayout5 = textInputLayout5;
    this.textInputLayout6 = textInputLayout6;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout8 = textInputLayout8;
    this.textInputLayout9 = textInputLayout9;
    this.timezoneSpinner = timezoneSpinner;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvDatetime = tvDatetime;
    this.tvLanguage = tvLanguage;
    this.tvTimezone = tvTimezone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Overrides ViewBinding.getRoot, which returns View, with the narrower NestedScrollView type.
    // Callers can then use scroll-view methods without a cast, for example when passing the root
    // to setContentView or returning it from a fragment's view callback.
    return rootView;
  }

  @NonNull
  public static NotifyClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root element's layout_* attributes have no parent to build
    // LayoutParams from, so LayoutInflater ignores them. The caller must attach getRoot to the
    // screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With attachToRoot true,
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the inflated
    // NestedScrollView. A non-null parent is still used here to build the root's LayoutParams from
    // its layout_* attributes.
    View root = inflater.inflate(R.layout.notify_clients, parent, false);
    // When attachToParent is true the parent must be non-null; with a null parent, addView is
    // called on null and throws before bind runs. The view is added only after inflation, so it
    // carries the LayoutParams just built.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static NotifyClientsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, which the code after the block reports.
    int id;
    // Every failed lookup breaks out of this block to the error path after it. The success path
    // ends with a return inside the block, so control reaches the code after it only on a failure.
    missingId: {
      // Each step sets id before searching, so a break always leaves id pointing at the view that
      // was not found. Only the first missing view is reported. If both cancel_push and tv3 are
      // absent, the search stops at cancel_push and the message never mentions tv3.
      id = R.id.body;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches. Its result is cast to the type of the receiving
      // variable, so a view with this ID but an incompatible class fails with a ClassCastException
      // instead of the missing-view error.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancel;
      SwitchCompat cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_push;
      SwitchCompat cancelPush = ViewBindings.findChildViewById(rootView, id);
      if (cancelPush == null) {
        break missingId;
      }

      id = R.id.cancel_reset;
      Button cancelReset = ViewBindings.findChildViewById(rootView, id);
      if (cancelReset == null) {
        break missingId;
      }

      id = R.id.cancel_test;
      Button cancelTest = ViewBindings.findChildViewById(rootView, id);
      if (cancelTest == null) {
        break missingId;
      }

      // The ID is spelled cancelText, while the surrounding IDs use underscores (cancel_test,
      // cancel_text_label). Each lookup must use the exact R.id name from the layout.
      id = R.id.cancelText;
      TextInputEditText cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.cancel_text_label;
      TextView cancelTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextLabel == null) {
        break missingId;
      }

      // The two cards are the first lookups typed as Material components. Their IDs need to
      // resolve to MaterialCardView or a subclass for the cast at the assignment to pass.
      id = R.id.card_sms_balance;
      MaterialCardView cardSmsBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardSmsBalance == null) {
        break missingId;
      }

      id = R.id.card_sms_sent;
      MaterialCardView cardSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (cardSmsSent == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The client-prefixed groups are looked up in the same relative order as their fields:
      // switch, push switch, reset, test, text and label. That keeps the order of the later
      // constructor call easy to check against this sequence.
      id = R.id.client_cancel;
      SwitchCompat clientCancel = ViewBindings.findChildViewById(rootView, id);
      if (clientCancel == null) {
        break missingId;
      }

      id = R.id.client_cancel_push;
      SwitchCompat clientCancelPush = ViewBindings.findChildViewById(rootView, id);
      if (clientCancelPush == null) {
        break missingId;
      }

      id = R.id.client_cancel_reset;
      Button clientCancelReset = ViewBindings.findChildViewById(rootView, id);
      if (clientCancelReset == null) {
        break missingId;
      }

      id = R.id.client_cancel_test;
      Button clientCancelTest = ViewBindings.findChildViewById(rootView, id);
      if (clientCancelTest == null) {
        break missingId;
      }

      id = R.id.clientCancelText;
      TextInputEditText clientCancelText = ViewBindings.findChildViewById(rootView, id);
      if (clientCancelText == null) {
        break missingId;
      }

      id = R.id.client_cancel_text_label;
      TextView clientCancelTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientCancelTextLabel == null) {
        break missingId;
      }

      id = R.id.client_confirm;
      SwitchCompat clientConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirm == null) {
        break missingId;
      }

      id = R.id.client_confirm_push;
      SwitchCompat clientConfirmPush = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirmPush == null) {
        break missingId;
      }

      id = R.id.client_confirm_reset;
      Button clientConfirmReset = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirmReset == null) {
        break missingId;
      }

      id = R.id.client_confirm_test;
      Button clientConfirmTest = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirmTest == null) {
        break missingId;
      }

      id = R.id.clientConfirmText;
      TextInputEditText clientConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirmText == null) {
        break missingId;
      }

      id = R.id.client_confirm_text_label;
      TextView clientConfirmTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientConfirmTextLabel == null) {
        break missingId;
      }

      id = R.id.client_reschedule;
      SwitchCompat clientReschedule = ViewBindings.findChildViewById(rootView, id);
      if (clientReschedule == null) {
        break missingId;
      }

      id = R.id.client_reschedule_push;
      SwitchCompat clientReschedulePush = ViewBindings.findChildViewById(rootView, id);
      if (clientReschedulePush == null) {
        break missingId;
      }

      id = R.id.client_reschedule_reset;
      Button clientRescheduleReset = ViewBindings.findChildViewById(rootView, id);
      if (clientRescheduleReset == null) {
        break missingId;
      }

      id = R.id.client_reschedule_test;
      Button clientRescheduleTest = ViewBindings.findChildViewById(rootView, id);
      if (clientRescheduleTest == null) {
        break missingId;
      }

      id = R.id.clientRescheduleText;
      TextInputEditText clientRescheduleText = ViewBindings.findChildViewById(rootView, id);
      if (clientRescheduleText == null) {
        break missingId;
      }

      id = R.id.client_reschedule_text_label;
      TextView clientRescheduleTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientRescheduleTextLabel == null) {
        break missingId;
      }

      id = R.id.client_schedule;
      SwitchCompat clientSchedule = ViewBindings.findChildViewById(rootView, id);
      if (clientSchedule == null) {
        break missingId;
      }

      id = R.id.client_schedule_push;
      SwitchCompat clientSchedulePush = ViewBindings.findChildViewById(rootView, id);
      if (clientSchedulePush == null) {
        break missingId;
      }

      id = R.id.client_schedule_reset;
      Button clientScheduleReset = ViewBindings.findChildViewById(rootView, id);
      if (clientScheduleReset == null) {
        break missingId;
      }

      id = R.id.client_schedule_test;
      Button clientScheduleTest = ViewBindings.findChildViewById(rootView, id);
      if (clientScheduleTest == null) {
        break missingId;
      }

      id = R.id.clientScheduleText;
      TextInputEditText clientScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (clientScheduleText == null) {
        break missingId;
      }

      id = R.id.client_schedule_text_label;
      TextView clientScheduleTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (clientScheduleTextLabel == null) {
        break missingId;
      }

      id = R.id.confirm;
      SwitchCompat confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm_push;
      SwitchCompat confirmPush = ViewBindings.findChildViewById(rootView, id);
      if (confirmPush == null) {
        break missingId;
      }

      id = R.id.confirm_reset;
      Button confirmReset = ViewBindings.findChildViewById(rootView, id);
      if (confirmReset == null) {
        break missingId;
      }

      id = R.id.confirm_test;
      Button confirmTest = ViewBindings.findChildViewById(rootView, id);
      if (confirmTest == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextInputEditText confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.confirm_text_label;
      TextView confirmTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextLabel == null) {
        break missingId;
      }

      // If several descendants shared this ID, the first one found while searching the children in
      // order would be bound, and the others would not be reachable through this object.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_format_spinner;
      Spinner dateFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatSpinner == null) {
        break missingId;
      }

      id = R.id.date_interval;
      TextView dateInterval = ViewBindings.findChildViewById(rootView, id);
      if (dateInterval == null) {
        break missingId;
      }

      // No push switch or label is looked up for extrainvite or invite. Adding views with those
      // IDs to the layout would not, by itself, expose them here.
      id = R.id.extrainvite;
      SwitchCompat extrainvite = ViewBindings.findChildViewById(rootView, id);
      if (extrainvite == null) {
        break missingId;
      }

      id = R.id.extrainvite_reset;
      Button extrainviteReset = ViewBindings.findChildViewById(rootView, id);
      if (extrainviteReset == null) {
        break missingId;
      }

      id = R.id.extrainvite_test;
      Button extrainviteTest = ViewBindings.findChildViewById(rootView, id);
      if (extrainviteTest == null) {
        break missingId;
      }

      id = R.id.extrainviteText;
      TextInputEditText extrainviteText = ViewBindings.findChildViewById(rootView, id);
      if (extrainviteText == null) {
        break missingId;
      }

      id = R.id.invite;
      SwitchCompat invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invite_reset;
      Button inviteReset = ViewBindings.findChildViewById(rootView, id);
      if (inviteReset == null) {
        break missingId;
      }

      id = R.id.invite_test;
      Button inviteTest = ViewBindings.findChildViewById(rootView, id);
      if (inviteTest == null) {
        break missingId;
      }

      id = R.id.inviteText;
      TextInputEditText inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.notification;
      SwitchCompat notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The Spinner for notificationHours sits between the notification switch and
      // notification_push, matching the alphabetical field order rather than the order of views on
      // screen.
      id = R.id.notification_hours;
      Spinner notificationHours = ViewBindings.findChildViewById(rootView, id);
      if (notificationHours == null) {
        break missingId;
      }

      id = R.id.notification_push;
      SwitchCompat notificationPush = ViewBindings.findChildViewById(rootView, id);
      if (notificationPush == null) {
        break missingId;
      }

      id = R.id.notification_reset;
      Button notificationReset = ViewBindings.findChildViewById(rootView, id);
      if (notificationReset == null) {
        break missingId;
      }

      id = R.id.notification_test;
      Button notificationTest = ViewBindings.findChildViewById(rootView, id);
      if (notificationTest == null) {
        break missingId;
      }

      id = R.id.notificationText;
      TextInputEditText notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_text_label;
      TextView notificationTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextLabel == null) {
        break missingId;
      }

      id = R.id.reschedule;
      SwitchCompat reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.reschedule_push;
      SwitchCompat reschedulePush = ViewBindings.findChildViewById(rootView, id);
      if (reschedulePush == null) {
        break missingId;
      }

      id = R.id.reschedule_reset;
      Button rescheduleReset = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleReset == null) {
        break missingId;
      }

      id = R.id.reschedule_test;
      Button rescheduleTest = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleTest == null) {
        break missingId;
      }

      id = R.id.rescheduleText;
      TextInputEditText rescheduleText = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleText == null) {
        break missingId;
      }

      id = R.id.reschedule_text_label;
      TextView rescheduleTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleTextLabel == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.schedule;
      SwitchCompat schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_push;
      SwitchCompat schedulePush = ViewBindings.findChildViewById(rootView, id);
      if (schedulePush == null) {
        break missingId;
      }

      id = R.id.schedule_reset;
      Button scheduleReset = ViewBindings.findChildViewById(rootView, id);
      if (scheduleReset == null) {
        break missingId;
      }

      id = R.id.schedule_test;
      Button scheduleTest = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTest == null) {
        break missingId;
      }

      id = R.id.scheduleText;
      TextInputEditText scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.schedule_text_label;
      TextView scheduleTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTextLabel == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only at descendants
      // and would never return the root itself. There is no null check here: bind's contract
      // already requires a non-null root.
      NestedScrollView scroller = (NestedScrollView) rootView;

      // Lookups resume after the cast. A failure from here on still reports through the same id
      // variable and error path.
      id = R.id.sms_balance;
      TextView smsBalance = ViewBindings.findChildViewById(rootView, id);
      if (smsBalance == null) {
        break missingId;
      }

      id = R.id.sms_balance_subtitle;
      TextView smsBalanceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smsBalanceSubtitle == null) {
        break missingId;
      }

      id = R.id.sms_see_more;
      MaterialButton smsSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (smsSeeMore == null) {
        break missingId;
      }

      id = R.id.sms_send;
      TextView smsSend = ViewBindings.findChildViewById(rootView, id);
      if (smsSend == null) {
        break missingId;
      }

      id = R.id.sms_send_subtitle;
      TextView smsSendSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (smsSendSubtitle == null) {
        break missingId;
      }

      // The numbered TextInputLayout lookups run in string order (unnumbered, 10, 11, 2 through 9)
      // to match the fields and constructor parameters.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout10;
      TextInputLayout textInputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout10 == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout4;
      TextInputLayout textInputLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout4 == null) {
        break missingId;
      }

      id = R.id.textInputLayout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.textInputLayout6;
      TextInputLayout textInputLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout6 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.textInputLayout8;
      TextInputLayout textInputLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout8 == null) {
        break missingId;
      }

      id = R.id.textInputLayout9;
      TextInputLayout textInputLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout9 == null) {
        break missingId;
      }

      id = R.id.timezone_spinner;
      Spinner timezoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timezoneSpinner == null) {
        break missingId;
      }

      // The title is looked up like any other child, so a TextView with this ID must exist below
      // the root, not be the root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Last required lookup. Getting past this check means every field has a non-null view of the
      // expected class.
      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      // The root is cast again here. It is the same object as scroller, so rootView and scroller
      // end up as one reference. The arguments must stay in the constructor's parameter order,
      // since many neighbouring parameters share a type.
      return new NotifyClientsBinding((NestedScrollView) rootView, body, cancel, cancelPush,
          cancelReset, cancelTest, cancelText, cancelTextLabel, cardSmsBalance, cardSmsSent,
          chipGroup, clientCancel, clientCancelPush, clientCancelReset, clientCancelTest,
          clientCancelText, clientCancelTextLabel, clientConfirm, clientConfirmPush,
          clientConfirmReset, clientConfirmTest, clientConfirmText, clientConfirmTextLabel,
          clientReschedule, clientReschedulePush, clientRescheduleReset, clientRescheduleTest,
          clientRescheduleText, clientRescheduleTextLabel, clientSchedule, clientSchedulePush,
          clientScheduleReset, clientScheduleTest, clientScheduleText, clientScheduleTextLabel,
          confirm, confirmPush, confirmReset, confirmTest, confirmText, confirmTextLabel, container,
          dateFormatSpinner, dateInterval, extrainvite, extrainviteReset, extrainviteTest,
          extrainviteText, invite, inviteReset, inviteTest, inviteText, languageSpinner,
          notification, notificationHours, notificationPush, notificationReset, notificationTest,
          notificationText, notificationTextLabel, reschedule, reschedulePush, rescheduleReset,
          rescheduleTest, rescheduleText, rescheduleTextLabel, save, schedule, schedulePush,
          scheduleReset, scheduleTest, scheduleText, scheduleTextLabel, scroller, smsBalance,
          smsBalanceSubtitle, smsSeeMore, smsSend, smsSendSubtitle, textInputLayout,
          textInputLayout10, textInputLayout11, textInputLayout2, textInputLayout3,
          textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8,
          textInputLayout9, timezoneSpinner, title, tv1, tv2, tv3, tv4, tv5, tv6, tvDatetime,
          tvLanguage, tvTimezone);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    // getResourceName turns it into a readable name of the form package:id/entry, so a missing
    // cancel_push would report as ending in id/cancel_push.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never get a partly
    // filled binding. The message joins the fixed prefix with the resource name, for example
    // "Missing required view with ID: " followed by package:id/cancel_push.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
