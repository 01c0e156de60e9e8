/*
 * Binds the views of view_holder_client, a row whose root is a SwipeLayout. The row holds a bottom
 * wrapper with buttons, plus the client's text fields, two status images and a circular profile
 * picture. Both inflate overloads inflate that layout and pass its root to bind, which finds
 * thirteen children by ID in a fixed order and then builds the instance. The root is stored twice,
 * as rootView and as swipeRevealLayout, so both names refer to the same SwipeLayout. If any child
 * is absent, bind throws a NullPointerException naming the first missing ID.
 */
package com.bratenex.myclients.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.bratenex.myclients.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewHolderClientBinding implements ViewBinding {
  /**
   * The same object as swipeRevealLayout; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references, but it is still
   * required here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button book;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView ivAppStatus;

  @NonNull
  public final ImageView ivCardStatus;

  @NonNull
  public final TextView lastAppointments;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextAppointment;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profilePic;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it never differs from rootView.
   */
  @NonNull
  public final SwipeLayout swipeRevealLayout;

  /**
   * The Button whose ID is R.id.view; the field name has nothing to do with the View type.
   */
  @NonNull
  public final Button view;

  /**
   * Private and called only from bind, which passes the root cast to SwipeLayout in two positions,
   * as rootView and as swipeRevealLayout.
   */
  private ViewHolderClientBinding(@NonNull SwipeLayout rootView, @NonNull Barrier barrier,
      @NonNull Button book, @NonNull LinearLayout bottomWrapper, @NonNull Button delete,
      @NonNull TextView email, @NonNull ImageView ivAppStatus, @NonNull ImageView ivCardStatus,
      @NonNull TextView lastAppointments, @NonNull TextView name,
      @NonNull TextView nextAppointment, @NonNull TextView phone,
      @NonNull CircleImageView profilePic, @NonNull SwipeLayout swipeRevealLayout,
      @NonNull Button view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.book = book;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.email = email;
    this.ivAppStatus = ivAppStatus;
    this.ivCardStatus = ivCardStatus;
    this.lastAppointments = lastAppointments;
    this.name = name;
    this.nextAppointment = nextAppointment;
    this.phone = phone;
    this.profilePic = profilePic;
    this.swipeRevealLayout = swipeRevealLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching, if
    // requested, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderClientBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error path after the block can name it.
    int id;
    // Lookups go in field order and stop at the first null. If delete and phone were both missing,
    // the message would name delete.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.book;
      Button book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.iv_app_status;
      ImageView ivAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStatus == null) {
        break missingId;
      }

      id = R.id.iv_card_status;
      ImageView ivCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCardStatus == null) {
        break missingId;
      }

      id = R.id.last_appointments;
      TextView lastAppointments = ViewBindings.findChildViewById(rootView, id);
      if (lastAppointments == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next_appointment;
      TextView nextAppointment = ViewBindings.findChildViewById(rootView, id);
      if (nextAppointment == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The root is taken as the SwipeLayout itself without a lookup. This cast throws
      // ClassCastException for any other root type before the lookup of view runs.
      SwipeLayout swipeRevealLayout = (SwipeLayout) rootView;

      id = R.id.view;
      Button view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ViewHolderClientBinding((SwipeLayout) rootView, barrier, book, bottomWrapper,
          delete, email, ivAppStatus, ivCardStatus, lastAppointments, name, nextAppointment, phone,
          profilePic, swipeRevealLayout, view);
    }
    // Reached only after a break, so id holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
