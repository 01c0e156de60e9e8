/*
 * Binds the add_clients_dialog layout, a LinearLayout root holding two TextViews, to final fields
 * so callers can reach both without ID lookups. inflate builds the tree and hands it to bind. bind
 * looks up tv_add_new_client and then tv_import_contacts, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.myclients.R;

public final class AddClientsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddNewClient;

  @NonNull
  public final TextView tvImportContacts;

  private AddClientsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddNewClient, @NonNull TextView tvImportContacts) {
    this.rootView = rootView;
    this.tvAddNewClient = tvAddNewClient;
    this.tvImportContacts = tvImportContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddClientsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClientsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated LinearLayout as the return value so that bind can cast it.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_clients_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddClientsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_new_client;
      TextView tvAddNewClient = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewClient == null) {
        break missingId;
      }

      id = R.id.tv_import_contacts;
      TextView tvImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvImportContacts == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, once both
      // lookups have passed.
      return new AddClientsDialogBinding((LinearLayout) rootView, tvAddNewClient, tvImportContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
