/*
 * Binds the select_picture_dialog_fragment layout: a RelativeLayout root containing an ImageView,
 * a chat kit MessageInput and a nested ConstraintLayout. Inflation ends in bind, which verifies
 * each of the three children exists under the root. It returns a binding only when all three are
 * found and throws otherwise.
 */
package com.bratenex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.chat.R;
import com.stfalcon.chatkit.messages.MessageInput;

public final class SelectPictureDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final ConstraintLayout parentLayout;

  private SelectPictureDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull MessageInput input,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.input = input;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPictureDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPictureDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView below does, so the binding wraps the
    // layout root either way.
    View root = inflater.inflate(R.layout.select_picture_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPictureDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks imageView, input and parentLayout in that order, keeping the current id so the error
    // below can name whichever lookup returned null.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input;
      MessageInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new SelectPictureDialogFragmentBinding((RelativeLayout) rootView, imageView, input,
          parentLayout);
    }
    // Example: without an input view the message ends in package:id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
