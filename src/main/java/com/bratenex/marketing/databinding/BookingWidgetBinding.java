/*
 * Holds typed references to the views of the booking_widget layout, so callers read fields instead
 * of looking views up by ID. Either inflate overload creates the layout and hands its root to
 * bind, or a caller can pass an already inflated root to bind directly. bind looks up nine
 * required child views in a fixed order. It builds the binding only once every lookup succeeds;
 * the first missing view ends the lookups and raises an exception that names it.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.marketing.R;

/** View binding for the booking_widget layout, with a [NestedScrollView] root. */
public final class BookingWidgetBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot. bind casts it, so a layout whose root is not
   * a NestedScrollView fails there with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView businessProfileTitle;

  @NonNull
  public final MaterialButton copyLink;

  @NonNull
  public final MaterialButton firstBtn;

  @NonNull
  public final TextView firstWidgetSubtitle;

  @NonNull
  public final TextView firstWidgetTitle;

  @NonNull
  public final TextView profileLink;

  @NonNull
  public final MaterialButton secondBtn;

  @NonNull
  public final TextView secondWidgetSubtitle;

  @NonNull
  public final TextView secondWidgetTitle;

  private BookingWidgetBinding(@NonNull NestedScrollView rootView, @NonNull TextView businessProfileTitle, @NonNull MaterialButton copyLink, @NonNull MaterialButton firstBtn, @NonNull TextView firstWidgetSubtitle, @NonNull TextView firstWidgetTitle, @NonNull TextView profileLink, @NonNull MaterialButton secondBtn, @NonNull TextView secondWidgetSubtitle, @NonNull TextView secondWidgetTitle) {
    this.rootView = rootView;
    this.businessProfileTitle = businessProfileTitle;
    this.copyLink = copyLink;
    this.firstBtn = firstBtn;
    this.firstWidgetSubtitle = firstWidgetSubtitle;
    this.firstWidgetTitle = firstWidgetTitle;
    this.profileLink = profileLink;
    this.secondBtn = secondBtn;
    this.secondWidgetSubtitle = secondWidgetSubtitle;
    this.secondWidgetTitle = secondWidgetTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root. A given parent still supplies the layout params. A true attachToParent
    // requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.booking_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingWidgetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this block to the error path below. The return inside the
    // block runs only when all nine views are found.
    missingId: {
      id = R.id.business_profile_title;
      TextView businessProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessProfileTitle == null) {
        break missingId;
      }

      id = R.id.copy_link;
      MaterialButton copyLink = ViewBindings.findChildViewById(rootView, id);
      if (copyLink == null) {
        break missingId;
      }

      id = R.id.first_btn;
      MaterialButton firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = R.id.first_widget_subtitle;
      TextView firstWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (firstWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.first_widget_title;
      TextView firstWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstWidgetTitle == null) {
        break missingId;
      }

      id = R.id.profile_link;
      TextView profileLink = ViewBindings.findChildViewById(rootView, id);
      if (profileLink == null) {
        break missingId;
      }

      id = R.id.second_btn;
      MaterialButton secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = R.id.second_widget_subtitle;
      TextView secondWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondWidgetSubtitle == null) {
        break missingId;
      }

      id = R.id.second_widget_title;
      TextView secondWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondWidgetTitle == null) {
        break missingId;
      }

      return new BookingWidgetBinding((NestedScrollView) rootView, businessProfileTitle, copyLink, firstBtn, firstWidgetSubtitle, firstWidgetTitle, profileLink, secondBtn, secondWidgetSubtitle, secondWidgetTitle);
    }
    // For example, if copy_link is absent but business_profile_title exists, id still holds
    // R.id.copy_link and the message carries its full resource name, of the form
    // package:id/copy_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
