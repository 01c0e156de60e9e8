/*
 * Gives typed access to the fragment_per_client_restrictions layout: a RecyclerView, a text view,
 * an EditText and a FrameLayout under a ConstraintLayout root. inflate creates the hierarchy and
 * bind finds the four children by id, in that order, before constructing the binding. The first
 * absent child ends the search and its resource name is thrown in a NullPointerException.
 */
package com.bratenex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratenex.app.R;

public final class FragmentPerClientRestrictionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView clientRestrictionRecyclerview;

    @NonNull
    public final TextView emptyMessage;

    @NonNull
    public final EditText searchClient;

    @NonNull
    public final FrameLayout searchLayout;

    /**
     * Private; bind constructs it only after all four lookups returned non-null views.
     */
    private FragmentPerClientRestrictionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView clientRestrictionRecyclerview, @NonNull TextView emptyMessage,
            @NonNull EditText searchClient, @NonNull FrameLayout searchLayout) {
        this.rootView = rootView;
        this.clientRestrictionRecyclerview = clientRestrictionRecyclerview;
        this.emptyMessage = emptyMessage;
        this.searchClient = searchClient;
        this.searchLayout = searchLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPerClientRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No container: the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPerClientRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the addView below rather than the inflater, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_per_client_restrictions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPerClientRestrictionsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.client_restriction_recyclerview;
            // The result is cast to RecyclerView by this assignment, so a view with this id of
            // another class throws ClassCastException rather than breaking out.
            RecyclerView clientRestrictionRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (clientRestrictionRecyclerview == null) {
                break missingId;
            }

            id = R.id.empty_message;
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }

            id = R.id.searchClient;
            EditText searchClient = ViewBindings.findChildViewById(rootView, id);
            if (searchClient == null) {
                break missingId;
            }

            // Looked up last; if searchClient is also missing, the error names searchClient, since
            // the search stops there first.
            id = R.id.searchLayout;
            FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other type throws
            // ClassCastException here.
            return new FragmentPerClientRestrictionsBinding((ConstraintLayout) rootView,
                    clientRestrictionRecyclerview, emptyMessage, searchClient, searchLayout);
        }
        // e.g. "com.bratenex.app:id/empty_message".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
