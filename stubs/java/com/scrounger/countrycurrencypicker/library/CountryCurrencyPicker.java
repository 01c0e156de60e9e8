// Stand-in for CountryCurrencyPicker 1.1.1 (com.scrounger.countrycurrencypicker.library): a dialog listing countries or currencies, with a search field.
package com.scrounger.countrycurrencypicker.library;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.scrounger.countrycurrencypicker.library.Listener.CountryCurrencyPickerListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryCurrencyPicker extends DialogFragment {
    public static final String DIALOG_NAME = "CountryCurrencyPicker";

    private PickerType type = PickerType.CURRENCY;
    private CountryCurrencyPickerListener listener;

    public static CountryCurrencyPicker newInstance(PickerType type, CountryCurrencyPickerListener listener) {
        CountryCurrencyPicker picker = new CountryCurrencyPicker();
        picker.type = type;
        picker.listener = listener;
        return picker;
    }

    private List<Object> items() {
        List<Object> items = new ArrayList<>();
        if (type == PickerType.COUNTRY) {
            for (String code : Locale.getISOCountries()) items.add(new Country(code));
        } else {
            for (java.util.Currency c : java.util.Currency.getAvailableCurrencies()) items.add(new Currency(c));
        }
        items.sort(Comparator.comparing(Object::toString));
        return items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(requireContext());
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(requireContext());
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, items());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object item = adapter.getItem(position);
            if (listener != null && item instanceof Country) listener.onSelectCountry((Country) item);
            if (listener != null && item instanceof Currency) listener.onSelectCurrency((Currency) item);
            dismiss();
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layout.addView(search);
        layout.addView(list);
        return layout;
    }
}
