/*
 * Wraps the view_holder_header_reports layout, whose ConstraintLayout root holds a divider View
 * and a reports_txt TextView. bind finds each child by id and throws a NullPointerException naming
 * the first missing one. It then returns a binding in which the root also appears as the public
 * parentview field.
 */
package com.bratenex.reports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.reports.R;

public final class ViewHolderHeaderReportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * This is the same object as rootView, not a separate child: bind assigns it from the cast root,
   * so changes made through it also affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentview;

  @NonNull
  public final TextView reportsTxt;

  private ViewHolderHeaderReportsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull ConstraintLayout parentview, @NonNull TextView reportsTxt) {
    this.rootView = rootView;
    this.divider = divider;
    this.parentview = parentview;
    this.reportsTxt = reportsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHeaderReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHeaderReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind receives the layout root; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_holder_header_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHeaderReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // parentview is taken from rootView itself rather than looked up among its children. The
      // cast throws ClassCastException if the root is not a ConstraintLayout, before reports_txt
      // is ever checked.
      ConstraintLayout parentview = (ConstraintLayout) rootView;

      id = R.id.reports_txt;
      TextView reportsTxt = ViewBindings.findChildViewById(rootView, id);
      if (reportsTxt == null) {
        break missingId;
      }

      // rootView and parentview are the same reference here, passed twice.
      return new ViewHolderHeaderReportsBinding((ConstraintLayout) rootView, divider, parentview, reportsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
