/*
 * Gives typed access to the views of the fragment_edit_payment layout: inflate builds the tree and
 * passes its root to bind, which looks up the amount text view, the continue button and the number
 * keyboard by id and hands them to the private constructor. bind either returns a binding with
 * every field set or throws, so no field is ever null.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.bratenex.app.R;
import com.bratenex.core.customviews.MoneyTextView;

public final class FragmentEditPaymentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MoneyTextView amountTextView;

  public final Button bContinue;

  public final NumberKeyboard numberKeyboard;

  private FragmentEditPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull MoneyTextView amountTextView, @NonNull Button bContinue,
      @NonNull NumberKeyboard numberKeyboard) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.bContinue = bContinue;
    this.numberKeyboard = numberKeyboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout params, but
    // returns the layout's own root instead of parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_edit_payment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_textView;
      MoneyTextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.b_continue;
      Button bContinue = ViewBindings.findChildViewById(rootView, id);
      if (bContinue == null) {
        break missingId;
      }

      id = R.id.number_keyboard;
      NumberKeyboard numberKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (numberKeyboard == null) {
        break missingId;
      }

      // Lookups stop at the first null, so reaching here means all three views exist; the cast
      // needs the layout root to be a LinearLayout.
      return new FragmentEditPaymentBinding((LinearLayout) rootView, amountTextView, bContinue,
          numberKeyboard);
    }
    // Reached only after a failed lookup, so id names that view, e.g.
    // "com.bratenex.app:id/b_continue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
