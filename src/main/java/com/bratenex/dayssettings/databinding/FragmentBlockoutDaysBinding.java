/*
 * Binds the fragment_blockout_days layout to typed fields: a LinearLayout root with two TextViews,
 * a RecyclerView and a FloatingActionButton. Both inflate methods build the view tree and pass it
 * to bind. bind looks up each child by id and either returns a binding holding all four or throws,
 * naming the first id not found. Callers read the public fields instead of calling findViewById
 * themselves.
 */
package com.bratenex.dayssettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.dayssettings.R;

public final class FragmentBlockoutDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBlockedInfo;

  @NonNull
  public final TextView tvEmptyDays;

  @NonNull
  public final RecyclerView rvBlockedDays;

  @NonNull
  public final FloatingActionButton fabAddDays;

  private FragmentBlockoutDaysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBlockedInfo,
      @NonNull TextView tvEmptyDays,
      @NonNull RecyclerView rvBlockedDays,
      @NonNull FloatingActionButton fabAddDays) {
    this.rootView = rootView;
    this.tvBlockedInfo = tvBlockedInfo;
    this.tvEmptyDays = tvEmptyDays;
    this.rvBlockedDays = rvBlockedDays;
    this.fabAddDays = fabAddDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockoutDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockoutDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself, so parent only supplies LayoutParams; attaching
    // happens through addView below, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_blockout_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockoutDaysBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.tv_blocked_info;
      // ViewBindings.findChildViewById searches the children of rootView and everything below
      // them, not rootView itself, and returns null when nothing matches.
      TextView tvBlockedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty_days;
      TextView tvEmptyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDays == null) {
        break missingId;
      }

      id = R.id.rv_blocked_days;
      RecyclerView rvBlockedDays = ViewBindings.findChildViewById(rootView, id);
      if (rvBlockedDays == null) {
        break missingId;
      }

      id = R.id.fab_add_days;
      FloatingActionButton fabAddDays = ViewBindings.findChildViewById(rootView, id);
      if (fabAddDays == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails on this cast with
      // ClassCastException even when all four children were found.
      return new FragmentBlockoutDaysBinding((LinearLayout) rootView, tvBlockedInfo, tvEmptyDays, rvBlockedDays, fabAddDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
