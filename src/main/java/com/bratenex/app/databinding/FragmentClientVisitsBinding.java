/*
 * Wraps an inflated fragment_client_visits layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads end in bind. bind looks up seven views
 * below the root in a fixed order and hands them, with the root, to the private constructor. The
 * first lookup that finds nothing stops the search and raises a NullPointerException naming that
 * id, so no binding is built with a null field.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentClientVisitsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot. bind casts the root view to
   * LinearLayout, so a layout with another root type fails with ClassCastException, not the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hServices;

  @NonNull
  public final ImageView iPictureAfter1;

  @NonNull
  public final ImageView iPictureAfter2;

  @NonNull
  public final ImageView iPictureBefore1;

  @NonNull
  public final ImageView iPictureBefore2;

  @NonNull
  public final LinearLayout lServices;

  @NonNull
  public final TextView tvAppointmentDetails;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check first.
   */
  private FragmentClientVisitsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hServices, @NonNull ImageView iPictureAfter1,
      @NonNull ImageView iPictureAfter2, @NonNull ImageView iPictureBefore1,
      @NonNull ImageView iPictureBefore2, @NonNull LinearLayout lServices,
      @NonNull TextView tvAppointmentDetails) {
    this.rootView = rootView;
    this.hServices = hServices;
    this.iPictureAfter1 = iPictureAfter1;
    this.iPictureAfter2 = iPictureAfter2;
    this.iPictureBefore1 = iPictureBefore1;
    this.iPictureBefore2 = iPictureBefore2;
    this.lServices = lServices;
    this.tvAppointmentDetails = tvAppointmentDetails;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no parent to build layout params
   * from, and the view is left unattached.
   */
  @NonNull
  public static FragmentClientVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, because attaching there would make it return parent
    // instead of the new root. The parent still supplies layout params, and addView attaches the
    // root afterwards.
    View root = inflater.inflate(R.layout.fragment_client_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientVisitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw below, with
    // id still naming the failed lookup.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.hServices;
      HorizontalScrollView hServices = ViewBindings.findChildViewById(rootView, id);
      if (hServices == null) {
        break missingId;
      }

      id = R.id.iPictureAfter1;
      ImageView iPictureAfter1 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureAfter1 == null) {
        break missingId;
      }

      id = R.id.iPictureAfter2;
      ImageView iPictureAfter2 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureAfter2 == null) {
        break missingId;
      }

      id = R.id.iPictureBefore1;
      ImageView iPictureBefore1 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureBefore1 == null) {
        break missingId;
      }

      id = R.id.iPictureBefore2;
      ImageView iPictureBefore2 = ViewBindings.findChildViewById(rootView, id);
      if (iPictureBefore2 == null) {
        break missingId;
      }

      id = R.id.lServices;
      LinearLayout lServices = ViewBindings.findChildViewById(rootView, id);
      if (lServices == null) {
        break missingId;
      }

      // The field is camel case while the resource id uses underscores; the error message shows
      // the id form, tv_appointment_details.
      id = R.id.tv_appointment_details;
      TextView tvAppointmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointmentDetails == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentClientVisitsBinding((LinearLayout) rootView, hServices, iPictureAfter1,
          iPictureAfter2, iPictureBefore1, iPictureBefore2, lServices, tvAppointmentDetails);
    }
    // id holds the failed lookup, reported as, for example,
    // com.bratenex.app:id/iPictureAfter2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
