// Stand-in for CountryCurrencyPicker 1.1.1 (com.scrounger.countrycurrencypicker.library): a country of the list with its currency.
package com.scrounger.countrycurrencypicker.library;

import java.util.Locale;

public class Country {
    private final String code;
    private final String name;
    private final Currency currency;

    Country(String code) {
        this.code = code;
        name = new Locale("", code).getDisplayCountry();
        java.util.Currency c = null;
        try {
            c = java.util.Currency.getInstance(new Locale("", code));
        } catch (IllegalArgumentException ignored) {
            // a region without an ISO 4217 currency
        }
        currency = c == null ? null : new Currency(c);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Currency getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return name + (currency == null ? "" : " (" + currency.getCode() + ")");
    }
}
