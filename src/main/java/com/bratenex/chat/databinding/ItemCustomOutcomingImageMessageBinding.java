/*
 * Binds the item_custom_outcoming_image_message layout, a ConstraintLayout root with six required
 * children, to typed fields. Callers either inflate a fresh layout or hand an already inflated
 * view to bind. The inflate path also finishes in bind, so every construction goes through the
 * same lookup and check. A layout lacking any of the six ids cannot yield an instance; bind throws
 * instead.
 */
package com.bratenex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.chat.R;

public final class ItemCustomOutcomingImageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView reaction;

  @NonNull
  public final TextView status;

  private ItemCustomOutcomingImageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bubble, @NonNull ImageView image, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView reaction, @NonNull TextView status) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.image = image;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.reaction = reaction;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. Attaching happens on the next line, so
    // the returned binding always wraps the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_custom_outcoming_image_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, bubble through status, and a break skips straight to the error
    // path below with id still naming the failed lookup.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.reaction;
      TextView reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a view whose root type is not
      // ConstraintLayout, even if all six children were found.
      return new ItemCustomOutcomingImageMessageBinding((ConstraintLayout) rootView, bubble, image,
          messageText, messageTime, reaction, status);
    }
    // Resolves the numeric id to its readable resource name so the exception names the view, e.g.
    // package:id/reaction when only reaction is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
