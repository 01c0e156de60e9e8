// Stand-in for Places SDK 3.x (com.google.android.libraries.places.widget.model): how the autocomplete screen shows.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
