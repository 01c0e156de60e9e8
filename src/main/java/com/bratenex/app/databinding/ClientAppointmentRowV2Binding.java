/*
 * Binds the appointment card layout. Its MaterialCardView root contains a Chip, the cancelBtn,
 * confirmBtn and rescheduleBtn MaterialButtons, and the title and subTitle TextViews. bind looks
 * each child up once, in field order, and builds the binding only when all are present; otherwise
 * it throws with the resource name of the first one missing. card is not a separate child but the
 * root itself under a second name.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.bratenex.app.R;

public final class ClientAppointmentRowV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  /**
   * This is the same object as rootView and getRoot(). bind sets it from a cast of the root rather
   * than from an id lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Chip chip;

  @NonNull
  public final MaterialButton confirmBtn;

  @NonNull
  public final MaterialButton rescheduleBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private ClientAppointmentRowV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialCardView card, @NonNull Chip chip,
      @NonNull MaterialButton confirmBtn, @NonNull MaterialButton rescheduleBtn,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.card = card;
    this.chip = chip;
    this.confirmBtn = confirmBtn;
    this.rescheduleBtn = rescheduleBtn;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAppointmentRowV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAppointmentRowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so passing attachToParent as true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.client_appointment_row_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAppointmentRowV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. The cast alone ties the layout root
      // to MaterialCardView and throws ClassCastException before the chip lookup if the root has
      // another type.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.rescheduleBtn;
      MaterialButton rescheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the root argument. Because card holds the same cast, both
      // constructor arguments refer to one view.
      return new ClientAppointmentRowV2Binding((MaterialCardView) rootView, cancelBtn, card, chip,
          confirmBtn, rescheduleBtn, subTitle, title);
    }
    // Reached only by a break. For example, if chip is found but confirmBtn is not, id is
    // R.id.confirmBtn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
