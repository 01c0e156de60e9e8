/*
 * Binds the views of the send_text_messages_fragment layout to typed fields, so a fragment can
 * reach the message input, send button, consent checkboxes, radio buttons and labels without
 * calling findViewById itself. Callers either inflate through one of the two inflate overloads or
 * hand an already inflated root to bind. Both paths end in bind, which looks up every required id
 * under the root and returns a populated instance only if all of them exist. Any missing id stops
 * construction with an exception, so a binding object never holds a null view.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.core.customviews.SelectPaymentView;
import com.bratenex.marketing.R;

/**
 * Holds one final reference per required view plus the root, and has no setters. The referenced
 * views are the live widgets in the inflated hierarchy, so changes made through these fields show
 * on screen.
 */
public final class SendTextMessagesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which hands the root to whatever attaches it to
   * a window or fragment.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout availableText;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final CheckBox checkPrivacyPolicy;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout lastSent;

  @NonNull
  public final TextView lastSentDate;

  @NonNull
  public final TextView lastSentLabel;

  @NonNull
  public final TextView lastSentMessage;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final LinearLayout ppLayout;

  @NonNull
  public final TextView privacyPolicy;

  /**
   * The group and the six radio buttons after it are bound as separate fields. bind only checks
   * that each id exists, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbNextWeek;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioButton rbThisWeek;

  @NonNull
  public final RadioButton rbToday;

  @NonNull
  public final RadioButton rbTomorrow;

  /**
   * This type comes from the core module; the lookup in bind is cast to it, so a view of another
   * class under this id fails there rather than here.
   */
  @NonNull
  public final SelectPaymentView selectPaymentView;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout tacLayout;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextInputLayout textInput;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transactionText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private SendTextMessagesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout availableText, @NonNull MaterialButton btnSend,
      @NonNull CheckBox checkPrivacyPolicy, @NonNull CheckBox checkTerms, @NonNull TextView edit,
      @NonNull LinearLayout lastSent, @NonNull TextView lastSentDate,
      @NonNull TextView lastSentLabel, @NonNull TextView lastSentMessage,
      @NonNull TextInputEditText message, @NonNull LinearLayout ppLayout,
      @NonNull TextView privacyPolicy, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbNextWeek, @NonNull RadioButton rbOpen, @NonNull RadioButton rbThisWeek,
      @NonNull RadioButton rbToday, @NonNull RadioButton rbTomorrow,
      @NonNull SelectPaymentView selectPaymentView, @NonNull TextView sendTitle,
      @NonNull TextView subtitle, @NonNull LinearLayout tacLayout,
      @NonNull TextView termsAndConditions, @NonNull TextInputLayout textInput,
      @NonNull TextView title, @NonNull TextView transactionText) {
    this.rootView = rootView;
    this.availableText = availableText;
    this.btnSend = btnSend;
    this.checkPrivacyPolicy = checkPrivacyPolicy;
    this.checkTerms = checkTerms;
    this.edit = edit;
    this.lastSent = lastSent;
    this.lastSentDate = lastSentDate;
    this.lastSentLabel = lastSentLabel;
    this.lastSentMessage = lastSentMessage;
    this.message = message;
    this.ppLayout = ppLayout;
    this.privacyPolicy = privacyPolicy;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbNextWeek = rbNextWeek;
    this.rbOpen = rbOpen;
    this.rbThisWeek = rbThisWeek;
    this.rbToday = rbToday;
    this.rbTomorrow = rbTomorrow;
    this.selectPaymentView = selectPaymentView;
    this.sendTitle = sendTitle;
    this.subtitle = subtitle;
    this.tacLayout = tacLayout;
    this.termsAndConditions = termsAndConditions;
    this.textInput = textInput;
    this.title = title;
    this.transactionText = transactionText;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, letting callers use scroll methods
   * without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendTextMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params derived
    // from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendTextMessagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always false here. Adding the view is done on the next lines, after inflation
    // has finished.
    View root = inflater.inflate(R.layout.send_text_messages_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException;
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    // Every required view is checked here, so a layout that lacks one of the ids fails at
    // inflation time, not later when a field is used.
    return bind(root);
  }

  /**
   * Works for any root inflated from this layout, for example one created by a fragment framework.
   * Lookups run in a fixed order, and the first failing one decides the error message. If both
   * btn_send and edit were absent, the exception would name btn_send, because it is checked first.
   */
  @NonNull
  public static SendTextMessagesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A labelled block lets every failed lookup jump straight to the error code below, while the
    // success path returns from inside the block and never reaches it.
    missingId: {
      id = R.id.available_text;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. A view with this id but another class would throw ClassCastException on this
      // line, not the NullPointerException below.
      LinearLayout availableText = ViewBindings.findChildViewById(rootView, id);
      if (availableText == null) {
        break missingId;
      }

      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.check_privacy_policy;
      CheckBox checkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.last_sent;
      LinearLayout lastSent = ViewBindings.findChildViewById(rootView, id);
      if (lastSent == null) {
        break missingId;
      }

      id = R.id.last_sent_date;
      TextView lastSentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastSentDate == null) {
        break missingId;
      }

      id = R.id.last_sent_label;
      TextView lastSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastSentLabel == null) {
        break missingId;
      }

      id = R.id.last_sent_message;
      TextView lastSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastSentMessage == null) {
        break missingId;
      }

      id = R.id.message;
      TextInputEditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pp_layout;
      LinearLayout ppLayout = ViewBindings.findChildViewById(rootView, id);
      if (ppLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_next_week;
      RadioButton rbNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbNextWeek == null) {
        break missingId;
      }

      id = R.id.rb_open;
      RadioButton rbOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rb_this_week;
      RadioButton rbThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbThisWeek == null) {
        break missingId;
      }

      id = R.id.rb_today;
      RadioButton rbToday = ViewBindings.findChildViewById(rootView, id);
      if (rbToday == null) {
        break missingId;
      }

      id = R.id.rb_tomorrow;
      RadioButton rbTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rbTomorrow == null) {
        break missingId;
      }

      id = R.id.select_payment_view;
      SelectPaymentView selectPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentView == null) {
        break missingId;
      }

      id = R.id.sendTitle;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tac_layout;
      LinearLayout tacLayout = ViewBindings.findChildViewById(rootView, id);
      if (tacLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transaction_text;
      TextView transactionText = ViewBindings.findChildViewById(rootView, id);
      if (transactionText == null) {
        break missingId;
      }

      // Only reached once all required lookups succeeded. The cast requires the root itself to be
      // a NestedScrollView, otherwise a ClassCastException is raised here.
      return new SendTextMessagesFragmentBinding((NestedScrollView) rootView, availableText,
          btnSend, checkPrivacyPolicy, checkTerms, edit, lastSent, lastSentDate, lastSentLabel,
          lastSentMessage, message, ppLayout, privacyPolicy, radioGroup, rbAll, rbNextWeek, rbOpen,
          rbThisWeek, rbToday, rbTomorrow, selectPaymentView, sendTitle, subtitle, tacLayout,
          termsAndConditions, textInput, title, transactionText);
    }
    // Turns the numeric id left by the last lookup into its full resource name, in the form
    // package:id/entry, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used, so callers catching that type will also catch a layout that
    // does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
