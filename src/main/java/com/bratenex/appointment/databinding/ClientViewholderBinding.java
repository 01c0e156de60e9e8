package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file [client_viewholder].
 */
public final class ClientViewholderBinding implements ViewBinding {
  /**
   * This is the same object as parentLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The 'clientName' TextView.
   */
  public final TextView clientName;

  /**
   * The 'clientPhone' TextView.
   */
  public final TextView clientPhone;

  /**
   * The 'clientProfileImage' image.
   */
  public final CircleImageView clientProfileImage;

  /**
   * The 'parentLayout' layout, which is the root view itself.
   */
  public final ConstraintLayout parentLayout;

  private ClientViewholderBinding(ConstraintLayout rootView, TextView clientName,
      TextView clientPhone, CircleImageView clientProfileImage, ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.clientPhone = clientPhone;
    this.clientProfileImage = clientProfileImage;
    this.parentLayout = parentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ClientViewholderBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @return A new instance of {@link ClientViewholderBinding}.
   */
  @NonNull
  public static ClientViewholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates a new instance of {@link ClientViewholderBinding} from
   * the specified {@link LayoutInflater}.
   * @param layoutInflater The layout inflater used to inflate the layout.
   * @param parent The view group parent of the layout.
   * @param attachToParent Whether to attach the inflated layout to the parent.
   * @return A new instance of {@link ClientViewholderBinding}.
   */
  @NonNull
  public static ClientViewholderBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = layoutInflater.inflate(R.layout.client_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an instance of {@link ClientViewholderBinding} to the specified
   * {@link View}.
   * @param rootView The root view to bind the layout to.
   * @return A bound instance of {@link ClientViewholderBinding}.
   */
  @NonNull
  public static ClientViewholderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.clientPhone;
      TextView clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      id = R.id.clientProfileImage;
      CircleImageView clientProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (clientProfileImage == null) {
        break missingId;
      }

      // parentLayout is the root's own id, and findChildViewById searches only below the root, so
      // the root is reused for it. The cast runs after the three child lookups, so a missing child
      // is reported before a wrong root type.
      ConstraintLayout __rootView = (ConstraintLayout) rootView;

      // rootView is cast a second time here. Both casts yield the same instance, so getRoot() and
      // parentLayout are identical.
      return new ClientViewholderBinding((ConstraintLayout) rootView, clientName, clientPhone,
          clientProfileImage, __rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
