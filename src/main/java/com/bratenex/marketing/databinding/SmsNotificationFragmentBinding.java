/*
 * Binds the views of the sms_notification_fragment layout: SMS balance and sent cards,
 * auto-reload, manual-payment and payment-method sections, and the send and transactions buttons.
 * As in the other bindings, the inflate overloads create the view tree and delegate to bind. bind
 * resolves all twenty-three required ids in a fixed order under the root and either returns a
 * complete instance or throws naming the first absent id. The seven card and counter ids it checks
 * are the same ids, with the same view types, that SmsCardStatsBinding checks.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratenex.marketing.R;

/**
 * Each public field is a final, non-null reference to a live view in the inflated tree. The class
 * holds no other state.
 */
public final class SmsNotificationFragmentBinding implements ViewBinding {
  /**
   * Returned through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView autoReloadEdit;

  @NonNull
  public final ConstraintLayout autoReloadLayout;

  @NonNull
  public final TextView autoReloadSubtitle;

  @NonNull
  public final TextView autoReloadTitle;

  @NonNull
  public final TextView body;

  /**
   * This field and the five that follow, along with transactionsBtn, use the same ids and types as
   * the fields in SmsCardStatsBinding.
   */
  @NonNull
  public final MaterialCardView cardSmsBalance;

  @NonNull
  public final MaterialCardView cardSmsSent;

  @NonNull
  public final TextView dateInterval;

  @NonNull
  public final TextView manualBuyEdit;

  @NonNull
  public final ConstraintLayout manualLayout;

  @NonNull
  public final TextView manualPaymentSubtitle;

  @NonNull
  public final TextView manualPaymentTitle;

  @NonNull
  public final TextView paymentBuy;

  @NonNull
  public final ConstraintLayout paymentLayout;

  @NonNull
  public final TextView paymentMethodsSubtitle;

  @NonNull
  public final TextView paymentMethodsTitle;

  @NonNull
  public final MaterialButton sendSmsBtn;

  @NonNull
  public final TextView smsBalance;

  @NonNull
  public final TextView smsBalanceSubtitle;

  @NonNull
  public final TextView smsSend;

  @NonNull
  public final TextView smsSendSubtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton transactionsBtn;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes arguments only after
   * every lookup succeeded.
   */
  private SmsNotificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView autoReloadEdit, @NonNull ConstraintLayout autoReloadLayout,
      @NonNull TextView autoReloadSubtitle, @NonNull TextView autoReloadTitle,
      @NonNull TextView body, @NonNull MaterialCardView cardSmsBalance,
      @NonNull MaterialCardView cardSmsSent, @NonNull TextView dateInterval,
      @NonNull TextView manualBuyEdit, @NonNull ConstraintLayout manualLayout,
      @NonNull TextView manualPaymentSubtitle, @NonNull TextView manualPaymentTitle,
      @NonNull TextView paymentBuy, @NonNull ConstraintLayout paymentLayout,
      @NonNull TextView paymentMethodsSubtitle, @NonNull TextView paymentMethodsTitle,
      @NonNull MaterialButton sendSmsBtn, @NonNull TextView smsBalance,
      @NonNull TextView smsBalanceSubtitle, @NonNull TextView smsSend,
      @NonNull TextView smsSendSubtitle, @NonNull TextView title,
      @NonNull MaterialButton transactionsBtn) {
    this.rootView = rootView;
    this.autoReloadEdit = autoReloadEdit;
    this.autoReloadLayout = autoReloadLayout;
    this.autoReloadSubtitle = autoReloadSubtitle;
    this.autoReloadTitle = autoReloadTitle;
    this.body = body;
    this.cardSmsBalance = cardSmsBalance;
    this.cardSmsSent = cardSmsSent;
    this.dateInterval = dateInterval;
    this.manualBuyEdit = manualBuyEdit;
    this.manualLayout = manualLayout;
    this.manualPaymentSubtitle = manualPaymentSubtitle;
    this.manualPaymentTitle = manualPaymentTitle;
    this.paymentBuy = paymentBuy;
    this.paymentLayout = paymentLayout;
    this.paymentMethodsSubtitle = paymentMethodsSubtitle;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.sendSmsBtn = sendSmsBtn;
    this.smsBalance = smsBalance;
    this.smsBalanceSubtitle = smsBalanceSubtitle;
    this.smsSend = smsSend;
    this.smsSendSubtitle = smsSendSubtitle;
    this.title = title;
    this.transactionsBtn = transactionsBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, and passes the parent only so
    // the root gets matching layout params.
    View root = inflater.inflate(R.layout.sms_notification_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    // Missing views surface here as an exception during inflation.
    return bind(root);
  }

  /**
   * Order matters only for error reporting. If both body and title were absent, the exception
   * would name body, because it is looked up earlier.
   */
  @NonNull
  public static SmsNotificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block sends each failed lookup past the return statement to the error code
    // after the block.
    missingId: {
      id = R.id.auto_reload_edit;
      TextView autoReloadEdit = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadEdit == null) {
        break missingId;
      }

      id = R.id.auto_reload_layout;
      // Cast on assignment to ConstraintLayout; a view of another class under this id throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout autoReloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadLayout == null) {
        break missingId;
      }

      id = R.id.auto_reload_subtitle;
      TextView autoReloadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadSubtitle == null) {
        break missingId;
      }

      id = R.id.auto_reload_title;
      TextView autoReloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadTitle == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      id = R.id.date_interval;
      TextView dateInterval = ViewBindings.findChildViewById(rootView, id);
      if (dateInterval == null) {
        break missingId;
      }

      id = R.id.manual_buy_edit;
      TextView manualBuyEdit = ViewBindings.findChildViewById(rootView, id);
      if (manualBuyEdit == null) {
        break missingId;
      }

      id = R.id.manual_layout;
      ConstraintLayout manualLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualLayout == null) {
        break missingId;
      }

      id = R.id.manual_payment_subtitle;
      TextView manualPaymentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (manualPaymentSubtitle == null) {
        break missingId;
      }

      id = R.id.manual_payment_title;
      TextView manualPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (manualPaymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_buy;
      TextView paymentBuy = ViewBindings.findChildViewById(rootView, id);
      if (paymentBuy == null) {
        break missingId;
      }

      id = R.id.payment_layout;
      ConstraintLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.payment_methods_subtitle;
      TextView paymentMethodsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSubtitle == null) {
        break missingId;
      }

      id = R.id.payment_methods_title;
      TextView paymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.send_sms_btn;
      MaterialButton sendSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsBtn == null) {
        break missingId;
      }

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

      // This is the same title id used by the send text messages layout binding, but the lookup is
      // scoped to this root, so the two layouts do not interfere.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transactions_btn;
      MaterialButton transactionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionsBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root must be a NestedScrollView
      // or this cast throws.
      return new SmsNotificationFragmentBinding((NestedScrollView) rootView, autoReloadEdit,
          autoReloadLayout, autoReloadSubtitle, autoReloadTitle, body, cardSmsBalance, cardSmsSent,
          dateInterval, manualBuyEdit, manualLayout, manualPaymentSubtitle, manualPaymentTitle,
          paymentBuy, paymentLayout, paymentMethodsSubtitle, paymentMethodsTitle, sendSmsBtn,
          smsBalance, smsBalanceSubtitle, smsSend, smsSendSubtitle, title, transactionsBtn);
    }
    // Looks up the full package:id/entry name of the id that failed, so the error message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, matching the other bindings, so a single catch for that type
    // handles a mismatched layout in any of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
