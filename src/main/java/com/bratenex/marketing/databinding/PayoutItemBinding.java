/*
 * Binds the payout item layout, an edit label, an email field, a title and a subtitle, to typed
 * fields. inflate inflates the layout and hands the root to bind. bind looks up four required
 * views in order and either returns a binding holding them or throws with the resource name of the
 * first missing one.
 */
package com.bratenex.marketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.marketing.R;

/** View binding for the payout_item layout, with a [ConstraintLayout] root. */
public final class PayoutItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private PayoutItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edit,
      @NonNull EditText etEmail, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.edit = edit;
    this.etEmail = etEmail;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root. Attaching, if requested, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id for the message. If both
    // et_email and title are absent, the error names et_email, since its check comes earlier.
    missingId: {
      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PayoutItemBinding((ConstraintLayout) rootView, edit, etEmail, subTitle, title);
    }
    // getResourceName yields a full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
