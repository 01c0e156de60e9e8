/*
 * Binds the services home layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which looks up the category and services buttons, the currency spinner, the
 * price switch and the recycler view, then hands them to the private constructor. A binding is
 * built only after all five views are found, so every public field is non-null for the life of the
 * object.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentServicesHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the LinearLayout that roots the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button categoriesButton;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final Switch displayPricesSwitcher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button servicesButton;

  private FragmentServicesHomeBinding(@NonNull LinearLayout rootView,
      @NonNull Button categoriesButton, @NonNull Spinner currencySpinner,
      @NonNull Switch displayPricesSwitcher, @NonNull RecyclerView recyclerView,
      @NonNull Button servicesButton) {
    this.rootView = rootView;
    this.categoriesButton = categoriesButton;
    this.currencySpinner = currencySpinner;
    this.displayPricesSwitcher = displayPricesSwitcher;
    this.recyclerView = recyclerView;
    this.servicesButton = servicesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attaching is left until
    // later. With attach set to true the inflater would return the parent, and bind would search
    // the wrong view. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_services_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first view missing in this
    // order, and the message below reports that view.
    missingId: {
      id = R.id.categoriesButton;
      Button categoriesButton = ViewBindings.findChildViewById(rootView, id);
      if (categoriesButton == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.displayPricesSwitcher;
      Switch displayPricesSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (displayPricesSwitcher == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.servicesButton;
      Button servicesButton = ViewBindings.findChildViewById(rootView, id);
      if (servicesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new FragmentServicesHomeBinding((LinearLayout) rootView, categoriesButton,
          currencySpinner, displayPricesSwitcher, recyclerView, servicesButton);
    }
    // The message gives the full resource name, for example "Missing required view with ID:
    // com.bratenex.app:id/currency_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
