/*
 * Binds a payment-info menu header whose RelativeLayout root holds a background avatar image.
 * inflate creates the header layout and passes it to bind, which casts the root and requires one
 * child found by id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class RvPaymentInfoMenuHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the root view; no separate child is
   * looked up for it.
   */
  @NonNull
  public final RelativeLayout drawerHeader;

  @NonNull
  public final ImageView ivBgAvatar;

  private RvPaymentInfoMenuHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout drawerHeader, @NonNull ImageView ivBgAvatar) {
    this.rootView = rootView;
    this.drawerHeader = drawerHeader;
    this.ivBgAvatar = ivBgAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvPaymentInfoMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvPaymentInfoMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the header itself; attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_payment_info_menu_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvPaymentInfoMenuHeaderItemBinding bind(@NonNull View rootView) {
    // The root itself serves as drawerHeader, so a root that is not a RelativeLayout fails here
    // with ClassCastException, before the avatar is checked.
    RelativeLayout drawerHeader = (RelativeLayout) rootView;

    int id = R.id.iv_bg_avatar;
    ImageView ivBgAvatar = ViewBindings.findChildViewById(rootView, id);
    // A missing avatar throws at once, with the resource name of iv_bg_avatar in the message.
    if (ivBgAvatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RvPaymentInfoMenuHeaderItemBinding((RelativeLayout) rootView, drawerHeader,
        ivBgAvatar);
  }
}
