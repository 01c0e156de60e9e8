/*
 * Turns the fragment_appointment_details layout into a holder of thirteen typed view references
 * under a RelativeLayout root: two buttons, a background ImageView, a CircleImageView, a nested
 * RelativeLayout header, a RecyclerView and seven TextViews. Both inflate overloads end in bind,
 * which resolves every id in declaration order and either builds the holder with all thirteen
 * references or throws for the first id it cannot find. The fields are final and public, so
 * callers reach each view through its field after binding.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAppointmentDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bActionAppointment;

  @NonNull
  public final Button bAppointmentPay;

  @NonNull
  public final ImageView navheaderbackground;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; its id is
   * R.id.profile_pic, unlike most fields whose ids match their names.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * rHeader is a RelativeLayout found below the root, distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rHeader;

  /**
   * Only the RecyclerView reference is stored; no adapter is attached by this class.
   */
  @NonNull
  public final RecyclerView rServices;

  @NonNull
  public final TextView tAppointmentCost;

  @NonNull
  public final TextView tAppointmentDate;

  @NonNull
  public final TextView tName;

  @NonNull
  public final TextView tNotes;

  @NonNull
  public final TextView tPaymentStatus;

  @NonNull
  public final TextView tPhone;

  @NonNull
  public final TextView tSpecialEvent;

  /**
   * Private so that instances come only from bind, which has found every argument before
   * construction.
   */
  private FragmentAppointmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bActionAppointment, @NonNull Button bAppointmentPay,
      @NonNull ImageView navheaderbackground, @NonNull CircleImageView profilePic,
      @NonNull RelativeLayout rHeader, @NonNull RecyclerView rServices,
      @NonNull TextView tAppointmentCost, @NonNull TextView tAppointmentDate,
      @NonNull TextView tName, @NonNull TextView tNotes, @NonNull TextView tPaymentStatus,
      @NonNull TextView tPhone, @NonNull TextView tSpecialEvent) {
    this.rootView = rootView;
    this.bActionAppointment = bActionAppointment;
    this.bAppointmentPay = bAppointmentPay;
    this.navheaderbackground = navheaderbackground;
    this.profilePic = profilePic;
    this.rHeader = rHeader;
    this.rServices = rServices;
    this.tAppointmentCost = tAppointmentCost;
    this.tAppointmentDate = tAppointmentDate;
    this.tName = tName;
    this.tNotes = tNotes;
    this.tPaymentStatus = tPaymentStatus;
    this.tPhone = tPhone;
    this.tSpecialEvent = tSpecialEvent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout parameters are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's RelativeLayout root; attaching happens
    // next only if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appointment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field declaration order, starting with bActionAppointment.
      id = R.id.bActionAppointment;
      Button bActionAppointment = ViewBindings.findChildViewById(rootView, id);
      if (bActionAppointment == null) {
        break missingId;
      }

      id = R.id.bAppointmentPay;
      Button bAppointmentPay = ViewBindings.findChildViewById(rootView, id);
      if (bAppointmentPay == null) {
        break missingId;
      }

      id = R.id.navheaderbackground;
      ImageView navheaderbackground = ViewBindings.findChildViewById(rootView, id);
      if (navheaderbackground == null) {
        break missingId;
      }

      // The id entry is profile_pic, so a failure here reports R.id.profile_pic rather than the
      // field name.
      id = R.id.profile_pic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rHeader;
      RelativeLayout rHeader = ViewBindings.findChildViewById(rootView, id);
      if (rHeader == null) {
        break missingId;
      }

      id = R.id.rServices;
      RecyclerView rServices = ViewBindings.findChildViewById(rootView, id);
      if (rServices == null) {
        break missingId;
      }

      id = R.id.tAppointmentCost;
      TextView tAppointmentCost = ViewBindings.findChildViewById(rootView, id);
      if (tAppointmentCost == null) {
        break missingId;
      }

      id = R.id.tAppointmentDate;
      TextView tAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (tAppointmentDate == null) {
        break missingId;
      }

      id = R.id.tName;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.tNotes;
      TextView tNotes = ViewBindings.findChildViewById(rootView, id);
      if (tNotes == null) {
        break missingId;
      }

      id = R.id.tPaymentStatus;
      TextView tPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tPhone;
      TextView tPhone = ViewBindings.findChildViewById(rootView, id);
      if (tPhone == null) {
        break missingId;
      }

      // Last lookup; the constructor below runs only after all thirteen ids have resolved.
      id = R.id.tSpecialEvent;
      TextView tSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (tSpecialEvent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAppointmentDetailsBinding((RelativeLayout) rootView, bActionAppointment,
          bAppointmentPay, navheaderbackground, profilePic, rHeader, rServices, tAppointmentCost,
          tAppointmentDate, tName, tNotes, tPaymentStatus, tPhone, tSpecialEvent);
    }
    // If tName and tPhone were both absent, the break at tName leaves id as R.id.tName, so only
    // that entry is named and tPhone is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
