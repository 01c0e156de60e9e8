/*
 * Holds typed references to the views of the special offers layout, whose root is a ScrollView.
 * Both inflate overloads end in bind. bind looks up each required child by id once and passes them
 * all to the private constructor, so a binding exists only when every view was found. The screen
 * that owns the layout reads the final fields directly.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bratenex.app.R;

/**
 * Binding for special_offers_fragment: the offer text, its switches, zip code, preview and save button.
 */
public final class SpecialOffersFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View that bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final LinearLayout parentLinearLayout;

  @NonNull
  public final TextView previewContent;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat swEnableZip;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final EditText text;

  @NonNull
  public final EditText zipcode;

  private SpecialOffersFragmentBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llPreview, @NonNull LinearLayout parentLinearLayout, @NonNull TextView previewContent, @NonNull TextView previewTitle, @NonNull Button saveButton, @NonNull SwitchCompat swEnableZip, @NonNull SwitchCompat switchEnable, @NonNull EditText text, @NonNull EditText zipcode) {
    this.rootView = rootView;
    this.llPreview = llPreview;
    this.parentLinearLayout = parentLinearLayout;
    this.previewContent = previewContent;
    this.previewTitle = previewTitle;
    this.saveButton = saveButton;
    this.swEnableZip = swEnableZip;
    this.switchEnable = switchEnable;
    this.text = text;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static SpecialOffersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialOffersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached: the parent only supplies layout params, and the root is added by
    // hand below, so bind runs on the same root either way. Passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.special_offers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialOffersFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, break leaves the
    // labelled block with this id still set, so the exception names the first missing view in
    // lookup order.
    int id;
    missingId: {
      id = R.id.llPreview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.parentLinearLayout;
      LinearLayout parentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.previewContent;
      TextView previewContent = ViewBindings.findChildViewById(rootView, id);
      if (previewContent == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.swEnableZip;
      SwitchCompat swEnableZip = ViewBindings.findChildViewById(rootView, id);
      if (swEnableZip == null) {
        break missingId;
      }

      id = R.id.switchEnable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.zipcode;
      EditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new SpecialOffersFragmentBinding((ScrollView) rootView, llPreview, parentLinearLayout, previewContent, previewTitle, saveButton, swEnableZip, switchEnable, text, zipcode);
    }
    // getResourceName turns the id into its resource name, so the message shows a name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
