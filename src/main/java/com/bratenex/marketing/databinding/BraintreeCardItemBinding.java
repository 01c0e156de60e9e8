/*
 * Binds the four required child views of the braintree_card_item layout to fields under a
 * LinearLayout root. Every path goes through bind, which checks each view in turn. If a view is
 * missing, bind throws and names the first missing ID before any binding object exists.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

/** View binding for the braintree_card_item layout, with a [LinearLayout] root. */
public final class BraintreeCardItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root it is given to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final RadioButton rbDefault;

  private BraintreeCardItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete, @NonNull ImageView cardIcon, @NonNull TextView cardNumber, @NonNull RadioButton rbDefault) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cardIcon = cardIcon;
    this.cardNumber = cardNumber;
    this.rbDefault = rbDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraintreeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraintreeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root itself. The optional addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.braintree_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraintreeCardItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the error path can name the missing view by its
    // resource name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      return new BraintreeCardItemBinding((LinearLayout) rootView, btnDelete, cardIcon, cardNumber, rbDefault);
    }
    // Reached only through a break. For instance, a missing rb_default, the last lookup, reports
    // rb_default even though the other three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
