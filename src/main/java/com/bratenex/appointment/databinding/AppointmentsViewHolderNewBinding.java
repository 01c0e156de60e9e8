package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.bratenex.appointment.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file [appointments_view_holder_new].
 */
public final class AppointmentsViewHolderNewBinding implements ViewBinding {
  /**
   * This is the same object as parentLinearLayout; both are set from the one cast in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * The 'book again' button.
   */
  public final MaterialButton bookAgain;

  /**
   * The 'cancel' button.
   */
  public final MaterialButton cancel;

  /**
   * The 'charged' label.
   */
  public final TextView chargedLabel;

  /**
   * The 'chip group' view.
   */
  public final ChipGroup chipGroup;

  /**
   * The 'confirm' button.
   */
  public final MaterialButton confirm;

  /**
   * The 'duration' TextView.
   */
  public final TextView duration;

  /**
   * The 'name' TextView.
   */
  public final TextView name;

  /**
   * The 'parentLinearLayout' ConstraintLayout, which is the root view itself.
   */
  public final ConstraintLayout parentLinearLayout;

  /**
   * The 'pay' button.
   */
  public final MaterialButton pay;

  /**
   * The 'profilePicture' image.
   */
  public final CircleImageView profilePicture;

  /**
   * The 'reschedule' button.
   */
  public final MaterialButton reschedule;

  /**
   * The 'send notification' button.
   */
  public final ImageButton sendNotify;

  /**
   * The 'status' label.
   */
  public final Chip statusLabel;

  /**
   * The 'time' TextView.
   */
  public final TextView time;

  /**
   * The 'total price' TextView.
   */
  public final TextView totalPrice;

  /**
   * rootView and parentLinearLayout receive the same instance, so changes through either field
   * affect one view.
   */
  private AppointmentsViewHolderNewBinding(ConstraintLayout rootView, MaterialButton bookAgain,
      MaterialButton cancel, TextView chargedLabel, ChipGroup chipGroup, MaterialButton confirm,
      TextView duration, TextView name, ConstraintLayout parentLinearLayout, MaterialButton pay,
      CircleImageView profilePicture, MaterialButton reschedule, ImageButton sendNotify,
      Chip statusLabel, TextView time, TextView totalPrice) {
    this.rootView = rootView;
    this.bookAgain = bookAgain;
    this.cancel = cancel;
    this.chargedLabel = chargedLabel;
    this.chipGroup = chipGroup;
    this.confirm = confirm;
    this.duration = duration;
    this.name = name;
    this.parentLinearLayout = parentLinearLayout;
    this.pay = pay;
    this.profilePicture = profilePicture;
    this.reschedule = reschedule;
    this.sendNotify = sendNotify;
    this.statusLabel = statusLabel;
    this.time = time;
    this.totalPrice = totalPrice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link AppointmentsViewHolderNewBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @return A new instance of {@link AppointmentsViewHolderNewBinding}.
   */
  @NonNull
  public static AppointmentsViewHolderNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of {@link AppointmentsViewHolderNewBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @param parent The view group parent of the layout.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of {@link AppointmentsViewHolderNewBinding}.
   */
  @NonNull
  public static AppointmentsViewHolderNewBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved. It is attached by hand
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = layoutInflater.inflate(R.layout.appointments_view_holder_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link AppointmentsViewHolderNewBinding} to the specified
   * {@link View}.
   * @param rootView The root view to bind the layout to.
   * @return A bound instance of {@link AppointmentsViewHolderNewBinding}.
   */
  @NonNull
  public static AppointmentsViewHolderNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bookAgain;
      MaterialButton bookAgain = ViewBindings.findChildViewById(rootView, id);
      if (bookAgain == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chargedLabel;
      TextView chargedLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargedLabel == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // parentLinearLayout is the root's own id, and findChildViewById searches only beneath the
      // root, so the root is cast here instead of looked up. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, before pay and the later ids are checked.
      ConstraintLayout __rootView = (ConstraintLayout) rootView;

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.reschedule;
      MaterialButton reschedule = ViewBindings.findChildViewById(rootView, id);
      if (reschedule == null) {
        break missingId;
      }

      id = R.id.sendNotify;
      ImageButton sendNotify = ViewBindings.findChildViewById(rootView, id);
      if (sendNotify == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      Chip statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the last of fourteen child lookups. Adding a required view means adding a lookup
      // here and a constructor argument in the matching position.
      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // __rootView is passed twice, once as the root and once as parentLinearLayout.
      return new AppointmentsViewHolderNewBinding(__rootView, bookAgain, cancel, chargedLabel,
          chipGroup, confirm, duration, name, __rootView, pay, profilePicture, reschedule,
          sendNotify, statusLabel, time, totalPrice);
    }
    // Only the first missing id is reported, so fixing it may expose another missing id on the
    // next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
