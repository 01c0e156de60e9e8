/*
 * Binds the fragment_deposits_details layout, rooted at a ScrollView, to eleven typed view fields.
 * Callers get an instance from either inflate overload, which inflates the layout and passes its
 * root to bind, or by calling bind on a root they already have. bind looks up each view by id in a
 * fixed order. If all are present, it builds the binding through the private constructor. The
 * first absent view aborts the search with a NullPointerException that names its resource id, so a
 * returned binding always has every field set.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentDepositsDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot. bind casts the root view to ScrollView, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * TextInputEditText here is the Material text field, looked up separately from
   * tilDepositsPolicy; the binding keeps both references.
   */
  @NonNull
  public final TextInputEditText etDepositsPolicy;

  @NonNull
  public final EditText etRefundableFix;

  @NonNull
  public final LinearLayout llDeposits;

  @NonNull
  public final LinearLayout llDepositsDetailsInfo;

  @NonNull
  public final RadioButton rbRefundableFix;

  @NonNull
  public final RadioButton rbRefundablePercent;

  @NonNull
  public final RelativeLayout rlRefundablePercent;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spRefundablePercent;

  @NonNull
  public final Switch swDeposits;

  @NonNull
  public final TextInputLayout tilDepositsPolicy;

  /**
   * Private and called only from bind after all eleven lookups returned views, so none of the
   * fields is ever null.
   */
  private FragmentDepositsDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etDepositsPolicy, @NonNull EditText etRefundableFix,
      @NonNull LinearLayout llDeposits, @NonNull LinearLayout llDepositsDetailsInfo,
      @NonNull RadioButton rbRefundableFix, @NonNull RadioButton rbRefundablePercent,
      @NonNull RelativeLayout rlRefundablePercent, @NonNull Button saveButton,
      @NonNull Spinner spRefundablePercent, @NonNull Switch swDeposits,
      @NonNull TextInputLayout tilDepositsPolicy) {
    this.rootView = rootView;
    this.etDepositsPolicy = etDepositsPolicy;
    this.etRefundableFix = etRefundableFix;
    this.llDeposits = llDeposits;
    this.llDepositsDetailsInfo = llDepositsDetailsInfo;
    this.rbRefundableFix = rbRefundableFix;
    this.rbRefundablePercent = rbRefundablePercent;
    this.rlRefundablePercent = rlRefundablePercent;
    this.saveButton = saveButton;
    this.spRefundablePercent = spRefundablePercent;
    this.swDeposits = swDeposits;
    this.tilDepositsPolicy = tilDepositsPolicy;
  }

  /**
   * Typed as ScrollView so callers can scroll without casting the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Supplies a null parent and no attaching, so the root's layout_ attributes have no parent
   * layout params to become.
   */
  @NonNull
  public static FragmentDepositsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the layout root. When attachToParent is true, addView below does the attaching,
    // and the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_deposits_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, skipping the constructor and landing on
    // the throw with id set to that lookup.
    missingId: {
      // Lookups go in this order, so when several views are absent, only the earliest here,
      // starting with et_deposits_policy, is named.
      id = R.id.et_deposits_policy;
      TextInputEditText etDepositsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (etDepositsPolicy == null) {
        break missingId;
      }

      id = R.id.et_refundable_fix;
      EditText etRefundableFix = ViewBindings.findChildViewById(rootView, id);
      if (etRefundableFix == null) {
        break missingId;
      }

      id = R.id.ll_deposits;
      LinearLayout llDeposits = ViewBindings.findChildViewById(rootView, id);
      if (llDeposits == null) {
        break missingId;
      }

      id = R.id.ll_deposits_details_info;
      LinearLayout llDepositsDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDepositsDetailsInfo == null) {
        break missingId;
      }

      id = R.id.rb_refundable_fix;
      RadioButton rbRefundableFix = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundableFix == null) {
        break missingId;
      }

      id = R.id.rb_refundable_percent;
      RadioButton rbRefundablePercent = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundablePercent == null) {
        break missingId;
      }

      id = R.id.rl_refundable_percent;
      RelativeLayout rlRefundablePercent = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundablePercent == null) {
        break missingId;
      }

      // Fields use camel case while ids use underscores; a failure reports the underscored id,
      // such as save_button.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sp_refundable_percent;
      Spinner spRefundablePercent = ViewBindings.findChildViewById(rootView, id);
      if (spRefundablePercent == null) {
        break missingId;
      }

      // Switch is the framework android.widget.Switch, so the layout must use that class at this
      // id for the assignment to hold.
      id = R.id.sw_deposits;
      Switch swDeposits = ViewBindings.findChildViewById(rootView, id);
      if (swDeposits == null) {
        break missingId;
      }

      id = R.id.til_deposits_policy;
      TextInputLayout tilDepositsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tilDepositsPolicy == null) {
        break missingId;
      }

      // Reached only once all eleven views were found.
      return new FragmentDepositsDetailsBinding((ScrollView) rootView, etDepositsPolicy,
          etRefundableFix, llDeposits, llDepositsDetailsInfo, rbRefundableFix, rbRefundablePercent,
          rlRefundablePercent, saveButton, spRefundablePercent, swDeposits, tilDepositsPolicy);
    }
    // id still holds the resource of the failed lookup, for example
    // com.bratenex.app:id/sp_refundable_percent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix and the full resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
