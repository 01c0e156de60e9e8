// Stand-in for CountryCurrencyPicker 1.1.1 (com.scrounger.countrycurrencypicker.library): a currency of the list.
package com.scrounger.countrycurrencypicker.library;

public class Currency {
    private final String code;
    private final String name;

    Currency(java.util.Currency currency) {
        code = currency.getCurrencyCode();
        name = currency.getDisplayName();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return code + " - " + name;
    }
}
