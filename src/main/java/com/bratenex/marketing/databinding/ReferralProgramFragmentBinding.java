/*
 * Binds the referral_program_fragment layout into eleven typed public fields plus a private
 * NestedScrollView root returned by getRoot. Both inflate overloads end in bind. bind searches the
 * root's children for each id in a fixed order, stops at the first one not found and throws a
 * NullPointerException carrying that id's resource name. The root is cast and the binding built
 * only when every lookup succeeds, so a returned instance never holds a null field.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.marketing.R;

public final class ReferralProgramFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final TextView link;

  @NonNull
  public final ConstraintLayout refContainer;

  @NonNull
  public final TextView refTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvPayouts;

  @NonNull
  public final TextView tvReferredUsers;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ReferralProgramFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnShare, @NonNull TextView link,
      @NonNull ConstraintLayout refContainer, @NonNull TextView refTitle,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvFaq,
      @NonNull TextView tvPayouts, @NonNull TextView tvReferredUsers, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.link = link;
    this.refContainer = refContainer;
    this.refTitle = refTitle;
    this.subtitle = subtitle;
    this.title = title;
    this.tvFaq = tvFaq;
    this.tvPayouts = tvPayouts;
    this.tvReferredUsers = tvReferredUsers;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralProgramFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no layout params from any container
    // until one is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralProgramFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. Passing the parent still lets it
    // build layout params, and the manual addView below keeps the return value the root instead of
    // the parent. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.referral_program_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralProgramFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw. For example, if tv_faq is missing,
    // the seven lookups from btn_copy through title succeed, id becomes R.id.tv_faq, the search
    // returns null, and the error names tv_faq rather than any later missing view.
    missingId: {
      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.ref_container;
      ConstraintLayout refContainer = ViewBindings.findChildViewById(rootView, id);
      if (refContainer == null) {
        break missingId;
      }

      // ReferralItemBinding also uses this id; each binding searches only under its own root, so
      // the two lookups do not clash.
      id = R.id.ref_title;
      TextView refTitle = ViewBindings.findChildViewById(rootView, id);
      if (refTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_payouts;
      TextView tvPayouts = ViewBindings.findChildViewById(rootView, id);
      if (tvPayouts == null) {
        break missingId;
      }

      id = R.id.tv_referred_users;
      TextView tvReferredUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvReferredUsers == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of the wrong type raises ClassCastException
      // only once every child has been found.
      return new ReferralProgramFragmentBinding((NestedScrollView) rootView, btnCopy, btnShare,
          link, refContainer, refTitle, subtitle, title, tvFaq, tvPayouts, tvReferredUsers,
          tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
