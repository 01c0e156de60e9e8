/*
 * Turns the payments_settings_fragment layout into a typed holder that exposes its
 * NestedScrollView root and nine child views as final fields. Callers use either inflate overload,
 * which creates the view tree and hands it to bind, or call bind directly on a tree they already
 * have. bind resolves every child by id and only then calls the private constructor, so a built
 * object never holds a null view.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class PaymentsSettingsFragmentBinding implements ViewBinding {
  /**
   * Holds the object that bind received, cast to NestedScrollView; getRoot hands it out unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView refundsSubTitle;

  @NonNull
  public final TextView refundsTitle;

  @NonNull
  public final TextView settingsError;

  @NonNull
  public final TextView settingsSubTitle;

  @NonNull
  public final TextView settingsTitle;

  @NonNull
  public final ImageView square;

  @NonNull
  public final ImageView stripe;

  @NonNull
  public final TextView transactionsSubTitle;

  @NonNull
  public final TextView transactionsTitle;

  /**
   * This constructor is private so bind is the only way in; it stores the arguments as given
   * because bind has already rejected nulls.
   */
  private PaymentsSettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView refundsSubTitle, @NonNull TextView refundsTitle,
      @NonNull TextView settingsError, @NonNull TextView settingsSubTitle,
      @NonNull TextView settingsTitle, @NonNull ImageView square, @NonNull ImageView stripe,
      @NonNull TextView transactionsSubTitle, @NonNull TextView transactionsTitle) {
    this.rootView = rootView;
    this.refundsSubTitle = refundsSubTitle;
    this.refundsTitle = refundsTitle;
    this.settingsError = settingsError;
    this.settingsSubTitle = settingsSubTitle;
    this.settingsTitle = settingsTitle;
    this.square = square;
    this.stripe = stripe;
    this.transactionsSubTitle = transactionsSubTitle;
    this.transactionsTitle = transactionsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout parameters from, so the root
    // is not attached anywhere and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below. A given parent still
    // supplies layout parameters, and the returned View stays the layout root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.payments_settings_fragment, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsSettingsFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // For example, if refundsSubTitle and refundsTitle are found but settingsError is not, id
    // still holds R.id.settingsError at the break, the later six lookups are skipped, and the
    // exception names that view.
    missingId: {
      id = R.id.refundsSubTitle;
      TextView refundsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundsSubTitle == null) {
        break missingId;
      }

      id = R.id.refundsTitle;
      TextView refundsTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundsTitle == null) {
        break missingId;
      }

      id = R.id.settingsError;
      TextView settingsError = ViewBindings.findChildViewById(rootView, id);
      if (settingsError == null) {
        break missingId;
      }

      id = R.id.settingsSubTitle;
      TextView settingsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSubTitle == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = R.id.square;
      ImageView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.stripe;
      ImageView stripe = ViewBindings.findChildViewById(rootView, id);
      if (stripe == null) {
        break missingId;
      }

      id = R.id.transactionsSubTitle;
      TextView transactionsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSubTitle == null) {
        break missingId;
      }

      id = R.id.transactionsTitle;
      TextView transactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView, even when
      // every child was found.
      return new PaymentsSettingsFragmentBinding((NestedScrollView) rootView, refundsSubTitle,
          refundsTitle, settingsError, settingsSubTitle, settingsTitle, square, stripe,
          transactionsSubTitle, transactionsTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
