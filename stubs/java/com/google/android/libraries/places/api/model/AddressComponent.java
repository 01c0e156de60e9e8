// Stand-in for Places SDK 3.x (com.google.android.libraries.places.api.model): one part of an address, e.g. its postal code.
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

public final class AddressComponent {
    private final String name;
    private final List<String> types;

    public AddressComponent(String name, String type) {
        this.name = name;
        this.types = Collections.singletonList(type);
    }

    public String getName() {
        return name;
    }

    /** Google's address types, e.g. "route", "locality", "postal_code". */
    public List<String> getTypes() {
        return types;
    }
}
