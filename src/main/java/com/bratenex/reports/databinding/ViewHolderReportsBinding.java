/*
 * Binds the view_holder_reports layout, a LinearLayout root holding a divider View and a
 * reports_txt TextView. inflate builds the tree and bind resolves the two ids in order. The search
 * stops at the first absent id with a NullPointerException that names it, and the binding is
 * created only once both views are present.
 */
package com.bratenex.reports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.reports.R;

public final class ViewHolderReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView reportsTxt;

  private ViewHolderReportsBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull TextView reportsTxt) {
    this.rootView = rootView;
    this.divider = divider;
    this.reportsTxt = reportsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the layout root. When
    // attachToParent is true the root is added by hand, and a null parent then throws.
    View root = inflater.inflate(R.layout.view_holder_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reports_txt;
      TextView reportsTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportsTxt == null) {
        break missingId;
      }

      // Unlike the header binding, the root here is a LinearLayout and is not exposed as a
      // separate field. The cast throws ClassCastException if the layout's root is of another
      // type.
      return new ViewHolderReportsBinding((LinearLayout) rootView, divider, reportsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
