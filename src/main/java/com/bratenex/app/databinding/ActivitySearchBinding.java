/*
 * inflate builds activity_search, attaching it by hand when asked, and passes the root to bind.
 * bind looks up ten views, each followed by a null check, in the order errorAnim,
 * errorMessageTextView, loadingProgressBar, noStylistFound, professionTypeRv, retryLoadingButton,
 * searchRv, searchText, swipeRefreshLayout, toolbar. The first one missing ends the labelled
 * block, and its id becomes a resource name in a NullPointerException. Only when all ten are found
 * does the private constructor store them with the root cast to LinearLayout.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.bratenex.app.R;

/**
 * Binding for activity_search, the stylist search screen. Every child is required, or bind throws.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView errorAnim;

  @NonNull
  public final TextView errorMessageTextView;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView noStylistFound;

  @NonNull
  public final RecyclerView professionTypeRv;

  @NonNull
  public final MaterialButton retryLoadingButton;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: the only caller is bind, after all ten views have passed their null checks, so none
   * of these fields ends up null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView errorAnim, @NonNull TextView errorMessageTextView,
      @NonNull ProgressBar loadingProgressBar, @NonNull TextView noStylistFound,
      @NonNull RecyclerView professionTypeRv, @NonNull MaterialButton retryLoadingButton,
      @NonNull RecyclerView searchRv, @NonNull EditText searchText,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorAnim = errorAnim;
    this.errorMessageTextView = errorMessageTextView;
    this.loadingProgressBar = loadingProgressBar;
    this.noStylistFound = noStylistFound;
    this.professionTypeRv = professionTypeRv;
    this.retryLoadingButton = retryLoadingButton;
    this.searchRv = searchRv;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; because attaching is a separate step,
    // the view handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so at a break it still holds the id of the view that was
    // missing.
    int id;
    missingId: {
      // First check: if errorAnim and toolbar are both missing, only errorAnim is named.
      id = R.id.errorAnim;
      LottieAnimationView errorAnim = ViewBindings.findChildViewById(rootView, id);
      if (errorAnim == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.noStylistFound;
      TextView noStylistFound = ViewBindings.findChildViewById(rootView, id);
      if (noStylistFound == null) {
        break missingId;
      }

      id = R.id.professionTypeRv;
      RecyclerView professionTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (professionTypeRv == null) {
        break missingId;
      }

      id = R.id.retryLoadingButton;
      MaterialButton retryLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (retryLoadingButton == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root isn't a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, errorAnim, errorMessageTextView,
          loadingProgressBar, noStylistFound, professionTypeRv, retryLoadingButton, searchRv,
          searchText, swipeRefreshLayout, toolbar);
    }
    // getResourceName gives the name in package:type/entry form, so a missing search list is
    // reported with a name ending in id/searchRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
