/*
 * Binds the deposit_fragment layout, rooted in a NestedScrollView, to three typed final fields.
 * The inflate methods create the layout and call bind, which requires deposit_info, subtitle and
 * title in that order and throws naming the first one absent.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;

public final class DepositFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView depositInfo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private DepositFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView depositInfo, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.depositInfo = depositInfo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DepositFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepositFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so a null parent with attachToParent true throws
    // NullPointerException. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.deposit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepositFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing deposit_info stops the search at once, so the message names it even if subtitle
    // and title are also absent.
    missingId: {
      id = R.id.deposit_info;
      CardView depositInfo = ViewBindings.findChildViewById(rootView, id);
      if (depositInfo == null) {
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

      // Cast only after all three lookups pass; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new DepositFragmentBinding((NestedScrollView) rootView, depositInfo, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
