/*
 * Binds the hair health screen's header, header background image, empty-state placeholder and
 * ViewPager to typed fields. Callers go through inflate, which loads the layout and passes it to
 * bind, or call bind on an existing view. bind checks all four views and throws on the first
 * absent one, so a returned binding never has a missing view.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bratenex.app.R;

public final class FragmentClientHairHealthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView navheaderbackground;

  @NonNull
  public final RelativeLayout noHairHealthPlaceholder;

  @NonNull
  public final ViewPager viewpager;

  private FragmentClientHairHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull ImageView navheaderbackground,
      @NonNull RelativeLayout noHairHealthPlaceholder, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.header = header;
    this.navheaderbackground = navheaderbackground;
    this.noHairHealthPlaceholder = noHairHealthPlaceholder;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientHairHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientHairHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; when it is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_client_hair_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientHairHealthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Order matters only for the error: if header and viewpager are both missing, header is the
    // one reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navheaderbackground;
      ImageView navheaderbackground = ViewBindings.findChildViewById(rootView, id);
      if (navheaderbackground == null) {
        break missingId;
      }

      id = R.id.no_hair_health_placeholder;
      RelativeLayout noHairHealthPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (noHairHealthPlaceholder == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout fails here with ClassCastException rather than the
      // missing-view exception.
      return new FragmentClientHairHealthBinding((RelativeLayout) rootView, header,
          navheaderbackground, noHairHealthPlaceholder, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces at bind time as an unchecked NullPointerException that carries
    // the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
