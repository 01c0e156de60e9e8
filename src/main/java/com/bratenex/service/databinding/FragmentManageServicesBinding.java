/*
 * Gives typed access to the views of the fragment_manage_services layout, whose NestedScrollView
 * root holds three buttons, a RecyclerView, an EditText and a LinearLayout. Both inflate overloads
 * end in bind. bind looks up each child by id and builds the object only when all six are present.
 * Otherwise it throws a NullPointerException that names the absent id. The constructor is private
 * and only bind calls it, so every field holds a non-null view once an instance exists.
 */
package com.bratenex.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.service.R;

public final class FragmentManageServicesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton btnAddService;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final MaterialButton btnRearrange;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final LinearLayout twoButtonsLayout;

  /**
   * Only bind calls this. The first and fifth arguments are the same NestedScrollView.
   */
  private FragmentManageServicesBinding(@NonNull NestedScrollView root,
      @NonNull MaterialButton btnAddService, @NonNull MaterialButton btnExport,
      @NonNull MaterialButton btnRearrange, @NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvServices, @NonNull EditText searchBox,
      @NonNull LinearLayout twoButtonsLayout) {
    this.root = root;
    this.btnAddService = btnAddService;
    this.btnExport = btnExport;
    this.btnRearrange = btnRearrange;
    this.rootView = rootView;
    this.rvServices = rvServices;
    this.searchBox = searchBox;
    this.twoButtonsLayout = twoButtonsLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than parent.
    // A non-null parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_manage_services, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent to call
      // addView on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageServicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A break out of this labeled block skips the return and falls to the error path, with id
    // still holding the lookup that failed. For example, if btn_export is absent, btnAddService
    // was already found, id is R.id.btn_export, and the message names that id. When several views
    // are absent, only the earliest one in this order is reported.
    missingId: {
      id = R.id.btn_add_service;
      MaterialButton btnAddService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddService == null) {
        break missingId;
      }

      id = R.id.btn_export;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_rearrange;
      MaterialButton btnRearrange = ViewBindings.findChildViewById(rootView, id);
      if (btnRearrange == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root of another type fails here with a ClassCastException instead of the
      // named-id error.
      NestedScrollView rootView_ = (NestedScrollView) rootView;

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.twoButtonsLayout;
      LinearLayout twoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoButtonsLayout == null) {
        break missingId;
      }

      return new FragmentManageServicesBinding((NestedScrollView) rootView, btnAddService,
          btnExport, btnRearrange, rootView_, rvServices, searchBox, twoButtonsLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
