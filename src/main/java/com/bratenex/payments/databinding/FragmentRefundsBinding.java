/*
 * Holds typed references to the views of the fragment_refunds layout. inflate builds the view tree
 * and passes its root to bind, which finds a divider, an explanation TextView and a RecyclerView
 * under that root and stores them in an immutable instance. A missing view makes bind throw rather
 * than return a partial binding.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class FragmentRefundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView refundsExplanation;

  @NonNull
  public final RecyclerView rvRefunds;

  private FragmentRefundsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView refundsExplanation, @NonNull RecyclerView rvRefunds) {
    this.rootView = rootView;
    this.divider = divider;
    this.refundsExplanation = refundsExplanation;
    this.rvRefunds = rvRefunds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refunds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view, so only the first absent one is
    // reported. If only rv_refunds is missing, the message names rv_refunds.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.refundsExplanation;
      TextView refundsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (refundsExplanation == null) {
        break missingId;
      }

      id = R.id.rv_refunds;
      RecyclerView rvRefunds = ViewBindings.findChildViewById(rootView, id);
      if (rvRefunds == null) {
        break missingId;
      }

      return new FragmentRefundsBinding((ConstraintLayout) rootView, divider, refundsExplanation,
          rvRefunds);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
