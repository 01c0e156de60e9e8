/*
 * Binds the client-selection dialog layout, rooted at a RelativeLayout, to typed fields for its
 * add button, back button, header, list and search box. inflate builds the hierarchy, attaching it
 * or not according to its flag, and passes it to bind. bind checks each required view in a fixed
 * order and fails on the first absent one. Since bind is the only caller of the private
 * constructor, a returned binding never holds a null field.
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

public final class SelectClientDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNewClient;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private SelectClientDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNewClient, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout header, @NonNull RecyclerView recyclerView,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addNewClient = addNewClient;
    this.backButton = backButton;
    this.header = header;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectClientDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created with no parent and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectClientDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent's layout params apply to root without
    // attaching it. Attachment happens only through addView when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_client_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectClientDialogFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Resource id add_new_client maps to the field addNewClient; the other ids in this method
      // already match their field names.
      id = R.id.add_new_client;
      Button addNewClient = ViewBindings.findChildViewById(rootView, id);
      if (addNewClient == null) {
        break missingId;
      }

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

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the type getRoot
      // returns; any other root throws ClassCastException.
      return new SelectClientDialogFragmentBinding((RelativeLayout) rootView, addNewClient,
          backButton, header, recyclerView, searchView);
    }
    // For example, if header is absent but add_new_client and backButton exist, id still holds
    // R.id.header and the message ends in "id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
