/*
 * Binds the views of the card_item layout, rooted in a RelativeLayout, to nine typed final fields.
 * An instance is created only by bind, which the two inflate overloads call after inflating the
 * layout and which callers may also use on an existing root. bind checks each child in a fixed
 * order and throws a NullPointerException naming the first missing view, so a returned binding has
 * no null fields. Each call to inflate or bind yields a separate binding with no shared state.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.payments.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView defaultCheck;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvCardExpiration;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvLast4;

  @NonNull
  public final TextView tvProcessor;

  /**
   * Private, so instances exist only after bind has verified every view.
   */
  private CardItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView defaultCheck, @NonNull MaterialButton delete,
      @NonNull ImageView ivCardIcon, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvCardExpiration, @NonNull TextView tvCardType, @NonNull TextView tvLast4,
      @NonNull TextView tvProcessor) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.defaultCheck = defaultCheck;
    this.delete = delete;
    this.ivCardIcon = ivCardIcon;
    this.linearLayout = linearLayout;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardType = tvCardType;
    this.tvLast4 = tvLast4;
    this.tvProcessor = tvProcessor;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView only when asked separates
    // layout-param creation from attachment. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and jumping to the
    // exception code that follows it.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.default_check;
      ImageView defaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (defaultCheck == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      // The lookup for linearLayout reuses whatever id was last assigned; if cardView,
      // defaultCheck, delete and ivCardIcon all resolve but this one does not, id holds
      // R.id.linearLayout when the exception is built.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_card_expiration;
      TextView tvCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiration == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_last4;
      TextView tvLast4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLast4 == null) {
        break missingId;
      }

      id = R.id.tv_processor;
      TextView tvProcessor = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessor == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new CardItemBinding((RelativeLayout) rootView, cardView, defaultCheck, delete,
          ivCardIcon, linearLayout, tvCardExpiration, tvCardType, tvLast4, tvProcessor);
    }
    // Runs only after a break, turning the id of the missing view into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
