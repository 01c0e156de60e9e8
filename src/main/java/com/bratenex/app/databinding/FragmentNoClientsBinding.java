/*
 * Holds typed references to the views of the fragment_no_clients layout: two text views and two
 * buttons under a RelativeLayout root, plus a parent field. Either inflate overload builds the
 * view tree and hands it to bind, which finds each required child by id and fails fast with the
 * missing view's resource name if any is absent, so a returned binding has no null fields.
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

public final class FragmentNoClientsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hello;

    @NonNull
    public final Button inviteFromContacts;

    @NonNull
    public final TextView inviteTextTitle;

    /**
     * Refers to the same view as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final Button typePhoneNumber;

    /**
     * Private, so bind is the only way to build an instance.
     */
    private FragmentNoClientsBinding(@NonNull RelativeLayout rootView, @NonNull TextView hello,
            @NonNull Button inviteFromContacts, @NonNull TextView inviteTextTitle,
            @NonNull RelativeLayout parent, @NonNull Button typePhoneNumber) {
        this.rootView = rootView;
        this.hello = hello;
        this.inviteFromContacts = inviteFromContacts;
        this.inviteTextTitle = inviteTextTitle;
        this.parent = parent;
        this.typePhoneNumber = typePhoneNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNoClientsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is left detached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNoClientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build the root's layout params; attaching
        // is left to the addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_no_clients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNoClientsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id and report it below.
        int id;
        missingId: {
            id = R.id.hello;
            TextView hello = ViewBindings.findChildViewById(rootView, id);
            if (hello == null) {
                break missingId;
            }

            id = R.id.inviteFromContacts;
            Button inviteFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (inviteFromContacts == null) {
                break missingId;
            }

            id = R.id.inviteTextTitle;
            TextView inviteTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (inviteTextTitle == null) {
                break missingId;
            }

            // No lookup and no id change here; if the root is not a RelativeLayout this cast
            // throws ClassCastException before typePhoneNumber is searched.
            RelativeLayout parent = (RelativeLayout) rootView;

            id = R.id.typePhoneNumber;
            Button typePhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (typePhoneNumber == null) {
                break missingId;
            }

            return new FragmentNoClientsBinding((RelativeLayout) rootView, hello, inviteFromContacts,
                    inviteTextTitle, parent, typePhoneNumber);
        }
        // getResourceName gives the full name, e.g. "com.bratenex.app:id/hello".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
