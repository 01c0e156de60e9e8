/*
 * Holds typed references to the views of the fragment_stylist_visits_pager layout under a
 * LinearLayout root. Those views are a ViewPager with a PagerTabStrip, a ScrollView, a
 * LinearLayout list and a TextView. Both inflate overloads funnel into bind, which resolves the
 * five children in order. bind throws on the first id it cannot find, so a returned binding always
 * carries non-null views.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.bratenex.app.R;

/**
 * A view binding for FragmentStylistVisitsPagerBinding
 */
public final class FragmentStylistVisitsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lVisits;

  @NonNull
  public final TextView noVisits;

  @NonNull
  public final PagerTabStrip pagerTitleStrip;

  @NonNull
  public final ScrollView sVisits;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; only bind calls it, once all five children are found.
   */
  private FragmentStylistVisitsPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lVisits, @NonNull TextView noVisits,
      @NonNull PagerTabStrip pagerTitleStrip, @NonNull ScrollView sVisits,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.lVisits = lVisits;
    this.noVisits = noVisits;
    this.pagerTitleStrip = pagerTitleStrip;
    this.sVisits = sVisits;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent layout params and is not attached, so the caller adds it wherever it
   * is needed.
   */
  @NonNull
  public static FragmentStylistVisitsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistVisitsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the pager layout's root instead of the parent;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.fragment_stylist_visits_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistVisitsPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are missing: with both noVisits
    // and viewpager absent, the message names noVisits.
    missingId: {
      id = R.id.lVisits;
      LinearLayout lVisits = ViewBindings.findChildViewById(rootView, id);
      if (lVisits == null) {
        break missingId;
      }

      id = R.id.noVisits;
      TextView noVisits = ViewBindings.findChildViewById(rootView, id);
      if (noVisits == null) {
        break missingId;
      }

      // The layout id is pager_title_strip, and the found view is assigned as a PagerTabStrip, so
      // the layout's view must be of that type.
      id = R.id.pager_title_strip;
      PagerTabStrip pagerTitleStrip = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitleStrip == null) {
        break missingId;
      }

      id = R.id.sVisits;
      ScrollView sVisits = ViewBindings.findChildViewById(rootView, id);
      if (sVisits == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found; a root of another type
      // fails here with ClassCastException.
      return new FragmentStylistVisitsPagerBinding((LinearLayout) rootView, lVisits, noVisits,
          pagerTitleStrip, sVisits, viewpager);
    }
    // id still holds the value of the failed lookup, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
