/*
 * Wraps the cancellation details screen's view tree and keeps a typed reference to each of
 * twenty-two named child views. These include input fields, spinners, a switch, a checkbox, text
 * views and several container layouts. Either inflate overload builds the tree from
 * R.layout.fragment_cancellation_details and passes its root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only if all were found. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot exposes the top ScrollView.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.app.R;

public final class FragmentCancellationDetailsBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once by the constructor to a view inside the root. Changes
   * made through a field show on screen, and no field is null in a constructed binding.
   */
  @NonNull
  public final CheckBox cbLate;

  @NonNull
  public final TextInputEditText etDepositsPolicy;

  /**
   * etLateAfterMinutes, etLateFee and etLateMinutes are plain EditText views with no
   * TextInputLayout wrapper field. etDepositsPolicy, by contrast, is a TextInputEditText.
   */
  @NonNull
  public final EditText etLateAfterMinutes;

  @NonNull
  public final EditText etLateFee;

  @NonNull
  public final EditText etLateMinutes;

  /**
   * The LinearLayout and RelativeLayout fields are containers. A call such as setVisibility on one
   * of them affects every child view it holds, not just the container.
   */
  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llCancellationDetailsInfo;

  @NonNull
  public final RelativeLayout rlFeesCancel;

  @NonNull
  public final RelativeLayout rlFeesNoShow;

  @NonNull
  public final RelativeLayout rlLateTop;

  @NonNull
  public final RelativeLayout rlRescheduleHours;

  @NonNull
  public final Button saveButton;

  /**
   * The three Spinner fields are bound as views only; their adapters and selections are not set
   * anywhere in this class.
   */
  @NonNull
  public final Spinner spFeesCancel;

  @NonNull
  public final Spinner spFeesNoShow;

  @NonNull
  public final Spinner spReschedule;

  /**
   * Typed as the platform android.widget.Switch, so bind expects the layout to declare that class
   * or a subclass at sw_cancellation.
   */
  @NonNull
  public final Switch swCancellation;

  @NonNull
  public final TextInputLayout tilCancellationPolicy;

  @NonNull
  public final TextView tvFeesCancelSideText;

  @NonNull
  public final TextView tvLate1;

  @NonNull
  public final TextView tvLate2;

  @NonNull
  public final TextView tvLate3;

  @NonNull
  public final TextView tvLate4;

  /**
   * Private constructor; bind is the only caller and supplies twenty-three non-null views, the
   * root plus twenty-two children, in declaration order.
   */
  private FragmentCancellationDetailsBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbLate, @NonNull TextInputEditText etDepositsPolicy,
      @NonNull EditText etLateAfterMinutes, @NonNull EditText etLateFee,
      @NonNull EditText etLateMinutes, @NonNull LinearLayout llCancellation,
      @NonNull LinearLayout llCancellationDetailsInfo, @NonNull RelativeLayout rlFeesCancel,
      @NonNull RelativeLayout rlFeesNoShow, @NonNull RelativeLayout rlLateTop,
      @NonNull RelativeLayout rlRescheduleHours, @NonNull Button saveButton,
      @NonNull Spinner spFeesCancel, @NonNull Spinner spFeesNoShow, @NonNull Spinner spReschedule,
      @NonNull Switch swCancellation, @NonNull TextInputLayout tilCancellationPolicy,
      @NonNull TextView tvFeesCancelSideText, @NonNull TextView tvLate1, @NonNull TextView tvLate2,
      @NonNull TextView tvLate3, @NonNull TextView tvLate4) {
    this.rootView = rootView;
    this.cbLate = cbLate;
    this.etDepositsPolicy = etDepositsPolicy;
    this.etLateAfterMinutes = etLateAfterMinutes;
    this.etLateFee = etLateFee;
    this.etLateMinutes = etLateMinutes;
    this.llCancellation = llCancellation;
    this.llCancellationDetailsInfo = llCancellationDetailsInfo;
    this.rlFeesCancel = rlFeesCancel;
    this.rlFeesNoShow = rlFeesNoShow;
    this.rlLateTop = rlLateTop;
    this.rlRescheduleHours = rlRescheduleHours;
    this.saveButton = saveButton;
    this.spFeesCancel = spFeesCancel;
    this.spFeesNoShow = spFeesNoShow;
    this.spReschedule = spReschedule;
    this.swCancellation = swCancellation;
    this.tilCancellationPolicy = tilCancellationPolicy;
    this.tvFeesCancelSideText = tvFeesCancelSideText;
    this.tvLate1 = tvLate1;
    this.tvLate2 = tvLate2;
    this.tvLate3 = tvLate3;
    this.tvLate4 = tvLate4;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout's own root rather than the
    // parent. That root is what bind must search, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_cancellation_details, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationDetailsBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the throw below can read the id that caused the break.
    int id;
    // A null from any lookup breaks out and skips the return. Checks run top to bottom, so when
    // several views are absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.cb_late;
      CheckBox cbLate = ViewBindings.findChildViewById(rootView, id);
      if (cbLate == null) {
        break missingId;
      }

      id = R.id.et_deposits_policy;
      TextInputEditText etDepositsPolicy = ViewBindings.findChildViewById(rootView, id);
      if (etDepositsPolicy == null) {
        break missingId;
      }

      id = R.id.et_late_after_minutes;
      EditText etLateAfterMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etLateAfterMinutes == null) {
        break missingId;
      }

      id = R.id.et_late_fee;
      EditText etLateFee = ViewBindings.findChildViewById(rootView, id);
      if (etLateFee == null) {
        break missingId;
      }

      id = R.id.et_late_minutes;
      EditText etLateMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etLateMinutes == null) {
        break missingId;
      }

      id = R.id.ll_cancellation;
      LinearLayout llCancellation = ViewBindings.findChildViewById(rootView, id);
      if (llCancellation == null) {
        break missingId;
      }

      id = R.id.ll_cancellation_details_info;
      LinearLayout llCancellationDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationDetailsInfo == null) {
        break missingId;
      }

      id = R.id.rl_fees_cancel;
      RelativeLayout rlFeesCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlFeesCancel == null) {
        break missingId;
      }

      id = R.id.rl_fees_no_show;
      RelativeLayout rlFeesNoShow = ViewBindings.findChildViewById(rootView, id);
      if (rlFeesNoShow == null) {
        break missingId;
      }

      id = R.id.rl_late_top;
      RelativeLayout rlLateTop = ViewBindings.findChildViewById(rootView, id);
      if (rlLateTop == null) {
        break missingId;
      }

      id = R.id.rl_reschedule_hours;
      RelativeLayout rlRescheduleHours = ViewBindings.findChildViewById(rootView, id);
      if (rlRescheduleHours == null) {
        break missingId;
      }

      // The layout id save_button feeds the field saveButton. The business address binding in this
      // package uses the separate id resource saveButton for its field of the same name.
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sp_fees_cancel;
      Spinner spFeesCancel = ViewBindings.findChildViewById(rootView, id);
      if (spFeesCancel == null) {
        break missingId;
      }

      id = R.id.sp_fees_no_show;
      Spinner spFeesNoShow = ViewBindings.findChildViewById(rootView, id);
      if (spFeesNoShow == null) {
        break missingId;
      }

      id = R.id.sp_reschedule;
      Spinner spReschedule = ViewBindings.findChildViewById(rootView, id);
      if (spReschedule == null) {
        break missingId;
      }

      id = R.id.sw_cancellation;
      Switch swCancellation = ViewBindings.findChildViewById(rootView, id);
      if (swCancellation == null) {
        break missingId;
      }

      id = R.id.til_cancellation_policy;
      TextInputLayout tilCancellationPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tilCancellationPolicy == null) {
        break missingId;
      }

      id = R.id.tv_fees_cancel_side_text;
      TextView tvFeesCancelSideText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesCancelSideText == null) {
        break missingId;
      }

      // The four tv_late ids are checked one by one. For example, if only tv_late3 is absent,
      // tvLate1 and tvLate2 are found first and the message names tv_late3.
      id = R.id.tv_late1;
      TextView tvLate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLate1 == null) {
        break missingId;
      }

      id = R.id.tv_late2;
      TextView tvLate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLate2 == null) {
        break missingId;
      }

      id = R.id.tv_late3;
      TextView tvLate3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLate3 == null) {
        break missingId;
      }

      id = R.id.tv_late4;
      TextView tvLate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLate4 == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed. The cast throws ClassCastException if the
      // layout's top element is not a ScrollView.
      return new FragmentCancellationDetailsBinding((ScrollView) rootView, cbLate,
          etDepositsPolicy, etLateAfterMinutes, etLateFee, etLateMinutes, llCancellation,
          llCancellationDetailsInfo, rlFeesCancel, rlFeesNoShow, rlLateTop, rlRescheduleHours,
          saveButton, spFeesCancel, spFeesNoShow, spReschedule, swCancellation,
          tilCancellationPolicy, tvFeesCancelSideText, tvLate1, tvLate2, tvLate3, tvLate4);
    }
    // getResourceName yields the full package:type/entry form, so the message names the id itself
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
