/*
 * Binds the referral_faq_fragment layout, whose root is a NestedScrollView, and exposes its single
 * required child, the faq_container LinearLayout. inflate hands the new view to bind, which looks
 * up that one id and throws a NullPointerException naming it when it is absent.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

public final class ReferralFaqFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout faqContainer;

  private ReferralFaqFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout faqContainer) {
    this.rootView = rootView;
    this.faqContainer = faqContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the root. The root is attached separately when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.referral_faq_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralFaqFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_container;
      LinearLayout faqContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView.
      return new ReferralFaqFragmentBinding((NestedScrollView) rootView, faqContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
