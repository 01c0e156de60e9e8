/*
 * Gives typed access to the fragment_notifications layout: a text view and a RecyclerView under a
 * RelativeLayout root. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and delegate to bind, or call bind directly on an already inflated root. bind checks
 * the two children in order and reports the first missing one, so when both are absent the error
 * names noNotifications.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView noNotifications;

    @NonNull
    public final RecyclerView rvNotifications;

    private FragmentNotificationsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView noNotifications, @NonNull RecyclerView rvNotifications) {
        this.rootView = rootView;
        this.noNotifications = noNotifications;
        this.rvNotifications = rvNotifications;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container; the root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.noNotifications;
            TextView noNotifications = ViewBindings.findChildViewById(rootView, id);
            if (noNotifications == null) {
                break missingId;
            }

            id = R.id.rvNotifications;
            // findChildViewById is generic, so the result is typed by this variable; a view with
            // this id of another class fails the assignment with ClassCastException instead of
            // breaking out.
            RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNotifications == null) {
                break missingId;
            }

            return new FragmentNotificationsBinding((RelativeLayout) rootView, noNotifications,
                    rvNotifications);
        }
        // e.g. "com.bratenex.app:id/rvNotifications".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
