/*
 * Binds a layout whose root is a LinearLayout and exposes that same root as lLayout, so bind needs
 * no id lookups and has no missing-view error path.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bratenex.app.R;

public final class ButtonScrollViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lLayout;

  private ButtonScrollViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayout) {
    this.rootView = rootView;
    this.lLayout = lLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonScrollViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lLayout and rootView are the same object, the root itself.
    LinearLayout lLayout = (LinearLayout) rootView;

    return new ButtonScrollViewBinding((LinearLayout) rootView, lLayout);
  }
}
