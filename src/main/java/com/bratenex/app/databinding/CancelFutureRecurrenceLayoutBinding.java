/*
 * Binds the cancel-future-recurrence layout, a LinearLayout root holding one TextView, to a typed
 * field. Both inflate overloads end in bind, which requires that TextView under the root and
 * throws a NullPointerException naming its id when it cannot be found.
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

public final class CancelFutureRecurrenceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one looked-up view; it is non-null on any instance bind returns.
   */
  @NonNull
  public final TextView tvRecurrenceType;

  private CancelFutureRecurrenceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecurrenceType) {
    this.rootView = rootView;
    this.tvRecurrenceType = tvRecurrenceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelFutureRecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelFutureRecurrenceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back for bind to cast; attaching afterwards
    // with addView requires a non-null parent.
    View root = inflater.inflate(R.layout.cancel_future_recurrence_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelFutureRecurrenceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the error path can report tv_recurrence_type if it is missing.
      id = R.id.tv_recurrence_type;
      TextView tvRecurrenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecurrenceType == null) {
        break missingId;
      }

      return new CancelFutureRecurrenceLayoutBinding((LinearLayout) rootView, tvRecurrenceType);
    }
    // getResourceName turns the id into its package:type/entry name; the exception then fails the
    // bind instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
