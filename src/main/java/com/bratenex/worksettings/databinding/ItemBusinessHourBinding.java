/*
 * Binds the views of one card built from R.layout.item_business_hour, whose root is a CardView, to
 * typed final fields. inflate builds the card and passes its root to bind. bind looks up each of
 * the eighteen child ids in turn, then either creates the binding through the private constructor
 * or throws, naming the first id it could not find. The fields cover several buttons and linear
 * layouts, a switch, a checkbox, text views, an image and a RecyclerView. The binding holds no
 * state beyond these references.
 */
package com.bratenex.worksettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.worksettings.R;

/**
 * getRoot returns the card itself, and every field is assigned once from views that bind has
 * already found.
 */
public final class ItemBusinessHourBinding implements ViewBinding {
  /**
   * This field is declared as CardView, the type bind casts the root to, so getRoot can return it
   * without a further cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout appTypeLayout;

  @NonNull
  public final LinearLayout bannerServicesOff;

  @NonNull
  public final Button blockOutHours;

  @NonNull
  public final LinearLayout blockOutHoursLayout;

  @NonNull
  public final LinearLayout blockOutTimeLayout;

  @NonNull
  public final Button btnView;

  @NonNull
  public final Button endBlockTo;

  @NonNull
  public final Button endTo;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout openHoursLayout;

  /**
   * Only the reference is stored here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvExceptionDay;

  @NonNull
  public final Button startBlockFrom;

  @NonNull
  public final Button startFrom;

  @NonNull
  public final SwitchCompat swEnable;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvServiceOff;

  @NonNull
  public final CheckBox walkinOnly;

  /**
   * The constructor is private; instances come from bind, which has already confirmed that all
   * eighteen views are present.
   */
  private ItemBusinessHourBinding(@NonNull CardView rootView, @NonNull LinearLayout appTypeLayout,
      @NonNull LinearLayout bannerServicesOff, @NonNull Button blockOutHours,
      @NonNull LinearLayout blockOutHoursLayout, @NonNull LinearLayout blockOutTimeLayout,
      @NonNull Button btnView, @NonNull Button endBlockTo, @NonNull Button endTo,
      @NonNull ImageView imgArrow, @NonNull LinearLayout openHoursLayout,
      @NonNull RecyclerView rvExceptionDay, @NonNull Button startBlockFrom,
      @NonNull Button startFrom, @NonNull SwitchCompat swEnable, @NonNull TextView title,
      @NonNull TextView tvException, @NonNull TextView tvServiceOff, @NonNull CheckBox walkinOnly) {
    this.rootView = rootView;
    this.appTypeLayout = appTypeLayout;
    this.bannerServicesOff = bannerServicesOff;
    this.blockOutHours = blockOutHours;
    this.blockOutHoursLayout = blockOutHoursLayout;
    this.blockOutTimeLayout = blockOutTimeLayout;
    this.btnView = btnView;
    this.endBlockTo = endBlockTo;
    this.endTo = endTo;
    this.imgArrow = imgArrow;
    this.openHoursLayout = openHoursLayout;
    this.rvExceptionDay = rvExceptionDay;
    this.startBlockFrom = startBlockFrom;
    this.startFrom = startFrom;
    this.swEnable = swEnable;
    this.title = title;
    this.tvException = tvException;
    this.tvServiceOff = tvServiceOff;
    this.walkinOnly = walkinOnly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's root gets no layout params from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent is given only so that the card's
    // layout params suit its type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_business_hour, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessHourBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first null, and id then still holds that
    // lookup's id for the error below. For example, if sw_enable is missing, the thirteen ids
    // before it pass and the exception names sw_enable, while title and the later ids are never
    // searched.
    missingId: {
      id = R.id.appTypeLayout;
      LinearLayout appTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (appTypeLayout == null) {
        break missingId;
      }

      id = R.id.banner_services_off;
      LinearLayout bannerServicesOff = ViewBindings.findChildViewById(rootView, id);
      if (bannerServicesOff == null) {
        break missingId;
      }

      id = R.id.blockOutHours;
      Button blockOutHours = ViewBindings.findChildViewById(rootView, id);
      if (blockOutHours == null) {
        break missingId;
      }

      id = R.id.blockOutHoursLayout;
      LinearLayout blockOutHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockOutHoursLayout == null) {
        break missingId;
      }

      id = R.id.blockOutTimeLayout;
      LinearLayout blockOutTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockOutTimeLayout == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.endBlockTo;
      Button endBlockTo = ViewBindings.findChildViewById(rootView, id);
      if (endBlockTo == null) {
        break missingId;
      }

      id = R.id.endTo;
      Button endTo = ViewBindings.findChildViewById(rootView, id);
      if (endTo == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.openHoursLayout;
      LinearLayout openHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (openHoursLayout == null) {
        break missingId;
      }

      id = R.id.rv_exception_day;
      RecyclerView rvExceptionDay = ViewBindings.findChildViewById(rootView, id);
      if (rvExceptionDay == null) {
        break missingId;
      }

      id = R.id.startBlockFrom;
      Button startBlockFrom = ViewBindings.findChildViewById(rootView, id);
      if (startBlockFrom == null) {
        break missingId;
      }

      id = R.id.startFrom;
      Button startFrom = ViewBindings.findChildViewById(rootView, id);
      if (startFrom == null) {
        break missingId;
      }

      id = R.id.sw_enable;
      SwitchCompat swEnable = ViewBindings.findChildViewById(rootView, id);
      if (swEnable == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = ViewBindings.findChildViewById(rootView, id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_service_off;
      TextView tvServiceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceOff == null) {
        break missingId;
      }

      id = R.id.walkinOnly;
      CheckBox walkinOnly = ViewBindings.findChildViewById(rootView, id);
      if (walkinOnly == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; a different root type fails here
      // with ClassCastException even though every child was found.
      return new ItemBusinessHourBinding((CardView) rootView, appTypeLayout, bannerServicesOff,
          blockOutHours, blockOutHoursLayout, blockOutTimeLayout, btnView, endBlockTo, endTo,
          imgArrow, openHoursLayout, rvExceptionDay, startBlockFrom, startFrom, swEnable, title,
          tvException, tvServiceOff, walkinOnly);
    }
    // Converts the failing numeric id to its full resource name so the message identifies the
    // view; the resources come from the root view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
