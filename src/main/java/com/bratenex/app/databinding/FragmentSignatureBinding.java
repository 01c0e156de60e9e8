/*
 * Binds the signature layout to typed references: two buttons, their LinearLayout container, a
 * description block with its text and divider view, and the SignaturePad drawing surface. Both
 * inflate overloads end in bind, which looks up the seven views in a fixed order and gives up at
 * the first missing one. A constructed binding therefore always holds every view, and getRoot
 * returns the RelativeLayout that was inflated or passed in.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bratenex.app.R;

public final class FragmentSignatureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and already typed as RelativeLayout, so callers do not need to
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bClearSignature;

  @NonNull
  public final Button bSaveSignature;

  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final RelativeLayout rlSignatureDescription;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvPleaseSign;

  @NonNull
  public final View vDesc;

  private FragmentSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bClearSignature, @NonNull Button bSaveSignature,
      @NonNull LinearLayout llActionButtons, @NonNull RelativeLayout rlSignatureDescription,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvPleaseSign, @NonNull View vDesc) {
    this.rootView = rootView;
    this.bClearSignature = bClearSignature;
    this.bSaveSignature = bSaveSignature;
    this.llActionButtons = llActionButtons;
    this.rlSignatureDescription = rlSignatureDescription;
    this.signaturePad = signaturePad;
    this.tvPleaseSign = tvPleaseSign;
    this.vDesc = vDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false): no layout params come from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root. Attaching
    // happens by hand below, and that step fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the labeled break jumps past the constructor call. The id variable then
    // names the view that was not found, for example b_clear_signature if the clear button is
    // absent.
    missingId: {
      id = R.id.b_clear_signature;
      Button bClearSignature = ViewBindings.findChildViewById(rootView, id);
      if (bClearSignature == null) {
        break missingId;
      }

      id = R.id.b_saveSignature;
      Button bSaveSignature = ViewBindings.findChildViewById(rootView, id);
      if (bSaveSignature == null) {
        break missingId;
      }

      id = R.id.ll_action_buttons;
      LinearLayout llActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionButtons == null) {
        break missingId;
      }

      id = R.id.rl_signature_description;
      RelativeLayout rlSignatureDescription = ViewBindings.findChildViewById(rootView, id);
      if (rlSignatureDescription == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_please_sign;
      TextView tvPleaseSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseSign == null) {
        break missingId;
      }

      id = R.id.v_desc;
      View vDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDesc == null) {
        break missingId;
      }

      // Passing a view whose class is not RelativeLayout makes this cast throw ClassCastException,
      // even if all seven children are present.
      return new FragmentSignatureBinding((RelativeLayout) rootView, bClearSignature, bSaveSignature,
          llActionButtons, rlSignatureDescription, signaturePad, tvPleaseSign, vDesc);
    }
    // For example, a missing save button gives "Missing required view with ID:
    // com.bratenex.app:id/b_saveSignature".
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown, not null returned, which keeps the @NonNull contract of bind. A
    // layout without a required id fails here, at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
