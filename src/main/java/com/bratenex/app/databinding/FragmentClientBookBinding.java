/*
 * Binds the stylist-booking list layout to typed fields for its invite button, empty-state
 * placeholder and list. inflate loads the layout and calls bind, and bind returns an instance only
 * when all three views exist, throwing otherwise.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentClientBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button invite;

  @NonNull
  public final RelativeLayout noStylistPlaceholder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentClientBookBinding(@NonNull LinearLayout rootView, @NonNull Button invite,
      @NonNull RelativeLayout noStylistPlaceholder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.invite = invite;
    this.noStylistPlaceholder = noStylistPlaceholder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_client_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBookBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order, so if invite and recyclerView are both missing, the error names
    // invite.
    missingId: {
      id = R.id.invite;
      Button invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.no_stylist_placeholder;
      RelativeLayout noStylistPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noStylistPlaceholder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that isn't a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      return new FragmentClientBookBinding((LinearLayout) rootView, invite, noStylistPlaceholder,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
