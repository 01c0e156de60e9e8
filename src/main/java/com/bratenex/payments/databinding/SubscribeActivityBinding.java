/*
 * Binds the subscribe_activity layout. inflate creates the view tree under a RelativeLayout root,
 * attaches it only on request, and passes it to bind. bind finds six required children by id and
 * keeps them in public final fields. A layout lacking any of them makes bind throw rather than
 * return a partial binding, so the fields are never null once construction succeeds.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class SubscribeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final LinearLayout lLayout;

  @NonNull
  public final LinearLayout subscribeButtons;

  @NonNull
  public final TextView tPrivacyPolicy;

  @NonNull
  public final TextView tSubscribe;

  @NonNull
  public final TextView tTermsUse;

  private SubscribeActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton close,
      @NonNull LinearLayout lLayout, @NonNull LinearLayout subscribeButtons,
      @NonNull TextView tPrivacyPolicy, @NonNull TextView tSubscribe, @NonNull TextView tTermsUse) {
    this.rootView = rootView;
    this.close = close;
    this.lLayout = lLayout;
    this.subscribeButtons = subscribeButtons;
    this.tPrivacyPolicy = tPrivacyPolicy;
    this.tSubscribe = tSubscribe;
    this.tTermsUse = tTermsUse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned view hierarchy is detached; showing it is left to the caller,
    // for example by setting getRoot as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in a fixed order: close, lLayout, subscribeButtons, tPrivacyPolicy, tSubscribe,
    // tTermsUse. If both close and tTermsUse are missing, only close is reported, because the
    // first failed lookup breaks out and leaves its id in id.
    missingId: {
      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.lLayout;
      LinearLayout lLayout = ViewBindings.findChildViewById(rootView, id);
      if (lLayout == null) {
        break missingId;
      }

      id = R.id.subscribeButtons;
      LinearLayout subscribeButtons = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButtons == null) {
        break missingId;
      }

      id = R.id.tPrivacyPolicy;
      TextView tPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tSubscribe;
      TextView tSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tSubscribe == null) {
        break missingId;
      }

      id = R.id.tTermsUse;
      TextView tTermsUse = ViewBindings.findChildViewById(rootView, id);
      if (tTermsUse == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout.
      return new SubscribeActivityBinding((RelativeLayout) rootView, close, lLayout,
          subscribeButtons, tPrivacyPolicy, tSubscribe, tTermsUse);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
