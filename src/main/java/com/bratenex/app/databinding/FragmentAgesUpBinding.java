/*
 * Provides typed access to the fragment_ages_up layout: a ScrollView root, an etAgesUp EditText
 * and a saveButton Button. bind looks up et_ages_up then save_button and stops at the first absent
 * one, throwing with its resource name; otherwise it returns the filled holder.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentAgesUpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names are the camel-cased ids, so this maps to R.id.et_ages_up and saveButton to
   * R.id.save_button.
   */
  @NonNull
  public final EditText etAgesUp;

  @NonNull
  public final Button saveButton;

  private FragmentAgesUpBinding(@NonNull ScrollView rootView, @NonNull EditText etAgesUp,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.etAgesUp = etAgesUp;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgesUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgesUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ages_up, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here; the one-argument
    // inflate avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgesUpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_ages_up;
      EditText etAgesUp = ViewBindings.findChildViewById(rootView, id);
      if (etAgesUp == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException at this cast.
      return new FragmentAgesUpBinding((ScrollView) rootView, etAgesUp, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
