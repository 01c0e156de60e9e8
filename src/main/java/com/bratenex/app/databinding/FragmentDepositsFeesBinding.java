/*
 * Binds the fragment_deposits_fees layout, rooted at a NestedScrollView, to six typed view fields.
 * inflate inflates the layout and passes the root to bind. bind looks up each view by id in a
 * fixed order and passes them to the private constructor. The first lookup returning null jumps to
 * a NullPointerException naming that id, so callers either get a binding with every field filled
 * or an exception.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentDepositsFeesBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the root view to NestedScrollView, and a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView acceptPaymentsCardView;

  @NonNull
  public final TextView acceptPaymentsStatus;

  @NonNull
  public final TextView acceptPaymentsStatusDescription;

  /**
   * The RecyclerView is only located here; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final RecyclerView depositsMenuRecyclerview;

  @NonNull
  public final ImageView ivSimpleArrow;

  @NonNull
  public final LinearLayout llDepositsContainer;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentDepositsFeesBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView acceptPaymentsCardView, @NonNull TextView acceptPaymentsStatus,
      @NonNull TextView acceptPaymentsStatusDescription,
      @NonNull RecyclerView depositsMenuRecyclerview, @NonNull ImageView ivSimpleArrow,
      @NonNull LinearLayout llDepositsContainer) {
    this.rootView = rootView;
    this.acceptPaymentsCardView = acceptPaymentsCardView;
    this.acceptPaymentsStatus = acceptPaymentsStatus;
    this.acceptPaymentsStatusDescription = acceptPaymentsStatusDescription;
    this.depositsMenuRecyclerview = depositsMenuRecyclerview;
    this.ivSimpleArrow = ivSimpleArrow;
    this.llDepositsContainer = llDepositsContainer;
  }

  /**
   * Returns the NestedScrollView type rather than View, sparing callers a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent: the root is not attached, and its layout_ attributes produce no layout params.
   */
  @NonNull
  public static FragmentDepositsFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositsFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than parent. addView
    // attaches it afterwards when requested, and the parent argument still sets the layout params.
    View root = inflater.inflate(R.layout.fragment_deposits_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositsFeesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block bypasses the return and reaches the throw, with id
    // recording which lookup came back empty.
    missingId: {
      // The order of these lookups sets which id is reported when several are missing: the first
      // one in this list.
      id = R.id.acceptPaymentsCardView;
      CardView acceptPaymentsCardView = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsCardView == null) {
        break missingId;
      }

      id = R.id.acceptPaymentsStatus;
      TextView acceptPaymentsStatus = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsStatus == null) {
        break missingId;
      }

      id = R.id.acceptPaymentsStatusDescription;
      TextView acceptPaymentsStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (acceptPaymentsStatusDescription == null) {
        break missingId;
      }

      // The id is deposits_menu_recyclerview in underscore form; that form, not the field name,
      // appears in any error message.
      id = R.id.deposits_menu_recyclerview;
      RecyclerView depositsMenuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (depositsMenuRecyclerview == null) {
        break missingId;
      }

      id = R.id.iv_simple_arrow;
      ImageView ivSimpleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleArrow == null) {
        break missingId;
      }

      id = R.id.ll_deposits_container;
      LinearLayout llDepositsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositsContainer == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded.
      return new FragmentDepositsFeesBinding((NestedScrollView) rootView, acceptPaymentsCardView,
          acceptPaymentsStatus, acceptPaymentsStatusDescription, depositsMenuRecyclerview,
          ivSimpleArrow, llDepositsContainer);
    }
    // For example, a layout without iv_simple_arrow reports
    // com.bratenex.app:id/iv_simple_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
