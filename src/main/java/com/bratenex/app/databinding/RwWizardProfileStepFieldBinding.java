/*
 * Wraps the inflated rw_wizard_profile_step_field layout: a LinearLayout root holding one
 * WizardFieldCustomView under the id custom_field. Either inflate overload leads to bind, which
 * looks that child up. Callers then reach the custom view through customField and the root through
 * getRoot.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;
import com.bratenex.app.common.customviews.WizardFieldCustomView;

public final class RwWizardProfileStepFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WizardFieldCustomView customField;

  private RwWizardProfileStepFieldBinding(@NonNull LinearLayout rootView,
      @NonNull WizardFieldCustomView customField) {
    this.rootView = rootView;
    this.customField = customField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RwWizardProfileStepFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RwWizardProfileStepFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    int layoutRes = R.layout.rw_wizard_profile_step_field;
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by hand below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(layoutRes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RwWizardProfileStepFieldBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return with id still holding the
    // missing view's id. The lines after the block turn that id into a readable resource name for
    // the exception.
    missingId:
    {
      id = R.id.custom_field;
      WizardFieldCustomView customField = ViewBindings.findChildViewById(rootView, id);
      if (customField == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new RwWizardProfileStepFieldBinding((LinearLayout) rootView, customField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
