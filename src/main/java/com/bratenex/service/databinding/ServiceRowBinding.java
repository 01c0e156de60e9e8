/*
 * Binds the service_row layout, whose MaterialCardView root holds a LinearLayout, two
 * ConstraintLayouts, an ImageButton, two ImageViews, a nested RecyclerView, a SwitchCompat and
 * five TextViews. Both inflate overloads go through bind. bind resolves the thirteen ids in order
 * and either constructs the binding or throws a NullPointerException naming the first id not
 * found. The root is exposed twice: as the private rootView returned by getRoot, and as the public
 * cardView, which is the same object.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bratenex.service.R;

public final class ServiceRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as TextView, so the view with id btn_edit may be any TextView subclass, and only
   * TextView members are reachable through this field.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final LinearLayout cardContentView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivService;

  /**
   * A RecyclerView nested inside the row. This binding only holds the reference and sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final ConstraintLayout serviceDetail;

  @NonNull
  public final SwitchCompat swServiceEnable;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceAndDuration;

  @NonNull
  public final TextView tvRestrictionDays;

  @NonNull
  public final TextView tvServiceDescription;

  /**
   * The first and fourth arguments are the same MaterialCardView. Only bind calls this, after
   * every lookup has returned non-null.
   */
  private ServiceRowBinding(@NonNull MaterialCardView rootView, @NonNull TextView btnEdit,
      @NonNull LinearLayout cardContentView, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton deleteBtn,
      @NonNull ImageView ivDrag, @NonNull ImageView ivService, @NonNull RecyclerView rvColors,
      @NonNull ConstraintLayout serviceDetail, @NonNull SwitchCompat swServiceEnable,
      @NonNull TextView tvName, @NonNull TextView tvPriceAndDuration,
      @NonNull TextView tvRestrictionDays, @NonNull TextView tvServiceDescription) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardContentView = cardContentView;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.deleteBtn = deleteBtn;
    this.ivDrag = ivDrag;
    this.ivService = ivService;
    this.rvColors = rvColors;
    this.serviceDetail = serviceDetail;
    this.swServiceEnable = swServiceEnable;
    this.tvName = tvName;
    this.tvPriceAndDuration = tvPriceAndDuration;
    this.tvRestrictionDays = tvRestrictionDays;
    this.tvServiceDescription = tvServiceDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card root instead of parent, so bind receives
    // the row itself. Any requested attach happens separately below.
    View root = inflater.inflate(R.layout.service_row, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each failed check breaks here with id holding that lookup's id. For example, if only
    // tv_restriction_days is absent, the first eleven lookups succeed, id becomes
    // R.id.tv_restriction_days, tv_service_description is never looked up, and the message ends
    // with the resource name for tv_restriction_days.
    missingId: {
      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.card_content_view;
      LinearLayout cardContentView = ViewBindings.findChildViewById(rootView, id);
      if (cardContentView == null) {
        break missingId;
      }

      // The card is the root itself, which the descendant-only lookup cannot return, so it is cast
      // instead. id is not updated here, so a non-card root throws a ClassCastException instead of
      // the named-id error.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      // The result is cast to ImageButton at this assignment. A view with this id of an unrelated
      // class throws a ClassCastException before the null check can run.
      ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.service_detail;
      ConstraintLayout serviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetail == null) {
        break missingId;
      }

      id = R.id.sw_service_enable;
      SwitchCompat swServiceEnable = ViewBindings.findChildViewById(rootView, id);
      if (swServiceEnable == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price_and_duration;
      TextView tvPriceAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAndDuration == null) {
        break missingId;
      }

      id = R.id.tv_restriction_days;
      TextView tvRestrictionDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionDays == null) {
        break missingId;
      }

      id = R.id.tv_service_description;
      TextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDescription == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, matching the cardView taken earlier, so
      // both fields name the same card.
      return new ServiceRowBinding((MaterialCardView) rootView, btnEdit, cardContentView, cardView,
          constraintLayout, deleteBtn, ivDrag, ivService, rvColors, serviceDetail, swServiceEnable,
          tvName, tvPriceAndDuration, tvRestrictionDays, tvServiceDescription);
    }
    // This is reached only through a break. It converts the last attempted id into its
    // package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
