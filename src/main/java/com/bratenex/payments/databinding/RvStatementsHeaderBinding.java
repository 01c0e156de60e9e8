/*
 * Binds the rv_statements_header layout, a CardView root with two TextViews, tvMail and tvYear.
 * Inflation goes through bind, which treats the root as cvYearStatements and finds the two text
 * views by id, so cvYearStatements and getRoot() are the same object.
 */
package com.bratenex.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.payments.R;

public final class RvStatementsHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvYearStatements;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvYear;

  private RvStatementsHeaderBinding(@NonNull CardView rootView,
      @NonNull CardView cvYearStatements, @NonNull TextView tvMail, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cvYearStatements = cvYearStatements;
    this.tvMail = tvMail;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStatementsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStatementsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, so the
    // returned root is the card itself and not the parent. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_statements_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStatementsHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view message. The labelled break can only
      // happen after id is assigned below.
      CardView cvYearStatements = (CardView) rootView;

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      // If tv_mail is present but tv_year is not, id ends as R.id.tv_year and the exception names
      // it.
      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new RvStatementsHeaderBinding((CardView) rootView, cvYearStatements, tvMail, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
