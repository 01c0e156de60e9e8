/*
 * Binds the views of the book_a_client_activity layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods create the layout and hand its root to bind.
 * bind searches for each required view by id and stops at the first one absent, throwing with that
 * id's resource name. On success every field is set once and never changes, and the root itself is
 * exposed both through getRoot and as clBookRoot.
 */
package com.bratenex.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.booking.R;
import com.bratenex.core.customviews.verticalstepperform.VerticalStepperFormLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BookAClientActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child,
   * so it is never looked up and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout clBookRoot;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VerticalStepperFormLayout verticalStepperForm;

  private BookAClientActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardView, @NonNull CoordinatorLayout clBookRoot,
      @NonNull LinearLayout container, @NonNull TextView name, @NonNull TextView phone,
      @NonNull CircleImageView profilePicture, @NonNull Toolbar toolbar,
      @NonNull VerticalStepperFormLayout verticalStepperForm) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clBookRoot = clBookRoot;
    this.container = container;
    this.name = name;
    this.phone = phone;
    this.profilePicture = profilePicture;
    this.toolbar = toolbar;
    this.verticalStepperForm = verticalStepperForm;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static BookAClientActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAClientActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does that. parent is still passed
    // so the root can get layout params that suit it. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.book_a_client_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAClientActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in lookup order. For example, if cardView and container are found but name is not, the
    // exception names name's entry and the later ids are never checked.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast without any check. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after cardView is found but before container and the rest are
      // searched.
      CoordinatorLayout clBookRoot = (CoordinatorLayout) rootView;

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vertical_stepper_form;
      VerticalStepperFormLayout verticalStepperForm = ViewBindings.findChildViewById(rootView, id);
      if (verticalStepperForm == null) {
        break missingId;
      }

      return new BookAClientActivityBinding((CoordinatorLayout) rootView, cardView, clBookRoot,
          container, name, phone, profilePicture, toolbar, verticalStepperForm);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
