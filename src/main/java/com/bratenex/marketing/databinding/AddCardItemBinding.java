/*
 * Gives typed access to the single TextView btnAddPayment in add_card_item. Both inflate paths end
 * in bind. bind returns a binding only when a view with id btn_add_payment exists below the root
 * and the root is a LinearLayout; otherwise it throws.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

/** View binding for the add_card_item layout, with a [LinearLayout] root. */
public final class AddCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddPayment;

  private AddCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddPayment) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root rather than parent; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_add_payment;
      // The search starts at rootView's children, so the root itself cannot stand in for the
      // button.
      TextView btnAddPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPayment == null) {
        break missingId;
      }

      return new AddCardItemBinding((LinearLayout) rootView, btnAddPayment);
    }
    // If btn_add_payment is absent, the message ends in ":id/btn_add_payment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
