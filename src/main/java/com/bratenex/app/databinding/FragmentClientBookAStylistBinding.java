/*
 * Wraps the client book-a-stylist screen and keeps typed references to seven child views under a
 * LinearLayout root. Two of these come from libraries outside the platform: a MaterialCalendarView
 * and a CircleImageView. The inflate overloads build the tree from
 * R.layout.fragment_client_book_a_stylist and hand the root to bind. bind finds each child by id
 * in a fixed order, then constructs the binding, or throws a NullPointerException naming the first
 * missing id. Library views are found the same way as platform views, since the lookup is generic
 * over the view type.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentClientBookAStylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final CheckBox checkBoxSpecialEvent;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView profilePic;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, after confirming that each of the seven children is non-null.
   */
  private FragmentClientBookAStylistBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull CheckBox checkBoxSpecialEvent,
      @NonNull Button continueButton, @NonNull TextView name, @NonNull TextView phone,
      @NonNull CircleImageView profilePic, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.checkBoxSpecialEvent = checkBoxSpecialEvent;
    this.continueButton = continueButton;
    this.name = name;
    this.phone = phone;
    this.profilePic = profilePic;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientBookAStylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientBookAStylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns this layout's root, which is the view bind
    // must search. Attaching, when asked for, needs a non-null parent and happens just after.
    View root = inflater.inflate(R.layout.fragment_client_book_a_stylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientBookAStylistBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can report the id that failed.
    int id;
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      // The layout id profile_pic maps to the field profilePic. If the view at that id is not a
      // CircleImageView, the assignment fails with ClassCastException rather than returning null.
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // R.id.recyclerView is also used by the client appointments binding. That causes no clash,
      // because the lookup searches only inside this rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires a LinearLayout at the
      // layout's top.
      return new FragmentClientBookAStylistBinding((LinearLayout) rootView, calendarView,
          checkBoxSpecialEvent, continueButton, name, phone, profilePic, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
