/*
 * Binds the fragment_stylist_book_a_client layout's views to final fields under a LinearLayout
 * root, including a MaterialCalendarView from the prolificinteractive library and a
 * CircleImageView. inflate builds the view tree and hands it to bind, which finds seven required
 * children in a fixed order and only then calls the private constructor. The first id not found is
 * reported by name in a NullPointerException.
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

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null and never reassigned.
 */
public final class FragmentStylistBookAClientBinding implements ViewBinding {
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
   * Argument order must match the call in bind: name and phone are both TextView, so swapping them
   * would compile but bind each field to the other view.
   */
  private FragmentStylistBookAClientBinding(@NonNull LinearLayout rootView,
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
  public static FragmentStylistBookAClientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStylistBookAClientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; parent still supplies layout params,
    // and this method returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_stylist_book_a_client, parent, false);
    // addView runs before bind, so if a lookup then fails the inflated view remains attached to
    // parent. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStylistBookAClientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block with id left at the failing
    // resource, so the throw below names the first missing view in lookup order.
    missingId: {
      id = R.id.calendarView;
      // The generic result is cast to MaterialCalendarView, so a view of another class under this
      // id throws ClassCastException instead of returning null.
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

      // The field is named profilePic, but the layout id it is read from is profile_pic.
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

      // The root is cast to LinearLayout only here, after every child lookup has succeeded; a root
      // of any other type throws ClassCastException.
      return new FragmentStylistBookAClientBinding((LinearLayout) rootView, calendarView,
          checkBoxSpecialEvent, continueButton, name, phone, profilePic, recyclerView);
    }
    // getResourceName converts the leftover numeric id into its package:type/entry name for the
    // message. For example, if continueButton is missing, the name ends in id/continueButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
