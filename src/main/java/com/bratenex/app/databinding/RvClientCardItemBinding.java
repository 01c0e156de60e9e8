/*
 * Binds the rv_client_card_item layout, a RelativeLayout root holding a CardView, an ImageView and
 * three TextViews, to typed final fields. The inflate overloads create the views and pass the root
 * to bind. bind requires all five ids to be present below the root before the private constructor
 * runs, and any absent id aborts with an exception naming it.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class RvClientCardItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvCardExpiration;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvLast4;

  private RvClientCardItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCardIcon, @NonNull TextView tvCardExpiration,
      @NonNull TextView tvCardType, @NonNull TextView tvLast4) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCardIcon = ivCardIcon;
    this.tvCardExpiration = tvCardExpiration;
    this.tvCardType = tvCardType;
    this.tvLast4 = tvLast4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvClientCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvClientCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is optional and only shapes the root's LayoutParams; when attachToParent is true it
    // must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.rv_client_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvClientCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search only below the root, so the root's own id never satisfies one of these ids.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_card_icon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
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

      // The root handed to bind must itself be a RelativeLayout; a root of a different type throws
      // ClassCastException here after all five lookups succeed.
      return new RvClientCardItemBinding((RelativeLayout) rootView, cardView, ivCardIcon,
          tvCardExpiration, tvCardType, tvLast4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
