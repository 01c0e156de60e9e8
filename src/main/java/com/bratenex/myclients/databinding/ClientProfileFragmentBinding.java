/*
 * Maps the client_profile_fragment layout to final fields: seven buttons, a circular image, a
 * ViewPager, a TabLayout and two TextViews, all under a ConstraintLayout root. Either inflate
 * overload builds the tree without attaching it during inflation, optionally adds it to a parent
 * afterwards, and then calls bind. bind resolves all twelve IDs in a fixed order. It throws a
 * NullPointerException naming the first absent ID, and otherwise hands the views to the private
 * constructor. Instances hold only these references, and getRoot returns the root passed to bind.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bratenex.myclients.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ClientProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button blockClient;

  @NonNull
  public final Button book;

  @NonNull
  public final Button callClient;

  @NonNull
  public final Button consult;

  @NonNull
  public final Button deleteClient;

  @NonNull
  public final CircleImageView profilePic;

  /**
   * This class does not link the pager to tlTabs; it only holds a reference to each.
   */
  @NonNull
  public final ViewPager profileViewpager;

  @NonNull
  public final Button sms;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientNote;

  @NonNull
  public final Button visit;

  /**
   * Called only from bind, with the root and twelve views that were all found. They are stored
   * unchanged.
   */
  private ClientProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button blockClient, @NonNull Button book, @NonNull Button callClient,
      @NonNull Button consult, @NonNull Button deleteClient, @NonNull CircleImageView profilePic,
      @NonNull ViewPager profileViewpager, @NonNull Button sms, @NonNull TabLayout tlTabs,
      @NonNull TextView tvClientName, @NonNull TextView tvClientNote, @NonNull Button visit) {
    this.rootView = rootView;
    this.blockClient = blockClient;
    this.book = book;
    this.callClient = callClient;
    this.consult = consult;
    this.deleteClient = deleteClient;
    this.profilePic = profilePic;
    this.profileViewpager = profileViewpager;
    this.sms = sms;
    this.tlTabs = tlTabs;
    this.tvClientName = tvClientName;
    this.tvClientNote = tvClientNote;
    this.visit = visit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root LayoutParams from that
    // parent, while still returning the root itself for bind to cast.
    View root = inflater.inflate(R.layout.client_profile_fragment, parent, false);
    // The root is added only after inflation. A null parent combined with attachToParent true
    // makes this call fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The block is left by break on the first null lookup and by return when all twelve succeed,
    // so the code after it runs only for a missing view. id then holds that view's ID; for
    // example, if both the tabs and the name text are absent, it holds tl_tabs.
    missingId: {
      id = R.id.block_client;
      Button blockClient = ViewBindings.findChildViewById(rootView, id);
      if (blockClient == null) {
        break missingId;
      }

      id = R.id.book;
      Button book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.call_client;
      Button callClient = ViewBindings.findChildViewById(rootView, id);
      if (callClient == null) {
        break missingId;
      }

      id = R.id.consult;
      Button consult = ViewBindings.findChildViewById(rootView, id);
      if (consult == null) {
        break missingId;
      }

      id = R.id.delete_client;
      Button deleteClient = ViewBindings.findChildViewById(rootView, id);
      if (deleteClient == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profile_viewpager;
      ViewPager profileViewpager = ViewBindings.findChildViewById(rootView, id);
      if (profileViewpager == null) {
        break missingId;
      }

      id = R.id.sms;
      Button sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.tl_tabs;
      TabLayout tlTabs = ViewBindings.findChildViewById(rootView, id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tv_client_note;
      TextView tvClientNote = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNote == null) {
        break missingId;
      }

      id = R.id.visit;
      Button visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup. So a root of another
      // type that contains every ID throws ClassCastException rather than the missing-ID error.
      return new ClientProfileFragmentBinding((ConstraintLayout) rootView, blockClient, book,
          callClient, consult, deleteClient, profilePic, profileViewpager, sms, tlTabs,
          tvClientName, tvClientNote, visit);
    }
    // Maps the numeric ID to its resource name, e.g. com.bratenex.myclients:id/visit, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, which guarantees that each public field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
