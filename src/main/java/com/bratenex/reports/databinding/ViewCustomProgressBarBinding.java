/*
 * Holds typed references to the view_custom_progress_bar layout, a LinearLayout root with a
 * ProgressBar and a TextView label. inflate creates the tree and hands it to bind. bind looks up
 * both children and throws a NullPointerException naming the first id it cannot find; only when
 * both exist does it build the binding.
 */
package com.bratenex.reports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.reports.R;

public final class ViewCustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvLabel;

  private ViewCustomProgressBarBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressbar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout parameters match that container, and never lets the inflater
    // attach, so the returned view is the layout root that bind expects. When attachToParent is
    // true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds whichever of progressbar or tv_label was not found, so the
    // message names exactly that one.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new ViewCustomProgressBarBinding((LinearLayout) rootView, progressbar, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
