/*
 * Binds the referral_item layout, rooted in a LinearLayout, to three TextView fields. inflate
 * produces the view and hands it to bind. bind looks up ref_header, ref_subtitle and ref_title in
 * that order and returns the binding only when all three exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

public final class ReferralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refHeader;

  @NonNull
  public final TextView refSubtitle;

  @NonNull
  public final TextView refTitle;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private ReferralItemBinding(@NonNull LinearLayout rootView, @NonNull TextView refHeader,
      @NonNull TextView refSubtitle, @NonNull TextView refTitle) {
    this.rootView = rootView;
    this.refHeader = refHeader;
    this.refSubtitle = refSubtitle;
    this.refTitle = refTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, provides layout params even though attachToRoot is false. Attaching
    // happens below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.referral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves it naming the lookup that failed; if only
      // ref_title is absent, the first two lookups succeed and the message names ref_title.
      id = R.id.ref_header;
      TextView refHeader = ViewBindings.findChildViewById(rootView, id);
      if (refHeader == null) {
        break missingId;
      }

      id = R.id.ref_subtitle;
      TextView refSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (refSubtitle == null) {
        break missingId;
      }

      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      return new ReferralItemBinding((LinearLayout) rootView, refHeader, refSubtitle, refTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
