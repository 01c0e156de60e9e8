/*
 * Collects the views of the fragment_stylist_my_clients layout, rooted in a ConstraintLayout:
 * three buttons, a search EditText, a RecyclerView, two RelativeLayout containers, a LinearLayout
 * and three TextViews. The inflate overloads build the tree and pass its root to bind. bind
 * resolves each child by ID in a fixed order before constructing the binding. A binding is
 * produced only when every lookup succeeds; otherwise bind throws, naming the first ID it could
 * not find.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentStylistMyClientsBinding implements ViewBinding {
  /**
   * The layout's root, handed out only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bAddClient;

  @NonNull
  public final Button bImportContacts;

  @NonNull
  public final Button bNewClient;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout noClientsContainer;

  @NonNull
  public final RelativeLayout noClientsFoundContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView tvClients;

  @NonNull
  public final TextView tvNoClientsSubtitle;

  @NonNull
  public final TextView tvNoFreeDays;

  private FragmentStylistMyClientsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bAddClient, @NonNull Button bImportContacts, @NonNull Button bNewClient,
      @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout noClientsContainer,
      @NonNull RelativeLayout noClientsFoundContainer, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchText, @NonNull TextView tvClients,
      @NonNull TextView tvNoClientsSubtitle, @NonNull TextView tvNoFreeDays) {
    // Stores each argument as given with no checks, which is why the constructor is private and
    // reached only through bind once all eleven lookups have returned views.
    this.rootView = rootView;
    this.bAddClient = bAddClient;
    this.bImportContacts = bImportContacts;
    this.bNewClient = bNewClient;
    this.linearLayout2 = linearLayout2;
    this.noClientsContainer = noClientsContainer;
    this.noClientsFoundContainer = noClientsFoundContainer;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.tvClients = tvClients;
    this.tvNoClientsSubtitle = tvNoClientsSubtitle;
    this.tvNoFreeDays = tvNoFreeDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylistMyClientsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root comes back detached and without container layout
    // params; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistMyClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is always false here.
    // addView below attaches the root only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stylist_my_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistMyClientsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the return, leaving id set to that view's
    // ID. For example, a layout lacking both tv_clients and tv_no_free_days reports tv_clients,
    // since tv_clients is checked first. IDs are used exactly as the layout names them, mixing
    // forms such as b_add_client and noClientsFoundContainer.
    missingId: {
      id = R.id.b_add_client;
      Button bAddClient = ViewBindings.findChildViewById(rootView, id);
      if (bAddClient == null) {
        break missingId;
      }

      id = R.id.b_import_contacts;
      Button bImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (bImportContacts == null) {
        break missingId;
      }

      id = R.id.b_new_client;
      Button bNewClient = ViewBindings.findChildViewById(rootView, id);
      if (bNewClient == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.no_clients_container;
      RelativeLayout noClientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noClientsContainer == null) {
        break missingId;
      }

      id = R.id.noClientsFoundContainer;
      RelativeLayout noClientsFoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (noClientsFoundContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tv_clients;
      TextView tvClients = ViewBindings.findChildViewById(rootView, id);
      if (tvClients == null) {
        break missingId;
      }

      id = R.id.tv_no_clients_subtitle;
      TextView tvNoClientsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClientsSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_no_free_days;
      TextView tvNoFreeDays = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFreeDays == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; any other root throws
      // ClassCastException here, after every child lookup has already passed.
      return new FragmentStylistMyClientsBinding((ConstraintLayout) rootView, bAddClient,
          bImportContacts, bNewClient, linearLayout2, noClientsContainer, noClientsFoundContainer,
          recyclerView, searchText, tvClients, tvNoClientsSubtitle, tvNoFreeDays);
    }
    // Converts the recorded numeric ID into its resource name, so the exception message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
