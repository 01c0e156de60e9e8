/*
 * Binds the reactions_popup layout, a LinearLayout root with seven required TextViews named
 * amazed, angry, laugh, love, sad, thumbsDown and thumbsUp. Callers get the root from getRoot and
 * the seven views from public final fields. Inflation always passes through bind, which checks
 * each of the seven ids before any instance is made. A failed check raises an exception naming the
 * missing id instead of returning a partly filled binding.
 */
package com.bratenex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.chat.R;

public final class ReactionsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amazed;

  @NonNull
  public final TextView angry;

  @NonNull
  public final TextView laugh;

  @NonNull
  public final TextView love;

  @NonNull
  public final TextView sad;

  @NonNull
  public final TextView thumbsDown;

  @NonNull
  public final TextView thumbsUp;

  private ReactionsPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView amazed,
      @NonNull TextView angry, @NonNull TextView laugh, @NonNull TextView love,
      @NonNull TextView sad, @NonNull TextView thumbsDown, @NonNull TextView thumbsUp) {
    this.rootView = rootView;
    this.amazed = amazed;
    this.angry = angry;
    this.laugh = laugh;
    this.love = love;
    this.sad = sad;
    this.thumbsDown = thumbsDown;
    this.thumbsUp = thumbsUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view returned is the LinearLayout
    // root that bind expects.
    View root = inflater.inflate(R.layout.reactions_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionsPopupBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked alphabetically by field name, amazed first and thumbsUp last. If several
    // are absent, only the first in that order is named in the error.
    missingId: {
      id = R.id.amazed;
      TextView amazed = ViewBindings.findChildViewById(rootView, id);
      if (amazed == null) {
        break missingId;
      }

      id = R.id.angry;
      TextView angry = ViewBindings.findChildViewById(rootView, id);
      if (angry == null) {
        break missingId;
      }

      id = R.id.laugh;
      TextView laugh = ViewBindings.findChildViewById(rootView, id);
      if (laugh == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.sad;
      TextView sad = ViewBindings.findChildViewById(rootView, id);
      if (sad == null) {
        break missingId;
      }

      id = R.id.thumbsDown;
      TextView thumbsDown = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDown == null) {
        break missingId;
      }

      id = R.id.thumbsUp;
      TextView thumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUp == null) {
        break missingId;
      }

      // Succeeds only if rootView is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ReactionsPopupBinding((LinearLayout) rootView, amazed, angry, laugh, love, sad,
          thumbsDown, thumbsUp);
    }
    // For example, with thumbsDown and thumbsUp both absent, the message ends in
    // package:id/thumbsDown, since that lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
