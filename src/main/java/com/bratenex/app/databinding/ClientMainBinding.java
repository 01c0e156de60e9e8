/*
 * Binds the client main screen layout. Its DrawerLayout root holds a toolbar, a TabLayout, frame
 * and container layouts, a NavigationView, logout, feedback, share and privacy policy buttons, and
 * a versionNumber TextView. inflate builds the tree and passes it to bind, which resolves eleven
 * children by id in field order and reuses the root itself as drawerLayout. A binding is returned
 * only when every lookup succeeds; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class ClientMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same DrawerLayout object is also published as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Toolbar clientToolbar;

  @NonNull
  public final LinearLayout container;

  /**
   * This is not a child view. bind sets it from a cast of the root, so it is always the same
   * object that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageButton feedbackButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button logout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageButton privacyPolicyButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final LinearLayout spacerToBottom;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView versionNumber;

  /**
   * The constructor is private, so instances come only from bind, after all eleven lookups have
   * returned non-null views.
   */
  private ClientMainBinding(@NonNull DrawerLayout rootView, @NonNull Toolbar clientToolbar,
      @NonNull LinearLayout container, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageButton feedbackButton, @NonNull FrameLayout frameLayout,
      @NonNull Button logout, @NonNull NavigationView navView,
      @NonNull ImageButton privacyPolicyButton, @NonNull ImageButton shareButton,
      @NonNull LinearLayout spacerToBottom, @NonNull TabLayout tabLayout,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.clientToolbar = clientToolbar;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.feedbackButton = feedbackButton;
    this.frameLayout = frameLayout;
    this.logout = logout;
    this.navView = navView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.shareButton = shareButton;
    this.spacerToBottom = spacerToBottom;
    this.tabLayout = tabLayout;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the root. The addView below does it instead, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the failed view. For example,
    // if nav_view is missing, id is R.id.nav_view at the break, and the message names nav_view
    // even if later views such as tabLayout are missing too.
    missingId: {
      id = R.id.clientToolbar;
      Toolbar clientToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clientToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The drawer layout is the root, so it is taken by a cast between the container and
      // feedbackButton lookups. A root of another type throws ClassCastException here instead of
      // the NullPointerException below.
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
      Button logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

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

      id = R.id.spacer_to_bottom;
      LinearLayout spacerToBottom = ViewBindings.findChildViewById(rootView, id);
      if (spacerToBottom == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument. It and drawerLayout end up as the
      // same view.
      return new ClientMainBinding((DrawerLayout) rootView, clientToolbar, container, drawerLayout,
          feedbackButton, frameLayout, logout, navView, privacyPolicyButton, shareButton,
          spacerToBottom, tabLayout, versionNumber);
    }
    // The message uses the full resource name of the failed id, so a missing versionNumber, for
    // example, yields a name ending in id/versionNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
