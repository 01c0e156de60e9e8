/*
 * Binds the views of the confirmation_fragment layout, rooted in a NestedScrollView, to typed
 * final fields. Both inflate methods create the layout and pass its root to bind, which searches
 * for seventeen required views by id. It returns an instance only if all are present. The first
 * absent id stops the search and becomes the message of a NullPointerException, so later ids are
 * not checked.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.booking.R;

public final class ConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView depositPrice;

  @NonNull
  public final TextView depositTitle;

  @NonNull
  public final TextView estimateTotalPrice;

  /**
   * A ConstraintLayout Group: changing its visibility changes the views it references, though it
   * is bound and required like an ordinary view.
   */
  @NonNull
  public final Group groupRemainder;

  /**
   * The edit text and its TextInputLayout are looked up separately by their own ids, so the layout
   * must give both an id or bind throws.
   */
  @NonNull
  public final TextInputEditText notesEditText;

  @NonNull
  public final TextInputLayout notesInputLayout;

  @NonNull
  public final CardView priceCard;

  @NonNull
  public final TextView remainder;

  /**
   * The four reminder switches are declared, assigned and looked up in the order 1, 10, 3, 5. That
   * order decides which one is named when more than one is absent.
   */
  @NonNull
  public final SwitchCompat reminder1;

  @NonNull
  public final SwitchCompat reminder10;

  @NonNull
  public final SwitchCompat reminder3;

  @NonNull
  public final SwitchCompat reminder5;

  @NonNull
  public final TextView rescheduleFeePrice;

  @NonNull
  public final TextView rescheduleFeeTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ConfirmationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView depositPrice,
      @NonNull TextView depositTitle, @NonNull TextView estimateTotalPrice,
      @NonNull Group groupRemainder, @NonNull TextInputEditText notesEditText,
      @NonNull TextInputLayout notesInputLayout, @NonNull CardView priceCard,
      @NonNull TextView remainder, @NonNull SwitchCompat reminder1, @NonNull SwitchCompat reminder10,
      @NonNull SwitchCompat reminder3, @NonNull SwitchCompat reminder5,
      @NonNull TextView rescheduleFeePrice, @NonNull TextView rescheduleFeeTitle,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.depositPrice = depositPrice;
    this.depositTitle = depositTitle;
    this.estimateTotalPrice = estimateTotalPrice;
    this.groupRemainder = groupRemainder;
    this.notesEditText = notesEditText;
    this.notesInputLayout = notesInputLayout;
    this.priceCard = priceCard;
    this.remainder = remainder;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
    this.rescheduleFeePrice = rescheduleFeePrice;
    this.rescheduleFeeTitle = rescheduleFeeTitle;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching through the inflater lets the root take layout params
    // from parent. Attachment only happens through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id before searching, so on a break id holds exactly the view that was
    // missing. For example, a layout lacking rescheduleFee_title but holding all earlier ids fails
    // with that entry's name, and subtitle and title are never searched.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.deposit_price;
      TextView depositPrice = ViewBindings.findChildViewById(rootView, id);
      if (depositPrice == null) {
        break missingId;
      }

      id = R.id.deposit_title;
      TextView depositTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositTitle == null) {
        break missingId;
      }

      id = R.id.estimate_total_price;
      TextView estimateTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (estimateTotalPrice == null) {
        break missingId;
      }

      id = R.id.group_remainder;
      Group groupRemainder = ViewBindings.findChildViewById(rootView, id);
      if (groupRemainder == null) {
        break missingId;
      }

      id = R.id.notesEditText;
      // The declared type drives the inferred lookup type. An id that names a view which is not a
      // TextInputEditText throws ClassCastException at this assignment.
      TextInputEditText notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notesInputLayout;
      TextInputLayout notesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesInputLayout == null) {
        break missingId;
      }

      id = R.id.price_card;
      CardView priceCard = ViewBindings.findChildViewById(rootView, id);
      if (priceCard == null) {
        break missingId;
      }

      id = R.id.remainder;
      TextView remainder = ViewBindings.findChildViewById(rootView, id);
      if (remainder == null) {
        break missingId;
      }

      id = R.id.reminder1;
      SwitchCompat reminder1 = ViewBindings.findChildViewById(rootView, id);
      if (reminder1 == null) {
        break missingId;
      }

      id = R.id.reminder10;
      SwitchCompat reminder10 = ViewBindings.findChildViewById(rootView, id);
      if (reminder10 == null) {
        break missingId;
      }

      id = R.id.reminder3;
      SwitchCompat reminder3 = ViewBindings.findChildViewById(rootView, id);
      if (reminder3 == null) {
        break missingId;
      }

      id = R.id.reminder5;
      SwitchCompat reminder5 = ViewBindings.findChildViewById(rootView, id);
      if (reminder5 == null) {
        break missingId;
      }

      id = R.id.rescheduleFee_price;
      TextView rescheduleFeePrice = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFeePrice == null) {
        break missingId;
      }

      id = R.id.rescheduleFee_title;
      TextView rescheduleFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleFeeTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The NestedScrollView cast happens only after all seventeen lookups succeed. A wrong root
      // type is therefore reported by ClassCastException, not by the missing-id message.
      return new ConfirmationFragmentBinding((NestedScrollView) rootView, constraintLayout,
          depositPrice, depositTitle, estimateTotalPrice, groupRemainder, notesEditText,
          notesInputLayout, priceCard, remainder, reminder1, reminder10, reminder3, reminder5,
          rescheduleFeePrice, rescheduleFeeTitle, subtitle, title);
    }
    // Only reached by break; the resource name comes from the id last stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
