/*
 * Binds the tab_text_view layout, a LinearLayout root holding one required TextView, tTitleTab.
 * Both inflate overloads finish in bind, which finds the TextView by ID and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class TabTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tTitleTab;

  private TabTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tTitleTab) {
    this.rootView = rootView;
    this.tTitleTab = tTitleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind receives the new root and not the parent; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tab_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tTitleTab;
      TextView tTitleTab = ViewBindings.findChildViewById(rootView, R.id.tTitleTab);
      if (tTitleTab == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new TabTextViewBinding((LinearLayout) rootView, tTitleTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
