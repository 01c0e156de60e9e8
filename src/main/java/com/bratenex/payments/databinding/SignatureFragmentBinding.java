/*
 * Binds the signature_fragment layout: a RelativeLayout root containing two Buttons, a
 * LinearLayout, a nested RelativeLayout, a SignaturePad from the signaturepad library, a TextView
 * and a plain View. Both inflate overloads build the tree and pass it to bind, which resolves the
 * seven children by id in order and constructs the holder only when all are found. A missing child
 * ends binding with a NullPointerException that names its resource.
 */
package com.bratenex.payments.databinding;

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
import com.bratenex.payments.R;

public final class SignatureFragmentBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every argument has been checked against null.
   */
  private SignatureFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is attached by addView only on request. A null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.signature_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // If b_clear_signature is absent, binding stops at once and no other child is looked up.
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
      // findChildViewById is generic, so its result is cast to SignaturePad on assignment; a view
      // with this id but another class fails here with ClassCastException rather than a
      // missing-view message.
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

      // rlSignatureDescription is a child found by id and is separate from the root, even though
      // both are RelativeLayouts; only the root is cast here.
      return new SignatureFragmentBinding((RelativeLayout) rootView, bClearSignature, bSaveSignature,
          llActionButtons, rlSignatureDescription, signaturePad, tvPleaseSign, vDesc);
    }
    // This is reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
