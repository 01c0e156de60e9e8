/*
 * Binds the fragment_online_booking_details layout, a ScrollView root with three buttons, a linear
 * layout, a switch and two text views, to one typed object. inflate creates the hierarchy and bind
 * resolves all seven children by id in a fixed order, building the binding only when every lookup
 * succeeds. The first absent view stops the search, and its qualified resource name goes into the
 * thrown NullPointerException, so a layout missing several views reports just the earliest in that
 * order.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentOnlineBookingDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button bCopyUrl;

    @NonNull
    public final Button bSharePortfolio;

    @NonNull
    public final Button bViewPortfolio;

    @NonNull
    public final LinearLayout llEnableBooking;

    /**
     * Typed as android.widget.Switch; the view with this id must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Switch swEnableBooking;

    @NonNull
    public final TextView tvBookingOffInfo;

    @NonNull
    public final TextView tvPortfolioUrl;

    /**
     * Private; instances come only from bind, which has already checked all seven views for null.
     */
    private FragmentOnlineBookingDetailsBinding(@NonNull ScrollView rootView,
            @NonNull Button bCopyUrl, @NonNull Button bSharePortfolio,
            @NonNull Button bViewPortfolio, @NonNull LinearLayout llEnableBooking,
            @NonNull Switch swEnableBooking, @NonNull TextView tvBookingOffInfo,
            @NonNull TextView tvPortfolioUrl) {
        this.rootView = rootView;
        this.bCopyUrl = bCopyUrl;
        this.bSharePortfolio = bSharePortfolio;
        this.bViewPortfolio = bViewPortfolio;
        this.llEnableBooking = llEnableBooking;
        this.swEnableBooking = swEnableBooking;
        this.tvBookingOffInfo = tvBookingOffInfo;
        this.tvPortfolioUrl = tvPortfolioUrl;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView root, the same view bind received.
        return rootView;
    }

    @NonNull
    public static FragmentOnlineBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no container, no layout params from a
        // parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnlineBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below means attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_online_booking_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOnlineBookingDetailsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        // Example: if b_copy_url is found but b_share_portfolio is not, id holds
        // b_share_portfolio's id at the break, and the later lookups never run.
        missingId: {
            id = R.id.b_copy_url;
            Button bCopyUrl = ViewBindings.findChildViewById(rootView, id);
            if (bCopyUrl == null) {
                break missingId;
            }

            id = R.id.b_share_portfolio;
            Button bSharePortfolio = ViewBindings.findChildViewById(rootView, id);
            if (bSharePortfolio == null) {
                break missingId;
            }

            id = R.id.b_view_portfolio;
            Button bViewPortfolio = ViewBindings.findChildViewById(rootView, id);
            if (bViewPortfolio == null) {
                break missingId;
            }

            id = R.id.ll_enable_booking;
            LinearLayout llEnableBooking = ViewBindings.findChildViewById(rootView, id);
            if (llEnableBooking == null) {
                break missingId;
            }

            id = R.id.sw_enable_booking;
            Switch swEnableBooking = ViewBindings.findChildViewById(rootView, id);
            if (swEnableBooking == null) {
                break missingId;
            }

            id = R.id.tv_booking_off_info;
            TextView tvBookingOffInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvBookingOffInfo == null) {
                break missingId;
            }

            id = R.id.tv_portfolio_url;
            TextView tvPortfolioUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvPortfolioUrl == null) {
                break missingId;
            }

            // A root that is not a ScrollView throws ClassCastException here, after all seven
            // lookups have passed.
            return new FragmentOnlineBookingDetailsBinding((ScrollView) rootView, bCopyUrl,
                    bSharePortfolio, bViewPortfolio, llEnableBooking, swEnableBooking,
                    tvBookingOffInfo, tvPortfolioUrl);
        }
        // getResourceName yields the qualified name, e.g.
        // "com.bratenex.app:id/sw_enable_booking".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
