/*
 * Holds typed references to the views of the myclients_fragment layout, whose root is a
 * NestedScrollView. Callers get an instance from either inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on a root that is already inflated. bind
 * looks up the ten child views by ID in a fixed order and passes them to the private constructor.
 * Because bind is the only caller of that constructor, every field of a built instance is
 * non-null, and the final fields never change afterwards.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bratenex.core.customviews.LoadingView;
import com.bratenex.core.customviews.NoClientsView;
import com.bratenex.myclients.R;

public final class MyclientsFragmentBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which returns it typed as a
   * NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final MaterialButton btnExport;

  @NonNull
  public final MaterialButton btnNotifications;

  @NonNull
  public final MaterialButton btnViewBlocked;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references rather than holding
   * them as children, but bind still requires it to be present.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoClientsView noClientsContainer;

  @NonNull
  public final RecyclerView rvMyClients;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final TextView tvNoClientFound;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * here as null.
   */
  private MyclientsFragmentBinding(@NonNull NestedScrollView rootView, @NonNull View bgView,
      @NonNull MaterialButton btnExport, @NonNull MaterialButton btnNotifications,
      @NonNull MaterialButton btnViewBlocked, @NonNull Group groupHeader,
      @NonNull LoadingView loadingView, @NonNull NoClientsView noClientsContainer,
      @NonNull RecyclerView rvMyClients, @NonNull EditText searchBox,
      @NonNull TextView tvNoClientFound) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnExport = btnExport;
    this.btnNotifications = btnNotifications;
    this.btnViewBlocked = btnViewBlocked;
    this.groupHeader = groupHeader;
    this.loadingView = loadingView;
    this.noClientsContainer = noClientsContainer;
    this.rvMyClients = rvMyClients;
    this.searchBox = searchBox;
    this.tvNoClientFound = tvNoClientFound;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyclientsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyclientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means LayoutInflater uses parent only for the root's layout params. Attaching
    // happens in the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.myclients_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyclientsFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message reports that view.
    int id;
    // Each break leaves this labelled block at the first missing view and skips the remaining
    // lookups and the constructor call. For example, if btn_export is absent, id is still
    // R.id.btn_export when control reaches the throw.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_export;
      MaterialButton btnExport = ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      MaterialButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_view_blocked;
      MaterialButton btnViewBlocked = ViewBindings.findChildViewById(rootView, id);
      if (btnViewBlocked == null) {
        break missingId;
      }

      id = R.id.group_header;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_clients_container;
      NoClientsView noClientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noClientsContainer == null) {
        break missingId;
      }

      id = R.id.rv_my_clients;
      RecyclerView rvMyClients = ViewBindings.findChildViewById(rootView, id);
      if (rvMyClients == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.tv_no_client_found;
      TextView tvNoClientFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoClientFound == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed in is not a NestedScrollView, even
      // when all ten children were found.
      return new MyclientsFragmentBinding((NestedScrollView) rootView, bgView, btnExport,
          btnNotifications, btnViewBlocked, groupHeader, loadingView, noClientsContainer,
          rvMyClients, searchBox, tvNoClientFound);
    }
    // Reached only through a break; turns the numeric ID into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
