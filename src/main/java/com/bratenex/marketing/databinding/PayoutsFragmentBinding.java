/*
 * Binds the payouts screen's layout, a progress bar, a RecyclerView and an empty-state text, to
 * typed fields. The inflate overloads inflate the layout and pass its root to bind. bind requires
 * all three child views and throws with the resource name of the first one it cannot find.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

/** View binding for the payouts_fragment layout, with a [ConstraintLayout] root. */
public final class PayoutsFragmentBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView referralRv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every instance comes from bind with all three views already found.
   */
  private PayoutsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView referralRv,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.referralRv = referralRv;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, and parent only provides layout
    // params until the addView below. That call requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.payouts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order progressBar, referral_rv, tv_empty, and id is set before each. For
    // example, a missing tv_empty leaves R.id.tv_empty here for the message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.referral_rv;
      RecyclerView referralRv = ViewBindings.findChildViewById(rootView, id);
      if (referralRv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new PayoutsFragmentBinding((ConstraintLayout) rootView, progressBar, referralRv,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
