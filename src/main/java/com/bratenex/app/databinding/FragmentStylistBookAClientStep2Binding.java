/*
 * Holds typed references to the views of the fragment_stylist_book_a_client_step2 layout, whose
 * root is a LinearLayout, so callers can read and set those views without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind. bind finds each required child
 * by ID and passes them all to the private constructor. The fields are final, so one instance
 * stays tied to one tree. If any child is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStylistBookAClientStep2Binding implements ViewBinding {
  /**
   * The layout's root, handed out only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final CheckBox checkBoxSpecialEvent;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText notes;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Switch reminder1;

  @NonNull
  public final Switch reminder10;

  @NonNull
  public final Switch reminder3;

  @NonNull
  public final Switch reminder5;

  private FragmentStylistBookAClientStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentDate, @NonNull CheckBox checkBoxSpecialEvent,
      @NonNull Button continueButton, @NonNull TextView name, @NonNull EditText notes,
      @NonNull TextView phone, @NonNull CircleImageView profilePic,
      @NonNull RecyclerView recyclerView, @NonNull Switch reminder1, @NonNull Switch reminder10,
      @NonNull Switch reminder3, @NonNull Switch reminder5) {
    // Stores each argument as given and does no checks of its own, which is why the constructor is
    // private and reached only through bind after every lookup has passed.
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.checkBoxSpecialEvent = checkBoxSpecialEvent;
    this.continueButton = continueButton;
    this.name = name;
    this.notes = notes;
    this.phone = phone;
    this.profilePic = profilePic;
    this.recyclerView = recyclerView;
    this.reminder1 = reminder1;
    this.reminder10 = reminder10;
    this.reminder3 = reminder3;
    this.reminder5 = reminder5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStylistBookAClientStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created detached and gets no layout params from
    // a container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistBookAClientStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it, and
    // attaching is always false here. Attaching happens next, and only when asked, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stylist_book_a_client_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistBookAClientStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the error code after this block, and the return inside runs only
    // when all twelve succeed. Lookups run in a fixed order, so if notes and phone were both
    // missing, id would still hold the notes ID when the block exits and the error would name
    // notes.
    missingId: {
      id = R.id.appointmentDate;
      TextView appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.checkBoxSpecialEvent;
      CheckBox checkBoxSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSpecialEvent == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The resource ID is profile_pic while the field is profilePic; the lookup must use the ID
      // exactly as the layout declares it.
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reminder1;
      Switch reminder1 = ViewBindings.findChildViewById(rootView, id);
      if (reminder1 == null) {
        break missingId;
      }

      id = R.id.reminder10;
      Switch reminder10 = ViewBindings.findChildViewById(rootView, id);
      if (reminder10 == null) {
        break missingId;
      }

      id = R.id.reminder3;
      Switch reminder3 = ViewBindings.findChildViewById(rootView, id);
      if (reminder3 == null) {
        break missingId;
      }

      id = R.id.reminder5;
      Switch reminder5 = ViewBindings.findChildViewById(rootView, id);
      if (reminder5 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new FragmentStylistBookAClientStep2Binding((LinearLayout) rootView, appointmentDate,
          checkBoxSpecialEvent, continueButton, name, notes, phone, profilePic, recyclerView,
          reminder1, reminder10, reminder3, reminder5);
    }
    // Turns the numeric ID into its resource name, such as "com.bratenex.app:id/notes", so
    // the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
