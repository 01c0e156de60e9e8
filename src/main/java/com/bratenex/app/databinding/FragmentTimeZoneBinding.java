/*
 * Binds the fragment_time_zone layout, whose ScrollView root holds a save button and two spinners:
 * a plain Spinner and an AppCompatSpinner. Callers either inflate through this class or pass an
 * existing tree to bind. In both cases bind finds the three children in order. It then either
 * returns a fully populated binding or throws for the first absent id.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

/**
 * A view binding for FragmentTimeZoneBinding
 */
public final class FragmentTimeZoneBinding implements ViewBinding {
  /**
   * The root type is ScrollView, so getRoot returns a ScrollView and bind casts the passed view to
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Spinner spinnerCountries;

  /**
   * Typed as AppCompatSpinner while spinnerCountries is a plain Spinner; the lookup result is
   * assigned to this declared type, so the layout's view must be of a compatible class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinnerTimeZone;

  private FragmentTimeZoneBinding(@NonNull ScrollView rootView, @NonNull Button saveButton,
      @NonNull Spinner spinnerCountries, @NonNull AppCompatSpinner spinnerTimeZone) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.spinnerCountries = spinnerCountries;
    this.spinnerTimeZone = spinnerTimeZone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own ScrollView rather than the
    // parent; addView then attaches it when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_time_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only spinnerTimeZone is missing, the first two lookups pass, id is left at
    // R.id.spinnerTimeZone, and the exception names it.
    missingId: {
      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.spinnerCountries;
      Spinner spinnerCountries = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountries == null) {
        break missingId;
      }

      id = R.id.spinnerTimeZone;
      AppCompatSpinner spinnerTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeZone == null) {
        break missingId;
      }

      // Built only after all three children were found; the cast throws if the root is not a
      // ScrollView.
      return new FragmentTimeZoneBinding((ScrollView) rootView, saveButton, spinnerCountries,
          spinnerTimeZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
