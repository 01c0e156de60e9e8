/*
 * Binds the fragment_payment_type layout, a RelativeLayout root with four buttons and two text
 * views, to a typed holder. The inflate overloads build the tree and call bind, which resolves the
 * six children in the order b_addCard, b_cash, b_check, b_existingCard, tv_how_to_pay, tv_total.
 * The first one not found halts the sequence, and its resource name is thrown in a
 * NullPointerException, so a binding that is returned always has every field set.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentPaymentTypeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bAddCard;

    @NonNull
    public final Button bCash;

    @NonNull
    public final Button bCheck;

    @NonNull
    public final Button bExistingCard;

    @NonNull
    public final TextView tvHowToPay;

    @NonNull
    public final TextView tvTotal;

    /**
     * Private constructor: bind is the only caller and passes views it has already checked.
     */
    private FragmentPaymentTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button bAddCard,
            @NonNull Button bCash, @NonNull Button bCheck, @NonNull Button bExistingCard,
            @NonNull TextView tvHowToPay, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.bAddCard = bAddCard;
        this.bCash = bCash;
        this.bCheck = bCheck;
        this.bExistingCard = bExistingCard;
        this.tvHowToPay = tvHowToPay;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, giving a detached root with no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means attachToParent true
        // needs a non-null parent; with a null parent the flag must stay false.
        View root = inflater.inflate(R.layout.fragment_payment_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentTypeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        // The id variable always holds the id of the view being looked up, so after a break it
        // names the one that was null; for example with b_cash missing, id is R.id.b_cash and
        // b_check onward are never searched.
        missingId: {
            id = R.id.b_addCard;
            Button bAddCard = ViewBindings.findChildViewById(rootView, id);
            if (bAddCard == null) {
                break missingId;
            }

            id = R.id.b_cash;
            Button bCash = ViewBindings.findChildViewById(rootView, id);
            if (bCash == null) {
                break missingId;
            }

            id = R.id.b_check;
            Button bCheck = ViewBindings.findChildViewById(rootView, id);
            if (bCheck == null) {
                break missingId;
            }

            id = R.id.b_existingCard;
            Button bExistingCard = ViewBindings.findChildViewById(rootView, id);
            if (bExistingCard == null) {
                break missingId;
            }

            id = R.id.tv_how_to_pay;
            TextView tvHowToPay = ViewBindings.findChildViewById(rootView, id);
            if (tvHowToPay == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            // A root of any class other than RelativeLayout fails this cast with
            // ClassCastException.
            return new FragmentPaymentTypeBinding((RelativeLayout) rootView, bAddCard, bCash,
                    bCheck, bExistingCard, tvHowToPay, tvTotal);
        }
        // e.g. "com.bratenex.app:id/b_addCard".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
