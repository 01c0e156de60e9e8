/*
 * Binds the views of the sms_card_stats layout, which has two cards with balance and sent
 * counters, their subtitles and a transactions button. inflate creates the hierarchy and passes it
 * to bind. bind resolves each id under the root and throws if any one is absent.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bratenex.marketing.R;

/**
 * All view fields are final and non-null once built. The object only holds references into the
 * view tree and keeps no other state.
 */
public final class SmsCardStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSmsBalance;

  @NonNull
  public final MaterialCardView cardSmsSent;

  @NonNull
  public final TextView smsBalance;

  @NonNull
  public final TextView smsBalanceSubtitle;

  @NonNull
  public final TextView smsSend;

  @NonNull
  public final TextView smsSendSubtitle;

  @NonNull
  public final MaterialButton transactionsBtn;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private SmsCardStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSmsBalance, @NonNull MaterialCardView cardSmsSent,
      @NonNull TextView smsBalance, @NonNull TextView smsBalanceSubtitle,
      @NonNull TextView smsSend, @NonNull TextView smsSendSubtitle,
      @NonNull MaterialButton transactionsBtn) {
    this.rootView = rootView;
    this.cardSmsBalance = cardSmsBalance;
    this.cardSmsSent = cardSmsSent;
    this.smsBalance = smsBalance;
    this.smsBalanceSubtitle = smsBalanceSubtitle;
    this.smsSend = smsSend;
    this.smsSendSubtitle = smsSendSubtitle;
    this.transactionsBtn = transactionsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCardStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCardStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params during inflation. Attaching happens
    // explicitly on the next lines, and a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.sms_card_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in a fixed order. If sms_balance and transactions_btn were both absent,
   * the message would name sms_balance, since it comes first.
   */
  @NonNull
  public static SmsCardStatsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_sms_balance;
      // The generic lookup is cast to MaterialCardView on assignment, so a view of another class
      // under this id throws ClassCastException here.
      MaterialCardView cardSmsBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardSmsBalance == null) {
        break missingId;
      }

      id = R.id.card_sms_sent;
      MaterialCardView cardSmsSent = ViewBindings.findChildViewById(rootView, id);
      if (cardSmsSent == null) {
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

      id = R.id.transactions_btn;
      MaterialButton transactionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (transactionsBtn == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after all lookups have
      // passed.
      return new SmsCardStatsBinding((ConstraintLayout) rootView, cardSmsBalance, cardSmsSent,
          smsBalance, smsBalanceSubtitle, smsSend, smsSendSubtitle, transactionsBtn);
    }
    // Converts the id that failed into its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
