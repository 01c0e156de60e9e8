/*
 * Binds the service-selection dialog layout, rooted at a RelativeLayout, to typed fields for its
 * back button, header, list, save button and search box. inflate creates the hierarchy, adds it to
 * parent only when asked, and hands it to bind. bind resolves each view in turn and throws on the
 * first missing one, so the private constructor only ever receives non-null views.
 */
package com.bratenex.appointment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.appointment.R;

public final class SelectServicesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button save;

  @NonNull
  public final SearchView searchView;

  private SelectServicesDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout header,
      @NonNull RecyclerView recyclerView, @NonNull Button save, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.recyclerView = recyclerView;
    this.save = save;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectServicesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectServicesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given; parent then only shapes the root's layout
    // params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.select_services_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectServicesDialogFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Order matters only for error reporting: if both recyclerView and save are missing, the
      // loop breaks at recyclerView and names it.
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // once all five lookups have succeeded.
      return new SelectServicesDialogFragmentBinding((RelativeLayout) rootView, backButton, header,
          recyclerView, save, searchView);
    }
    // getResourceName yields the full "package:id/name" form, so a missing save button reports the
    // name ending in "id/save".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
