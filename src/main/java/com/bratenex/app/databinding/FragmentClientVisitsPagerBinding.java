/*
 * Binds the views of the fragment_client_visits_pager layout to typed fields. Both inflate
 * overloads inflate the layout without attaching through the inflater, then call bind. bind finds
 * nine views below the root in a fixed order. If all are found, it builds the binding through the
 * private constructor. The first missing one jumps out of a labeled block to a
 * NullPointerException that carries that view's resource name, so callers never see a half-filled
 * binding.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratenex.app.R;

public final class FragmentClientVisitsPagerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts it to RelativeLayout, so a layout whose
   * root is another type fails with ClassCastException before any field is stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backArrow;

  @NonNull
  public final TextView hName;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ConstraintLayout headerI;

  @NonNull
  public final ImageView navheaderbackground;

  @NonNull
  public final ImageButton nextArrow;

  @NonNull
  public final TextView noSlide;

  @NonNull
  public final RelativeLayout noVisitsPlaceholder;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this private constructor, and only after all nine lookups succeeded, so every
   * public field is non-null for the binding's lifetime.
   */
  private FragmentClientVisitsPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backArrow, @NonNull TextView hName, @NonNull RelativeLayout header,
      @NonNull ConstraintLayout headerI, @NonNull ImageView navheaderbackground,
      @NonNull ImageButton nextArrow, @NonNull TextView noSlide,
      @NonNull RelativeLayout noVisitsPlaceholder, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.hName = hName;
    this.header = header;
    this.headerI = headerI;
    this.navheaderbackground = navheaderbackground;
    this.nextArrow = nextArrow;
    this.noSlide = noSlide;
    this.noVisitsPlaceholder = noVisitsPlaceholder;
    this.viewPager = viewPager;
  }

  /**
   * Returns RelativeLayout rather than View, so callers can use layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root's layout_ attributes get no
   * parent layout params.
   */
  @NonNull
  public static FragmentClientVisitsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientVisitsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because the inflater would otherwise return parent, and bind
    // needs the layout's own root; attaching is done by addView just below.
    View root = inflater.inflate(R.layout.fragment_client_visits_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientVisitsPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor call and reaching the
    // throw.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent:
      // the earliest one in this list wins.
      id = R.id.backArrow;
      ImageButton backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.hName;
      TextView hName = ViewBindings.findChildViewById(rootView, id);
      if (hName == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerI;
      ConstraintLayout headerI = ViewBindings.findChildViewById(rootView, id);
      if (headerI == null) {
        break missingId;
      }

      id = R.id.navheaderbackground;
      ImageView navheaderbackground = ViewBindings.findChildViewById(rootView, id);
      if (navheaderbackground == null) {
        break missingId;
      }

      id = R.id.nextArrow;
      ImageButton nextArrow = ViewBindings.findChildViewById(rootView, id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.noSlide;
      TextView noSlide = ViewBindings.findChildViewById(rootView, id);
      if (noSlide == null) {
        break missingId;
      }

      // Field noVisitsPlaceholder maps to the underscored id no_visits_placeholder, and that id
      // form is what the error names.
      id = R.id.no_visits_placeholder;
      RelativeLayout noVisitsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noVisitsPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups have produced views.
      return new FragmentClientVisitsPagerBinding((RelativeLayout) rootView, backArrow, hName,
          header, headerI, navheaderbackground, nextArrow, noSlide, noVisitsPlaceholder, viewPager);
    }
    // For example, a layout lacking noSlide reports com.bratenex.app:id/noSlide.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name found by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
