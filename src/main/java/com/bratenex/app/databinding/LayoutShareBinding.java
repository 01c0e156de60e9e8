/*
 * Binds layout_share: a LinearLayout root and three required Buttons, bCancel, bFacebook and
 * bInstagram. inflate creates the view tree and passes its root to bind. bind finds the three ids
 * in order and either returns the binding or throws naming the first one absent. No listeners are
 * set here; the binding only holds references.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bFacebook;

  @NonNull
  public final Button bInstagram;

  /**
   * All three arguments are Buttons, so the order here must match bind's call or each field would
   * reference the wrong button with no compile error.
   */
  private LayoutShareBinding(@NonNull LinearLayout rootView, @NonNull Button bCancel,
      @NonNull Button bFacebook, @NonNull Button bInstagram) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bFacebook = bFacebook;
    this.bInstagram = bInstagram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root bind expects; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so if bCancel and bInstagram are both absent the exception names bCancel.
      id = R.id.bCancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.bFacebook;
      Button bFacebook = ViewBindings.findChildViewById(rootView, id);
      if (bFacebook == null) {
        break missingId;
      }

      id = R.id.bInstagram;
      Button bInstagram = ViewBindings.findChildViewById(rootView, id);
      if (bInstagram == null) {
        break missingId;
      }

      return new LayoutShareBinding((LinearLayout) rootView, bCancel, bFacebook, bInstagram);
    }
    // Resolves the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
