/*
 * Binds the views declared in the fragment_stylist_appointment_detail layout to public final
 * fields, so callers can reach them without doing their own lookups. Control runs from
 * inflate(inflater) into inflate(inflater, parent, attachToParent), which inflates the layout and
 * hands the root to bind. bind looks up each required child id in turn and only then calls the
 * private constructor, so an instance exists only when every field is non-null. The root
 * LinearLayout is held privately and returned by getRoot. A missing view ends binding with a
 * NullPointerException that names its id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and assigned once in the constructor, and the constructor is private, so
 * bind is the only way this code creates an instance.
 */
public final class FragmentStylistAppointmentDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addCard;

  @NonNull
  public final ConstraintLayout addCardConstraintLayout;

  @NonNull
  public final MaterialButton bPay;

  @NonNull
  public final MaterialButton bookAgain;

  @NonNull
  public final TextView bookedBy;

  /**
   * Declared as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View breakLine;

  @NonNull
  public final Button btnAddNewService;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView cancelFeeRequired;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final ImageButton consult;

  @NonNull
  public final LinearLayout contactButtonsLayout;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView depositFeePaid;

  @NonNull
  public final TextView depositFeeRequired;

  @NonNull
  public final ImageView ivCancelRecurring;

  @NonNull
  public final ImageView ivNotifReminder;

  /**
   * This is the same object as rootView: bind takes it by casting the root rather than by looking
   * up an id, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llAppointmentRoot;

  @NonNull
  public final LinearLayout llConsult;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSharePortfolio;

  @NonNull
  public final LinearLayout llVisit;

  @NonNull
  public final ImageButton location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noShowFeeRequired;

  @NonNull
  public final EditText notes;

  @NonNull
  public final TextView ora;

  @NonNull
  public final TextView paymentSummaryHeader;

  @NonNull
  public final TextView policySummaryHeader;

  @NonNull
  public final TextView policyTextView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so that class must be
   * available when the layout is inflated.
   */
  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remainingFee;

  @NonNull
  public final MaterialButton reschedule;

  @NonNull
  public final TextView rescheduleFeeRequired;

  @NonNull
  public final TextView servicesHeader;

  @NonNull
  public final ImageButton sharePortfolio;

  @NonNull
  public final TextView shareViewText;

  @NonNull
  public final FloatingActionButton sms;

  @NonNull
  public final Chip statusLabel;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalPayments;

  /**
   * Held as a FloatingActionButton, not a TextView, because bind reads the tv_notes id with that
   * type.
   */
  @NonNull
  public final FloatingActionButton tvNotes;

  @NonNull
  public final ImageButton visitHistory;

  /**
   * Called only from bind, after all lookups succeed. The argument order must match the call in
   * bind exactly: many parameters share a type (TextView, LinearLayout, MaterialButton), so a swap
   * would still compile but wire the wrong view to a field.
   */
  private FragmentStylistAppointmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button addCard, @NonNull ConstraintLayout addCardConstraintLayout,
      @NonNull MaterialButton bPay, @NonNull MaterialButton bookAgain, @NonNull TextView bookedBy,
      @NonNull View breakLine, @NonNull Button btnAddNewService, @NonNull MaterialButton cancel,
      @NonNull TextView cancelFeeRequired, @NonNull CardView cardView,
      @NonNull MaterialButton confirm, @NonNull ImageButton consult,
      @NonNull LinearLayout contactButtonsLayout, @NonNull TextView data,
      @NonNull TextView depositFeePaid, @NonNull TextView depositFeeRequired,
      @NonNull ImageView ivCancelRecurring, @NonNull ImageView ivNotifReminder,
      @NonNull LinearLayout llAppointmentRoot, @NonNull LinearLayout llConsult,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llSharePortfolio,
      @NonNull LinearLayout llVisit, @NonNull ImageButton location, @NonNull TextView name,
      @NonNull TextView noShowFeeRequired, @NonNull EditText notes, @NonNull TextView ora,
      @NonNull TextView paymentSummaryHeader, @NonNull TextView policySummaryHeader,
      @NonNull TextView policyTextView, @NonNull CircleImageView profilePicture,
      @NonNull RecyclerView recyclerView, @NonNull TextView remainingFee,
      @NonNull MaterialButton reschedule, @NonNull TextView rescheduleFeeRequired,
      @NonNull TextView servicesHeader, @NonNull ImageButton sharePortfolio,
      @NonNull TextView shareViewText, @NonNull FloatingActionButton sms,
      @NonNull Chip statusLabel, @NonNull TextView total, @NonNull TextView totalPayments,
      @NonNull FloatingActionButton tvNotes, @NonNull ImageButton visitHistory) {
    // These are plain assignments with no checks; non-null values are guaranteed by the lookups in
    // bind, not here.
    this.rootView = rootView;
    this.addCard = addCard;
    this.addCardConstraintLayout = addCardConstraintLayout;
    this.bPay = bPay;
    this.bookAgain = bookAgain;
    this.bookedBy = bookedBy;
    this.breakLine = breakLine;
    this.btnAddNewService = btnAddNewService;
    this.cancel = cancel;
    this.cancelFeeRequired = cancelFeeRequired;
    this.cardView = cardView;
    this.confirm = confirm;
    this.consult = consult;
    this.contactButtonsLayout = contactButtonsLayout;
    this.data = data;
    this.depositFeePaid = depositFeePaid;
    this.depositFeeRequired = depositFeeRequired;
    this.ivCancelRecurring = ivCancelRecurring;
    this.ivNotifReminder = ivNotifReminder;
    this.llAppointmentRoot = llAppointmentRoot;
    this.llConsult = llConsult;
    this.llLocation = llLocation;
    this.llSharePortfolio = llSharePortfolio;
    this.llVisit = llVisit;
    this.location = location;
    this.name = name;
    this.noShowFeeRequired = noShowFeeRequired;
    this.notes = notes;
    this.ora = ora;
    this.paymentSummaryHeader = paymentSummaryHeader;
    this.policySummaryHeader = policySummaryHeader;
    this.policyTextView = policyTextView;
    this.profilePicture = profilePicture;
    this.recyclerView = recyclerView;
    this.remainingFee = remainingFee;
    this.reschedule = reschedule;
    this.rescheduleFeeRequired = rescheduleFeeRequired;
    this.servicesHeader = servicesHeader;
    this.sharePortfolio = sharePortfolio;
    this.shareViewText = shareViewText;
    this.sms = sms;
    this.statusLabel = statusLabel;
    this.total = total;
    this.totalPayments = totalPayments;
    this.tvNotes = tvNotes;
    this.visitHistory = visitHistory;
  }

  /**
   * Implements ViewBinding with the covariant LinearLayout return type, so callers get the
   * concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater builds no layout
   * params for the root from its XML layout_ attributes until the view is added to a container.
   */
  @NonNull
  public static FragmentStylistAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistAppointmentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. parent is still passed
    // so the root gets layout params suited to that parent, and the attach is done by hand below
    // so that this method returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stylist_appointment_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives freshly inflated views and views inflated elsewhere the same
    // lookup path.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, provided it is a LinearLayout that contains every
   * required id. Lookups run in field order and stop at the first one that is missing.
   */
  @NonNull
  public static FragmentStylistAppointmentDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, id keeps that value, and the
    // code after the block reports it.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw. The success path leaves only through the return at its end.
    missingId: {
      id = R.id.addCard;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is cast to the declared type, so a view of a different class under this id
      // throws ClassCastException instead of producing null.
      Button addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.addCardConstraintLayout;
      ConstraintLayout addCardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.b_pay;
      MaterialButton bPay = ViewBindings.findChildViewById(rootView, id);
      if (bPay == null) {
        break missingId;
      }

      id = R.id.bookAgain;
      MaterialButton bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.bookedBy;
      TextView bookedBy = ViewBindings.findChildViewById(rootView, id);
      if (bookedBy == null) {
        break missingId;
      }

      id = R.id.breakLine;
      View breakLine = ViewBindings.findChildViewById(rootView, id);
      if (breakLine == null) {
        break missingId;
      }

      id = R.id.btn_add_new_service;
      Button btnAddNewService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewService == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_fee_required;
      TextView cancelFeeRequired = ViewBindings.findChildViewById(rootView, id);
      if (cancelFeeRequired == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.consult;
      ImageButton consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.contactButtonsLayout;
      LinearLayout contactButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactButtonsLayout == null) {
        break missingId;
      }

      id = R.id.data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.depositFeePaid;
      TextView depositFeePaid = ViewBindings.findChildViewById(rootView, id);
      if (depositFeePaid == null) {
        break missingId;
      }

      id = R.id.deposit_fee_required;
      TextView depositFeeRequired = ViewBindings.findChildViewById(rootView, id);
      if (depositFeeRequired == null) {
        break missingId;
      }

      id = R.id.iv_cancel_recurring;
      ImageView ivCancelRecurring = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelRecurring == null) {
        break missingId;
      }

      id = R.id.iv_notif_reminder;
      ImageView ivNotifReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifReminder == null) {
        break missingId;
      }

      // This field needs no id lookup and no null check because it is the root itself. The cast
      // throws ClassCastException if the root is not a LinearLayout, before the remaining lookups
      // run.
      LinearLayout llAppointmentRoot = (LinearLayout) rootView;

      id = R.id.ll_consult;
      LinearLayout llConsult = ViewBindings.findChildViewById(rootView, id);
      if (llConsult == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_share_portfolio;
      LinearLayout llSharePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (llSharePortfolio == null) {
        break missingId;
      }

      id = R.id.ll_visit;
      LinearLayout llVisit = ViewBindings.findChildViewById(rootView, id);
      if (llVisit == null) {
        break missingId;
      }

      id = R.id.location;
      ImageButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_show_fee_required;
      TextView noShowFeeRequired = ViewBindings.findChildViewById(rootView, id);
      if (noShowFeeRequired == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.ora;
      TextView ora = ViewBindings.findChildViewById(rootView, id);
      if (ora == null) {
        break missingId;
      }

      id = R.id.paymentSummaryHeader;
      TextView paymentSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummaryHeader == null) {
        break missingId;
      }

      id = R.id.policySummaryHeader;
      TextView policySummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (policySummaryHeader == null) {
        break missingId;
      }

      id = R.id.policyTextView;
      TextView policyTextView = ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remaining_fee;
      TextView remainingFee = ViewBindings.findChildViewById(rootView, id);
      if (remainingFee == null) {
        break missingId;
      }

      id = R.id.reschedule;
      MaterialButton reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.reschedule_fee_required;
      TextView rescheduleFeeRequired = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFeeRequired == null) {
        break missingId;
      }

      id = R.id.servicesHeader;
      TextView servicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (servicesHeader == null) {
        break missingId;
      }

      id = R.id.share_portfolio;
      ImageButton sharePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (sharePortfolio == null) {
        break missingId;
      }

      id = R.id.share_view_text;
      TextView shareViewText = ViewBindings.findChildViewById(rootView, id);
      if (shareViewText == null) {
        break missingId;
      }

      id = R.id.sms;
      FloatingActionButton sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      Chip statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_payments;
      TextView totalPayments = ViewBindings.findChildViewById(rootView, id);
      if (totalPayments == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      FloatingActionButton tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.visitHistory;
      ImageButton visitHistory = ViewBindings.findChildViewById(rootView, id);
      if (visitHistory == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets the
      // constructor's parameters carry @NonNull.
      return new FragmentStylistAppointmentDetailBinding((LinearLayout) rootView, addCard,
          addCardConstraintLayout, bPay, bookAgain, bookedBy, breakLine, btnAddNewService, cancel,
          cancelFeeRequired, cardView, confirm, consult, contactButtonsLayout, data, depositFeePaid,
          depositFeeRequired, ivCancelRecurring, ivNotifReminder, llAppointmentRoot, llConsult,
          llLocation, llSharePortfolio, llVisit, location, name, noShowFeeRequired, notes, ora,
          paymentSummaryHeader, policySummaryHeader, policyTextView, profilePicture, recyclerView,
          remainingFee, reschedule, rescheduleFeeRequired, servicesHeader, sharePortfolio,
          shareViewText, sms, statusLabel, total, totalPayments, tvNotes, visitHistory);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name. For
    // example, if b_pay is the first lookup to fail, the name ends in id/b_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException and the caller receives no partially built
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
