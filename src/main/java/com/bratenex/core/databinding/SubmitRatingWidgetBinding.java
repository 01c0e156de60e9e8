/*
 * Binds the rating card layout, whose root is a MaterialCardView, to fields for the close button,
 * a plain view, the rating bar, the review input and its TextInputLayout, a circular profile
 * image, the submit button and the title. inflate loads the layout and calls bind. bind casts the
 * root first, then looks up eight children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.bratenex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bratenex.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Card with a rating bar and a review field that the user can submit.
 */
public final class SubmitRatingWidgetBinding implements ViewBinding {
  /**
   * rootView and cardView end up as the same object, since bind takes cardView from the root
   * itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final View firstLine;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * review and reviewTIL are each bound from their own ids; the edit text is not taken from the
   * layout wrapper.
   */
  @NonNull
  public final TextInputEditText review;

  @NonNull
  public final TextInputLayout reviewTIL;

  @NonNull
  public final CircleImageView stylistProfileImage;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  private SubmitRatingWidgetBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageButton close, @NonNull View firstLine,
      @NonNull RatingBar ratingBar, @NonNull TextInputEditText review,
      @NonNull TextInputLayout reviewTIL, @NonNull CircleImageView stylistProfileImage,
      @NonNull MaterialButton submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.close = close;
    this.firstLine = firstLine;
    this.ratingBar = ratingBar;
    this.review = review;
    this.reviewTIL = reviewTIL;
    this.stylistProfileImage = stylistProfileImage;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitRatingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitRatingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is manual and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.submit_rating_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitRatingWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Failed lookups break out of this labeled block with id still naming the missing view. For
    // example, a layout without ratingBar fails after close and firstLine are found, and submit
    // and title are never searched.
    missingId: {
      // Unlike the other files' bind methods, this cast runs before any lookup. A root that is not
      // a MaterialCardView throws ClassCastException before any child is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.firstLine;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review;
      TextInputEditText review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.reviewTIL;
      TextInputLayout reviewTIL = ViewBindings.findChildViewById(rootView, id);
      if (reviewTIL == null) {
        break missingId;
      }

      id = R.id.stylistProfileImage;
      CircleImageView stylistProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (stylistProfileImage == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This second cast repeats the first on the same object, so rootView and cardView refer to
      // one view.
      return new SubmitRatingWidgetBinding((MaterialCardView) rootView, cardView, close, firstLine,
          ratingBar, review, reviewTIL, stylistProfileImage, submit, title);
    }
    // getResourceName turns the id left by the break into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
