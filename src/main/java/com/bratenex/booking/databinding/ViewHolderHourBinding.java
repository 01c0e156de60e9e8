/*
 * Binds an hour row layout: a LinearLayout root holding a CardView and a TextView. inflate creates
 * the tree from R.layout.view_holder_hour and delegates to bind. bind looks up the card first,
 * then the text, and builds the instance only when both are present, so the two public fields are
 * never null.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class ViewHolderHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView textView;

  /**
   * Private; reached only from bind once both views are found.
   */
  private ViewHolderHourBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching, so the root is built without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHourBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With the card missing, the break leaves id at R.id.cardView and textView is never searched;
    // with only the text missing, the message names R.id.textView.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewHolderHourBinding((LinearLayout) rootView, cardView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
