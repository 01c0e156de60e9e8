/*
 * Binds the views of the push_notification_fragment layout into one object whose public fields
 * give typed access to each widget. Callers either inflate the layout, which hands the new view to
 * bind, or call bind directly on a view that is already inflated. bind looks up each child by id
 * in a fixed order and builds the object only when every lookup succeeds. The NestedScrollView
 * root is kept privately for getRoot and is also exposed as scrollLayout. A missing child ends
 * binding with a NullPointerException that names that child's id.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.marketing.R;

public final class PushNotificationFragmentBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind passes this same view in here and as
   * scrollLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RadioButton allClients;

  @NonNull
  public final RadioButton clientsWithAppointments;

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
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOpenInterval;

  @NonNull
  public final RelativeLayout rlPrefDate;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final TextView sendToTitle;

  @NonNull
  public final Spinner spPrefDate;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayoutTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText titleMessage;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null as
   * the annotations state.
   */
  private PushNotificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioButton allClients, @NonNull RadioButton clientsWithAppointments,
      @NonNull LinearLayout lastSent, @NonNull TextView lastSentDate,
      @NonNull TextView lastSentLabel, @NonNull TextView lastSentMessage,
      @NonNull TextInputEditText message, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbOpenInterval, @NonNull RelativeLayout rlPrefDate,
      @NonNull NestedScrollView scrollLayout, @NonNull MaterialButton send,
      @NonNull TextView sendToTitle, @NonNull Spinner spPrefDate, @NonNull TextView subTitle,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayoutTitle,
      @NonNull TextView title, @NonNull TextInputEditText titleMessage) {
    this.rootView = rootView;
    this.allClients = allClients;
    this.clientsWithAppointments = clientsWithAppointments;
    this.lastSent = lastSent;
    this.lastSentDate = lastSentDate;
    this.lastSentLabel = lastSentLabel;
    this.lastSentMessage = lastSentMessage;
    this.message = message;
    this.radioGroup = radioGroup;
    this.rbOpenInterval = rbOpenInterval;
    this.rlPrefDate = rlPrefDate;
    this.scrollLayout = scrollLayout;
    this.send = send;
    this.sendToTitle = sendToTitle;
    this.spPrefDate = spPrefDate;
    this.subTitle = subTitle;
    this.textInputLayout = textInputLayout;
    this.textInputLayoutTitle = textInputLayoutTitle;
    this.title = title;
    this.titleMessage = titleMessage;
  }

  /**
   * Returns the NestedScrollView type rather than View, so callers can use scroll methods without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PushNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent still supplies layout
    // params for the root while this call returns the root rather than the parent; the root is
    // then added by hand below.
    View root = inflater.inflate(R.layout.push_notification_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushNotificationFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; every step writes it before searching, so on a break it
    // names the view that was not found.
    int id;
    // Each failed lookup leaves this labeled block early, and reaching the return inside means all
    // eighteen id lookups succeeded. For example, if the send button is absent, the ten lookups
    // before it succeed, id is set to R.id.send, the search returns null, and control jumps to the
    // throw below with that id.
    missingId: {
      id = R.id.allClients;
      // Searches the children of rootView, not rootView itself, so a match must be a descendant of
      // the root.
      RadioButton allClients = ViewBindings.findChildViewById(rootView, id);
      if (allClients == null) {
        break missingId;
      }

      id = R.id.clientsWithAppointments;
      RadioButton clientsWithAppointments = ViewBindings.findChildViewById(rootView, id);
      if (clientsWithAppointments == null) {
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

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_open_interval;
      RadioButton rbOpenInterval = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenInterval == null) {
        break missingId;
      }

      id = R.id.rl_pref_date;
      RelativeLayout rlPrefDate = ViewBindings.findChildViewById(rootView, id);
      if (rlPrefDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the root is some other
      // type; no id is assigned here, so id still holds R.id.rl_pref_date at this point.
      NestedScrollView scrollLayout = (NestedScrollView) rootView;

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sendToTitle;
      TextView sendToTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendToTitle == null) {
        break missingId;
      }

      id = R.id.sp_pref_date;
      Spinner spPrefDate = ViewBindings.findChildViewById(rootView, id);
      if (spPrefDate == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayoutTitle;
      TextInputLayout textInputLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      TextInputEditText titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // The root is cast again and passed both as rootView and as scrollLayout, so getRoot and
      // that field return the same view.
      return new PushNotificationFragmentBinding((NestedScrollView) rootView, allClients,
          clientsWithAppointments, lastSent, lastSentDate, lastSentLabel, lastSentMessage, message,
          radioGroup, rbOpenInterval, rlPrefDate, scrollLayout, send, sendToTitle, spPrefDate,
          subTitle, textInputLayout, textInputLayoutTitle, title, titleMessage);
    }
    // Converts the numeric id into its full resource name, so the message identifies the layout
    // entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
