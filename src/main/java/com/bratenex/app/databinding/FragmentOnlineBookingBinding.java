/*
 * Wraps the fragment_online_booking layout, a LinearLayout root holding two card views, in a typed
 * binding. The inflate overloads create the view tree and pass its root to bind, which resolves
 * both cards by id before building the instance; if either is missing it throws a
 * NullPointerException naming that id, checking cv_booking_site first.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentOnlineBookingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvBookingSite;

    @NonNull
    public final CardView cvInstagram;

    /**
     * Only bind calls this, after each card was found, so the public fields are never null.
     */
    private FragmentOnlineBookingBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cvBookingSite, @NonNull CardView cvInstagram) {
        this.rootView = rootView;
        this.cvBookingSite = cvBookingSite;
        this.cvInstagram = cvInstagram;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root typed as LinearLayout, narrowing the View return type declared by
        // ViewBinding.getRoot.
        return rootView;
    }

    @NonNull
    public static FragmentOnlineBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; the root is attached below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_online_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineBookingBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.cv_booking_site;
            CardView cvBookingSite = ViewBindings.findChildViewById(rootView, id);
            if (cvBookingSite == null) {
                break missingId;
            }

            id = R.id.cv_instagram;
            CardView cvInstagram = ViewBindings.findChildViewById(rootView, id);
            if (cvInstagram == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after
            // both lookups have already succeeded.
            return new FragmentOnlineBookingBinding((LinearLayout) rootView, cvBookingSite,
                    cvInstagram);
        }
        // e.g. "com.bratenex.app:id/cv_instagram".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
