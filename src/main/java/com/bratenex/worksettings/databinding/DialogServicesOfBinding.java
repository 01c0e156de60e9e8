/*
 * Binds the three required children of the services dialog layout: a RecyclerView and two buttons
 * under a LinearLayout root. inflate builds the view without attaching it, adds it to the given
 * parent if asked, and passes it to bind. bind either returns a binding holding all three views or
 * throws, naming the first ID it could not find.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

public final class DialogServicesOfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvServicesOff;

  @NonNull
  public final Button btnActivateAll;

  @NonNull
  public final Button btnOk;

  private DialogServicesOfBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvServicesOff,
      @NonNull Button btnActivateAll,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.rvServicesOff = rvServicesOff;
    this.btnActivateAll = btnActivateAll;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicesOfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicesOfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind casts to
    // LinearLayout; the manual addView below handles attaching.
    View root = inflater.inflate(R.layout.dialog_services_of, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicesOfBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block before the return, so the exception below runs only when a
    // lookup found nothing.
    missingId: {
      id = R.id.rv_services_off;
      RecyclerView rvServicesOff = ViewBindings.findChildViewById(rootView, id);
      if (rvServicesOff == null) {
        break missingId;
      }

      id = R.id.btn_activate_all;
      Button btnActivateAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAll == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogServicesOfBinding((LinearLayout) rootView, rvServicesOff, btnActivateAll, btnOk);
    }
    // The message carries the full resource name of the ID that failed, for example one ending in
    // id/btn_ok when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
