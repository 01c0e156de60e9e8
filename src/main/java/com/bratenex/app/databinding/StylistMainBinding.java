/*
 * Holds typed references to the stylist main layout, whose root view is itself the drawer. inflate
 * always ends in bind, which checks the required children in a fixed order and throws on the first
 * one missing. logout, tabLayout and versionNumber are looked up without a check and stay null
 * when the inflated layout has no view with that id. Code that reads those three fields has to
 * handle null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.bratenex.app.R;

/**
 * Binding for stylist_main, whose root is the DrawerLayout: toolbar, tabs and content frame, and the
 * navigation drawer with its footer (logout, version, share, feedback, privacy policy).
 */
public final class StylistMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same object as rootView: the root is the drawer, so bind makes no child lookup for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton feedbackButton;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Null when the inflated layout lacks the logout id; bind does not require this view.
   */
  @Nullable
  public final Button logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageButton privacyPolicyButton;

  @NonNull
  public final ImageButton shareButton;

  @Nullable
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  public final TextView versionNumber;

  private StylistMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull ImageButton feedbackButton, @NonNull FrameLayout frameLayout, @Nullable Button logout, @NonNull NavigationView navView, @NonNull ImageButton privacyPolicyButton, @NonNull ImageButton shareButton, @Nullable TabLayout tabLayout, @NonNull Toolbar toolbar, @Nullable TextView versionNumber) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.feedbackButton = feedbackButton;
    this.frameLayout = frameLayout;
    this.logout = logout;
    this.navView = navView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StylistMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StylistMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so the parent's layout params apply while bind sees
    // the same root in both cases. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.stylist_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StylistMainBinding bind(@NonNull View rootView) {
    // Id of the current lookup. A break out of missingId leaves it set to the id that failed, and
    // the message then names that id.
    int id;
    missingId: {
      // Casts the root itself, so a root that is not a DrawerLayout throws ClassCastException here
      // before any child is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.feedbackButton;
      ImageButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.logout;
      // No null check: a missing logout view is passed on as null instead of ending the bind.
      Button logout = ViewBindings.findChildViewById(rootView, id);

      // The layout id is nav_view, while the field is navView.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      ImageButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Optional like logout, so tabLayout may be null in the returned binding.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      // Optional and the last lookup, so reaching the constructor means every required view was
      // found.
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);

      return new StylistMainBinding((DrawerLayout) rootView, drawerLayout, feedbackButton, frameLayout, logout, navView, privacyPolicyButton, shareButton, tabLayout, toolbar, versionNumber);
    }
    // Reached only through a break, with id naming the required view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
