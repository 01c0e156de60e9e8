package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

/**
 * A view binding class for the layout file [cancel_appointment_dialog_fragment].
 */
public final class CancelAppointmentDialogFragmentBinding implements ViewBinding {
  /**
   * This is the root LinearLayout of cancel_appointment_dialog_fragment, and bind requires exactly
   * this type.
   */
  private final LinearLayout rootView;

  /**
   * The 'cancel recurring' card.
   */
  public final CardView cvCancelRecurring;

  /**
   * The 'cancel this' card.
   */
  public final CardView cvCancelThis;

  /**
   * The 'canceled' card.
   */
  public final CardView cvCanceled;

  /**
   * The 'dismiss' card.
   */
  public final CardView cvDismiss;

  /**
   * The 'no-show' card.
   */
  public final CardView cvNoshow;

  /**
   * The arrow icon.
   */
  public final ImageView ivArrow;

  /**
   * The 'canceled' text.
   */
  public final TextView tvCanceled;

  private CancelAppointmentDialogFragmentBinding(LinearLayout rootView,
      CardView cvCancelRecurring, CardView cvCancelThis, CardView cvCanceled, CardView cvDismiss,
      CardView cvNoshow, ImageView ivArrow, TextView tvCanceled) {
    this.rootView = rootView;
    this.cvCancelRecurring = cvCancelRecurring;
    this.cvCancelThis = cvCancelThis;
    this.cvCanceled = cvCanceled;
    this.cvDismiss = cvDismiss;
    this.cvNoshow = cvNoshow;
    this.ivArrow = ivArrow;
    this.tvCanceled = tvCanceled;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link CancelAppointmentDialogFragmentBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @return A new instance of {@link CancelAppointmentDialogFragmentBinding}.
   */
  @NonNull
  public static CancelAppointmentDialogFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Without a parent, the layout_ attributes on the root tag are not turned into layout params.
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of {@link CancelAppointmentDialogFragmentBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @param parent The view group parent of the layout.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of {@link CancelAppointmentDialogFragmentBinding}.
   */
  @NonNull
  public static CancelAppointmentDialogFragmentBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when asked, which needs a
    // non-null parent.
    View root = layoutInflater.inflate(R.layout.cancel_appointment_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link CancelAppointmentDialogFragmentBinding} to the specified
   * {@link View}.
   * @param rootView The root view to bind the layout to.
   * @return A bound instance of {@link CancelAppointmentDialogFragmentBinding}.
   */
  @NonNull
  public static CancelAppointmentDialogFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The ids here use underscores while the fields are camel case. Renaming a view in the
      // layout means changing the R.id name in its lookup.
      id = R.id.cv_cancel_recurring;
      CardView cvCancelRecurring = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelRecurring == null) {
        break missingId;
      }

      id = R.id.cv_cancel_this;
      CardView cvCancelThis = ViewBindings.findChildViewById(rootView, id);
      if (cvCancelThis == null) {
        break missingId;
      }

      id = R.id.cv_canceled;
      CardView cvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (cvCanceled == null) {
        break missingId;
      }

      id = R.id.cv_dismiss;
      CardView cvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (cvDismiss == null) {
        break missingId;
      }

      id = R.id.cv_noshow;
      CardView cvNoshow = ViewBindings.findChildViewById(rootView, id);
      if (cvNoshow == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_canceled;
      TextView tvCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvCanceled == null) {
        break missingId;
      }

      // All seven children have been found by this point. The root cast comes last, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new CancelAppointmentDialogFragmentBinding((LinearLayout) rootView, cvCancelRecurring,
          cvCancelThis, cvCanceled, cvDismiss, cvNoshow, ivArrow, tvCanceled);
    }
    // Only the first missing id is named, following the order in which the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
