// Stand-in for Places SDK 3.x (com.google.android.libraries.places.widget): starts the address screen and reads what it returns.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String FIELDS = "places.fields";
    static final String NAME = "places.name";
    static final String ADDRESS = "places.address";
    static final String COMPONENTS = "places.components";
    static final String STATUS = "places.status";
    static final String STATUS_MESSAGE = "places.statusMessage";

    private Autocomplete() {
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /**
         * The mode is ignored here and the same form screen always opens, while the Places SDK
         * shows its full-screen or overlay search by it.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) names.add(field.name());
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(FIELDS, names);
        }
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(intent.getIntExtra(STATUS, 0), intent.getStringExtra(STATUS_MESSAGE));
    }

    /**
     * The place is rebuilt from what the form typed into the intent, not from a Places lookup.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        ArrayList<String> parts = intent.getStringArrayListExtra(COMPONENTS);
        AddressComponents components = null;
        if (parts != null) {
            List<AddressComponent> list = new ArrayList<>();
            for (int i = 0; i + 1 < parts.size(); i += 2) list.add(new AddressComponent(parts.get(i + 1), parts.get(i)));
            components = new AddressComponents(list);
        }
        return new Place(intent.getStringExtra(NAME), intent.getStringExtra(ADDRESS), components);
    }
}
