/*
 * Binds the manual payment screen's layout to typed fields, so callers reach its views without
 * searching by id. Callers get an instance from one of the inflate overloads, which inflate the
 * layout and hand the new root to bind, or they call bind directly on a root inflated elsewhere.
 * bind looks up nine required child views in a fixed order. It either builds the binding from all
 * of them or throws, naming the first one it could not find. Every field is final and assigned
 * once in the private constructor, so a binding always refers to one view tree.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bratenex.core.customviews.SelectPaymentView;
import com.bratenex.marketing.R;

/** View binding for the manual_payment_fragment layout, with a [NestedScrollView] root. */
public final class ManualPaymentFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete NestedScrollView
   * type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnBuySms;

  @NonNull
  public final CheckBox checkTerms;

  @NonNull
  public final View mpDivider1;

  @NonNull
  public final SelectPaymentView mpSelectPayment;

  @NonNull
  public final TextView mpSmsAmount;

  @NonNull
  public final TextView mpSmsCost;

  @NonNull
  public final TextInputEditText mpSmsInput;

  @NonNull
  public final LinearLayout mpTcLayout;

  @NonNull
  public final TextView termsAndConditions;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed its null check
   * before it gets here.
   */
  private ManualPaymentFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnBuySms, @NonNull CheckBox checkTerms, @NonNull View mpDivider1,
      @NonNull SelectPaymentView mpSelectPayment, @NonNull TextView mpSmsAmount,
      @NonNull TextView mpSmsCost, @NonNull TextInputEditText mpSmsInput,
      @NonNull LinearLayout mpTcLayout, @NonNull TextView termsAndConditions) {
    this.rootView = rootView;
    this.btnBuySms = btnBuySms;
    this.checkTerms = checkTerms;
    this.mpDivider1 = mpDivider1;
    this.mpSelectPayment = mpSelectPayment;
    this.mpSmsAmount = mpSmsAmount;
    this.mpSmsCost = mpSmsCost;
    this.mpSmsInput = mpSmsInput;
    this.mpTcLayout = mpTcLayout;
    this.termsAndConditions = termsAndConditions;
  }

  /**
   * Returns the same NestedScrollView that was passed to bind, narrowing the ViewBinding return
   * type so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and is not added anywhere.
   */
  @NonNull
  public static ManualPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root itself rather than the parent. A
    // non-null parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.manual_payment_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still holds the view that was missing.
    missingId: {
      id = R.id.btn_buy_sms;
      MaterialButton btnBuySms = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySms == null) {
        break missingId;
      }

      id = R.id.check_terms;
      CheckBox checkTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkTerms == null) {
        break missingId;
      }

      id = R.id.mp_divider1;
      View mpDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (mpDivider1 == null) {
        break missingId;
      }

      id = R.id.mp_select_payment;
      SelectPaymentView mpSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (mpSelectPayment == null) {
        break missingId;
      }

      id = R.id.mp_sms_amount;
      TextView mpSmsAmount = ViewBindings.findChildViewById(rootView, id);
      if (mpSmsAmount == null) {
        break missingId;
      }

      id = R.id.mp_sms_cost;
      TextView mpSmsCost = ViewBindings.findChildViewById(rootView, id);
      if (mpSmsCost == null) {
        break missingId;
      }

      id = R.id.mp_sms_input;
      TextInputEditText mpSmsInput = ViewBindings.findChildViewById(rootView, id);
      if (mpSmsInput == null) {
        break missingId;
      }

      id = R.id.mp_tc_layout;
      LinearLayout mpTcLayout = ViewBindings.findChildViewById(rootView, id);
      if (mpTcLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a NestedScrollView.
      return new ManualPaymentFragmentBinding((NestedScrollView) rootView, btnBuySms, checkTerms,
          mpDivider1, mpSelectPayment, mpSmsAmount, mpSmsCost, mpSmsInput, mpTcLayout,
          termsAndConditions);
    }
    // For example, if btn_buy_sms is found but check_terms is not, id is R.id.check_terms here and
    // the message ends with its full resource name, one ending in id/check_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
