/*
 * Binds the auto_reload_sms_fragment layout, whose NestedScrollView root holds two
 * TextInputEditTexts, a SelectPaymentView, a SwitchCompat, four TextViews and a MaterialButton.
 * inflate creates the tree unattached and passes it to bind. bind looks up the nine children by id
 * in a fixed order and either builds the binding with all of them or throws NullPointerException
 * naming the first one absent. The fields are final and non-null once built, so callers can read
 * them without checks for as long as they keep the binding.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bratenex.core.customviews.SelectPaymentView;
import com.bratenex.marketing.R;

/** View binding for the auto_reload_sms_fragment layout, with a [NestedScrollView] root. */
public final class AutoReloadSmsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText autoReloadBalanceInput;

  @NonNull
  public final SelectPaymentView autoReloadSelectPayment;

  @NonNull
  public final TextInputEditText autoReloadSmsInput;

  @NonNull
  public final SwitchCompat autoReloadSwitch;

  @NonNull
  public final TextView autoReloadTvAmount;

  @NonNull
  public final TextView autoReloadTvBalance;

  @NonNull
  public final TextView autoReloadTvSms;

  @NonNull
  public final TextView autoReloadTxtSmsCost;

  @NonNull
  public final MaterialButton btnAutoReloadSave;

  private AutoReloadSmsFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText autoReloadBalanceInput, @NonNull SelectPaymentView autoReloadSelectPayment, @NonNull TextInputEditText autoReloadSmsInput, @NonNull SwitchCompat autoReloadSwitch, @NonNull TextView autoReloadTvAmount, @NonNull TextView autoReloadTvBalance, @NonNull TextView autoReloadTvSms, @NonNull TextView autoReloadTxtSmsCost, @NonNull MaterialButton btnAutoReloadSave) {
    this.rootView = rootView;
    this.autoReloadBalanceInput = autoReloadBalanceInput;
    this.autoReloadSelectPayment = autoReloadSelectPayment;
    this.autoReloadSmsInput = autoReloadSmsInput;
    this.autoReloadSwitch = autoReloadSwitch;
    this.autoReloadTvAmount = autoReloadTvAmount;
    this.autoReloadTvBalance = autoReloadTvBalance;
    this.autoReloadTvSms = autoReloadTvSms;
    this.autoReloadTxtSmsCost = autoReloadTxtSmsCost;
    this.btnAutoReloadSave = btnAutoReloadSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoReloadSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoReloadSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater, so the returned view
    // is the inflated root, not parent; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.auto_reload_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoReloadSmsFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup; after a break it still holds the id that failed, which the code
    // below turns into a resource name.
    int id;
    missingId: {
      id = R.id.auto_reload_balance_input;
      TextInputEditText autoReloadBalanceInput = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadBalanceInput == null) {
        break missingId;
      }

      id = R.id.auto_reload_select_payment;
      // The lookup's result is assigned to SelectPaymentView, so a view of another class under
      // this id fails with ClassCastException rather than with the missing-view message.
      SelectPaymentView autoReloadSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadSelectPayment == null) {
        break missingId;
      }

      id = R.id.auto_reload_sms_input;
      TextInputEditText autoReloadSmsInput = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadSmsInput == null) {
        break missingId;
      }

      id = R.id.auto_reload_switch;
      // Must be a SwitchCompat or a subclass of it; a view of any other class under
      // auto_reload_switch fails on assignment.
      SwitchCompat autoReloadSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadSwitch == null) {
        break missingId;
      }

      id = R.id.auto_reload_tv_amount;
      TextView autoReloadTvAmount = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadTvAmount == null) {
        break missingId;
      }

      id = R.id.auto_reload_tv_balance;
      TextView autoReloadTvBalance = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadTvBalance == null) {
        break missingId;
      }

      id = R.id.auto_reload_tv_sms;
      TextView autoReloadTvSms = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadTvSms == null) {
        break missingId;
      }

      id = R.id.auto_reload_txt_sms_cost;
      TextView autoReloadTxtSmsCost = ViewBindings.findChildViewById(rootView, id);
      if (autoReloadTxtSmsCost == null) {
        break missingId;
      }

      id = R.id.btn_auto_reload_save;
      // Last of the nine lookups; reaching it means the eight before it were all found.
      MaterialButton btnAutoReloadSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoReloadSave == null) {
        break missingId;
      }

      // The root cast requires rootView to be a NestedScrollView; bind called on any other view
      // fails here even if all nine children exist.
      return new AutoReloadSmsFragmentBinding((NestedScrollView) rootView, autoReloadBalanceInput, autoReloadSelectPayment, autoReloadSmsInput, autoReloadSwitch, autoReloadTvAmount, autoReloadTvBalance, autoReloadTvSms, autoReloadTxtSmsCost, btnAutoReloadSave);
    }
    // For example, with only auto_reload_tv_sms absent, the message ends in
    // ":id/auto_reload_tv_sms", since every check before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
