/*
 * Binds the fragment_myservices layout, a NestedScrollView root with sixteen required descendants:
 * three ConstraintLayout Groups, four divider views, two arrow images, a SwitchCompat and six
 * TextViews. Each inflate overload creates the view tree and hands it to bind. bind fetches the
 * sixteen views in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names its id. If all are found, it passes them to the private
 * constructor. Only bind reaches that constructor, so each public field stays non-null for the
 * life of the object.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.service.R;

public final class FragmentMyservicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final Group categoriesGroup;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final Group groupCurrency;

  @NonNull
  public final ImageView icArrowCategories;

  @NonNull
  public final ImageView icArrowService;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Group servicesGroup;

  @NonNull
  public final SwitchCompat switchDisplayPrices;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvManageCategories;

  @NonNull
  public final TextView tvManageCategoriesSub;

  @NonNull
  public final TextView tvManageServices;

  @NonNull
  public final TextView tvManageServicesSub;

  @NonNull
  public final TextView tvSelectCurrency;

  /**
   * The first and tenth arguments are the same NestedScrollView. The remaining arguments follow
   * the order in which bind resolves them.
   */
  private FragmentMyservicesBinding(@NonNull NestedScrollView root, @NonNull Group categoriesGroup,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull Group groupCurrency, @NonNull ImageView icArrowCategories,
      @NonNull ImageView icArrowService, @NonNull NestedScrollView rootView,
      @NonNull Group servicesGroup, @NonNull SwitchCompat switchDisplayPrices,
      @NonNull TextView tvCurrency, @NonNull TextView tvManageCategories,
      @NonNull TextView tvManageCategoriesSub, @NonNull TextView tvManageServices,
      @NonNull TextView tvManageServicesSub, @NonNull TextView tvSelectCurrency) {
    this.root = root;
    this.categoriesGroup = categoriesGroup;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.groupCurrency = groupCurrency;
    this.icArrowCategories = icArrowCategories;
    this.icArrowService = icArrowService;
    this.rootView = rootView;
    this.servicesGroup = servicesGroup;
    this.switchDisplayPrices = switchDisplayPrices;
    this.tvCurrency = tvCurrency;
    this.tvManageCategories = tvManageCategories;
    this.tvManageCategoriesSub = tvManageCategoriesSub;
    this.tvManageServices = tvManageServices;
    this.tvManageServicesSub = tvManageServicesSub;
    this.tvSelectCurrency = tvSelectCurrency;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters generated from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself, which is
    // what bind expects. Attaching to parent, when asked for, happens separately just below.
    View root = inflater.inflate(R.layout.fragment_myservices, parent, false);
    if (attachToParent) {
      // This path calls addView on parent, so attachToParent set to true must come with a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyservicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Every null check breaks out of this block with id left at the lookup that failed. For
    // example, if divider1 to divider3 are found but divider4 is absent, id is R.id.divider4 when
    // the break happens, and the later lookups never run.
    missingId: {
      id = R.id.categories_group;
      // findChildViewById returns its result through an unchecked generic cast, so a view with
      // this id but a different class fails with a ClassCastException at this assignment rather
      // than reaching the null check.
      Group categoriesGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesGroup == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.group_currency;
      Group groupCurrency = ViewBindings.findChildViewById(rootView, id);
      if (groupCurrency == null) {
        break missingId;
      }

      id = R.id.ic_arrow_categories;
      ImageView icArrowCategories = ViewBindings.findChildViewById(rootView, id);
      if (icArrowCategories == null) {
        break missingId;
      }

      id = R.id.ic_arrow_service;
      ImageView icArrowService = ViewBindings.findChildViewById(rootView, id);
      if (icArrowService == null) {
        break missingId;
      }

      // The root is taken by cast because the child lookup only searches descendants. This step
      // does not change id, so a wrong root type surfaces as a ClassCastException, not the
      // named-id error.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.services_group;
      Group servicesGroup = ViewBindings.findChildViewById(rootView, id);
      if (servicesGroup == null) {
        break missingId;
      }

      id = R.id.switch_display_prices;
      // The SwitchCompat and Group fields rely on the layout declaring those exact classes for
      // these ids. A plain Switch or other view here fails the assignment's cast.
      SwitchCompat switchDisplayPrices = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayPrices == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_manage_categories;
      TextView tvManageCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCategories == null) {
        break missingId;
      }

      id = R.id.tv_manage_categories_sub;
      TextView tvManageCategoriesSub = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCategoriesSub == null) {
        break missingId;
      }

      id = R.id.tv_manage_services;
      TextView tvManageServices = ViewBindings.findChildViewById(rootView, id);
      if (tvManageServices == null) {
        break missingId;
      }

      id = R.id.tv_manage_services_sub;
      TextView tvManageServicesSub = ViewBindings.findChildViewById(rootView, id);
      if (tvManageServicesSub == null) {
        break missingId;
      }

      id = R.id.tv_select_currency;
      TextView tvSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCurrency == null) {
        break missingId;
      }

      // The root is cast a second time for the root argument, so root and rootView hold the
      // identical object.
      return new FragmentMyservicesBinding((NestedScrollView) rootView, categoriesGroup, divider1,
          divider2, divider3, divider4, groupCurrency, icArrowCategories, icArrowService, rootView_,
          servicesGroup, switchDisplayPrices, tvCurrency, tvManageCategories, tvManageCategoriesSub,
          tvManageServices, tvManageServicesSub, tvSelectCurrency);
    }
    // This runs only after a break, since a completed block returns above. The resource name gives
    // the message a readable package:type/entry form instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
