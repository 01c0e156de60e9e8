/*
 * Binds the profile menu header: a ConstraintLayout root holding a profile picture and name, a
 * booking-site title, a portfolio URL label, a QR-code image, a divider, and copy, share and view
 * buttons inside a button layout. inflate creates the header layout and passes it to bind, or bind
 * is called on an existing tree. bind finds twelve children by id in a fixed order, reuses the
 * root as drawerHeader instead of looking it up, and constructs the binding only when no lookup
 * returned null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RvProfileMenuHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button copyUrl;

  @NonNull
  public final View divider;

  /**
   * Not a separate child: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout drawerHeader;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; a view of another class under
   * iv_profile_pic makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout pictureAndNameLayout;

  @NonNull
  public final Button sharePortfolio;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvBookingSiteTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPortfolioUrl;

  @NonNull
  public final Button viewPortfolio;

  /**
   * Private so that instances come only from bind, after every lookup succeeded.
   */
  private RvProfileMenuHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Button copyUrl, @NonNull View divider,
      @NonNull ConstraintLayout drawerHeader, @NonNull CircleImageView ivProfilePic,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout pictureAndNameLayout,
      @NonNull Button sharePortfolio, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvBookingSiteTitle, @NonNull TextView tvName,
      @NonNull TextView tvPortfolioUrl, @NonNull Button viewPortfolio) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.copyUrl = copyUrl;
    this.divider = divider;
    this.drawerHeader = drawerHeader;
    this.ivProfilePic = ivProfilePic;
    this.ivQrCode = ivQrCode;
    this.pictureAndNameLayout = pictureAndNameLayout;
    this.sharePortfolio = sharePortfolio;
    this.topLayout = topLayout;
    this.tvBookingSiteTitle = tvBookingSiteTitle;
    this.tvName = tvName;
    this.tvPortfolioUrl = tvPortfolioUrl;
    this.viewPortfolio = viewPortfolio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvProfileMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvProfileMenuHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the header root for bind; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.rv_profile_menu_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvProfileMenuHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_name is missing, the first nine lookups and the root cast succeed, id holds
    // R.id.tv_name at the break, and tv_portfolio_url and view_portfolio are never searched for.
    missingId: {
      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.copy_url;
      Button copyUrl = ViewBindings.findChildViewById(rootView, id);
      if (copyUrl == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast sits between the divider and profile-picture lookups, so a root that is not
      // a ConstraintLayout throws ClassCastException here, before any later id is checked.
      ConstraintLayout drawerHeader = (ConstraintLayout) rootView;

      id = R.id.iv_profile_pic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.pictureAndNameLayout;
      LinearLayout pictureAndNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureAndNameLayout == null) {
        break missingId;
      }

      id = R.id.share_portfolio;
      Button sharePortfolio = ViewBindings.findChildViewById(rootView, id);
      if (sharePortfolio == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_booking_site_title;
      TextView tvBookingSiteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSiteTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_portfolio_url;
      TextView tvPortfolioUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvPortfolioUrl == null) {
        break missingId;
      }

      id = R.id.view_portfolio;
      Button viewPortfolio = ViewBindings.findChildViewById(rootView, id);
      if (viewPortfolio == null) {
        break missingId;
      }

      // The root is cast again for rootView; once the cast above has passed, this one cannot fail.
      return new RvProfileMenuHeaderItemBinding((ConstraintLayout) rootView, btnLayout, copyUrl,
          divider, drawerHeader, ivProfilePic, ivQrCode, pictureAndNameLayout, sharePortfolio,
          topLayout, tvBookingSiteTitle, tvName, tvPortfolioUrl, viewPortfolio);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
