// Stand-in for Places SDK 3.x (com.google.android.libraries.places.api.model): a place picked in the autocomplete screen.
package com.google.android.libraries.places.api.model;

/** Only the fields asked for are set; the others are null. */
public final class Place {
    public enum Field {
        ADDRESS, ADDRESS_COMPONENTS, NAME
    }

    private final String name;
    private final String address;
    private final AddressComponents addressComponents;

    public Place(String name, String address, AddressComponents addressComponents) {
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }
}
