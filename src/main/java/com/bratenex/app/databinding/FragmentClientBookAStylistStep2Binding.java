/*
 * Wraps the inflated booking-step layout and exposes its twelve child views as typed public
 * fields, so callers skip repeated lookups. Callers either use inflate, which loads the layout and
 * then calls bind, or call bind directly on a view tree they already have. bind resolves each
 * required view by ID and passes them all to the private constructor, so a binding object exists
 * only when every view was found. The root must be a LinearLayout, because bind casts it.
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

public final class FragmentClientBookAStylistStep2Binding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * fields are final and are never reassigned after this.
   */
  private FragmentClientBookAStylistStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView appointmentDate, @NonNull CheckBox checkBoxSpecialEvent,
      @NonNull Button continueButton, @NonNull TextView name, @NonNull EditText notes,
      @NonNull TextView phone, @NonNull CircleImageView profilePic,
      @NonNull RecyclerView recyclerView, @NonNull Switch reminder1, @NonNull Switch reminder10,
      @NonNull Switch reminder3, @NonNull Switch reminder5) {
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
  public static FragmentClientBookAStylistStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBookAStylistStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment is always
    // false here and is done by hand below, so the returned root is the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_client_book_a_stylist_step2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBookAStylistStep2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID being checked, so after a break it names the first view that was not
    // found.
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

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root isn't a LinearLayout.
      return new FragmentClientBookAStylistStep2Binding((LinearLayout) rootView, appointmentDate,
          checkBoxSpecialEvent, continueButton, name, notes, phone, profilePic, recyclerView,
          reminder1, reminder10, reminder3, reminder5);
    }
    // Example: if notes and phone are both absent, the break happens at notes, so id is R.id.notes
    // and only that view is reported; getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
