/*
 * Holds typed references to the hair-and-scalp health screen's views: two check boxes, a header
 * container and its text, a fallback text view and four summary text views. inflate loads the
 * layout without attaching it, optionally adds it to the parent, then calls bind. bind resolves
 * the nine children in a fixed order and either builds the binding or throws, naming the first
 * absent view. Nothing here sets view content; callers fill the fields after binding.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentClientHairAndScalpHealthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cHairCondition;

  @NonNull
  public final CheckBox cScalpCondition;

  @NonNull
  public final TextView hName;

  @NonNull
  public final RelativeLayout headerI;

  @NonNull
  public final TextView noSlide;

  @NonNull
  public final TextView sColorTreatment;

  @NonNull
  public final TextView sHairCondition;

  @NonNull
  public final TextView sPorosity;

  @NonNull
  public final TextView sScalpCondition;

  /**
   * Private: only bind calls it, after each argument has passed its null check, so all ten fields
   * stay non-null for the object's lifetime.
   */
  private FragmentClientHairAndScalpHealthBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cHairCondition, @NonNull CheckBox cScalpCondition, @NonNull TextView hName,
      @NonNull RelativeLayout headerI, @NonNull TextView noSlide,
      @NonNull TextView sColorTreatment, @NonNull TextView sHairCondition,
      @NonNull TextView sPorosity, @NonNull TextView sScalpCondition) {
    this.rootView = rootView;
    this.cHairCondition = cHairCondition;
    this.cScalpCondition = cScalpCondition;
    this.hName = hName;
    this.headerI = headerI;
    this.noSlide = noSlide;
    this.sColorTreatment = sColorTreatment;
    this.sHairCondition = sHairCondition;
    this.sPorosity = sPorosity;
    this.sScalpCondition = sScalpCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentClientHairAndScalpHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new view has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientHairAndScalpHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_client_hair_and_scalp_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientHairAndScalpHealthBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // Each failed lookup leaves id set to that view's ID before breaking; the code after the block
    // relies on this to build the message.
    missingId: {
      id = R.id.cHairCondition;
      CheckBox cHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (cHairCondition == null) {
        break missingId;
      }

      id = R.id.cScalpCondition;
      CheckBox cScalpCondition = ViewBindings.findChildViewById(rootView, id);
      if (cScalpCondition == null) {
        break missingId;
      }

      id = R.id.hName;
      TextView hName = ViewBindings.findChildViewById(rootView, id);
      if (hName == null) {
        break missingId;
      }

      id = R.id.headerI;
      // headerI is a RelativeLayout found inside the root; it is a different view from the root
      // itself.
      RelativeLayout headerI = ViewBindings.findChildViewById(rootView, id);
      if (headerI == null) {
        break missingId;
      }

      id = R.id.noSlide;
      TextView noSlide = ViewBindings.findChildViewById(rootView, id);
      if (noSlide == null) {
        break missingId;
      }

      id = R.id.sColorTreatment;
      TextView sColorTreatment = ViewBindings.findChildViewById(rootView, id);
      if (sColorTreatment == null) {
        break missingId;
      }

      id = R.id.sHairCondition;
      TextView sHairCondition = ViewBindings.findChildViewById(rootView, id);
      if (sHairCondition == null) {
        break missingId;
      }

      id = R.id.sPorosity;
      TextView sPorosity = ViewBindings.findChildViewById(rootView, id);
      if (sPorosity == null) {
        break missingId;
      }

      id = R.id.sScalpCondition;
      TextView sScalpCondition = ViewBindings.findChildViewById(rootView, id);
      if (sScalpCondition == null) {
        break missingId;
      }

      // Reached only once all nine lookups returned non-null.
      return new FragmentClientHairAndScalpHealthBinding((RelativeLayout) rootView, cHairCondition,
          cScalpCondition, hName, headerI, noSlide, sColorTreatment, sHairCondition, sPorosity,
          sScalpCondition);
    }
    // Example: with only sPorosity missing, the first seven lookups pass, id is R.id.sPorosity at
    // the break, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
