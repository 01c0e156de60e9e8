/*
 * Holds typed references to the fragment_payment_finalized layout: an image view and two text
 * views under a RelativeLayout root. Either inflate overload inflates the layout and passes the
 * root to bind, which must find all three children by id before it returns a binding. A missing
 * child ends the lookups and is reported by resource name in a NullPointerException.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentPaymentFinalizedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivConfirmation;

    @NonNull
    public final TextView tvEnjoy;

    @NonNull
    public final TextView tvTy;

    /**
     * Only bind calls this, so every field refers to a view that was found.
     */
    private FragmentPaymentFinalizedBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivConfirmation, @NonNull TextView tvEnjoy,
            @NonNull TextView tvTy) {
        this.rootView = rootView;
        this.ivConfirmation = ivConfirmation;
        this.tvEnjoy = tvEnjoy;
        this.tvTy = tvTy;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentFinalizedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentFinalizedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false; attachment happens only through addView below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_payment_finalized, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentFinalizedBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.iv_confirmation;
            ImageView ivConfirmation = ViewBindings.findChildViewById(rootView, id);
            if (ivConfirmation == null) {
                break missingId;
            }

            id = R.id.tv_enjoy;
            TextView tvEnjoy = ViewBindings.findChildViewById(rootView, id);
            if (tvEnjoy == null) {
                break missingId;
            }

            // Checked last, so when tv_enjoy and tv_ty are both missing the error names tv_enjoy.
            id = R.id.tv_ty;
            TextView tvTy = ViewBindings.findChildViewById(rootView, id);
            if (tvTy == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentPaymentFinalizedBinding((RelativeLayout) rootView, ivConfirmation,
                    tvEnjoy, tvTy);
        }
        // e.g. "com.bratenex.app:id/tv_ty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
