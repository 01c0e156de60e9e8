// Stand-in for CountryCurrencyPicker 1.1.1 (com.scrounger.countrycurrencypicker.library): what the picker lists.
package com.scrounger.countrycurrencypicker.library;

public enum PickerType {
    COUNTRY, CURRENCY
}
