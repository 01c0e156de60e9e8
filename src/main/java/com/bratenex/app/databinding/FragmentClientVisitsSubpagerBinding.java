/*
 * Binds the fragment_client_visits_subpager layout, whose root is a CoordinatorLayout, to typed
 * fields. inflate delegates to bind. bind finds four views by id, in order, and throws a
 * NullPointerException naming the first one missing. The parent field holds the root itself rather
 * than a looked-up child, so it and rootView refer to the same object.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bratenex.app.R;

public final class FragmentClientVisitsSubpagerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout noVisitsPlaceholder;

  /**
   * Same object as rootView, exposed publicly under this name; bind fills it from the root cast,
   * not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; every instance comes from bind with all lookups already checked against null.
   */
  private FragmentClientVisitsSubpagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout noVisitsPlaceholder,
      @NonNull CoordinatorLayout parent, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.noVisitsPlaceholder = noVisitsPlaceholder;
    this.parent = parent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays unattached and its layout_ attributes are not turned
   * into layout params.
   */
  @NonNull
  public static FragmentClientVisitsSubpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientVisitsSubpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root, not parent, for bind to use; addView
    // attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_client_visits_subpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientVisitsSubpagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the return and reaches the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.no_visits_placeholder;
      RelativeLayout noVisitsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noVisitsPlaceholder == null) {
        break missingId;
      }

      // The root itself needs no lookup and sets no id. A root of another type fails this cast
      // with ClassCastException, not the missing-view error below.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as parent.
      return new FragmentClientVisitsSubpagerBinding((CoordinatorLayout) rootView, loadingBar,
          noVisitsPlaceholder, parent, tabLayout, viewPager);
    }
    // Turns the recorded id into its full resource name for the message, for example
    // com.bratenex.app:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
