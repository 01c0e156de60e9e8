/*
 * Holds direct references to the views of one deposits menu row: a CardView root with name, fee
 * and status labels, a switch, and two arrow images inside three RelativeLayout containers.
 * Callers either call inflate, which builds the row layout and hands the new tree to bind, or call
 * bind on a tree they already have. bind looks up all nine child views by id in a fixed order and
 * builds the instance only when every lookup succeeds, so each public field is non-null once
 * construction returns.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * All fields are final and set only in the private constructor, so an instance keeps the views it
 * was bound to for its whole lifetime.
 */
public final class RvDepositsMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView fee;

  @NonNull
  public final ImageView ivSimpleArrow;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlArrowContainer;

  @NonNull
  public final RelativeLayout rlStateContainer;

  @NonNull
  public final RelativeLayout rlStatusContainer;

  @NonNull
  public final TextView status;

  @NonNull
  public final Switch swState;

  private RvDepositsMenuItemBinding(@NonNull CardView rootView, @NonNull ImageView arrow,
      @NonNull TextView fee, @NonNull ImageView ivSimpleArrow, @NonNull TextView name,
      @NonNull RelativeLayout rlArrowContainer, @NonNull RelativeLayout rlStateContainer,
      @NonNull RelativeLayout rlStatusContainer, @NonNull TextView status, @NonNull Switch swState) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.fee = fee;
    this.ivSimpleArrow = ivSimpleArrow;
    this.name = name;
    this.rlArrowContainer = rlArrowContainer;
    this.rlStateContainer = rlStateContainer;
    this.rlStatusContainer = rlStatusContainer;
    this.status = status;
    this.swState = swState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDepositsMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDepositsMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row itself rather than parent, which is the view
    // bind needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.rv_deposits_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDepositsMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the layout lacks sw_state, the first eight lookups succeed, id is left at
    // R.id.sw_state, and the break skips the constructor so the exception names that id.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      id = R.id.iv_simple_arrow;
      ImageView ivSimpleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSimpleArrow == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rl_arrow_container;
      RelativeLayout rlArrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlArrowContainer == null) {
        break missingId;
      }

      id = R.id.rl_state_container;
      RelativeLayout rlStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStateContainer == null) {
        break missingId;
      }

      id = R.id.rl_status_container;
      RelativeLayout rlStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusContainer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sw_state;
      Switch swState = ViewBindings.findChildViewById(rootView, id);
      if (swState == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a CardView, even though
      // every child id was found.
      return new RvDepositsMenuItemBinding((CardView) rootView, arrow, fee, ivSimpleArrow, name,
          rlArrowContainer, rlStateContainer, rlStatusContainer, status, swState);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
