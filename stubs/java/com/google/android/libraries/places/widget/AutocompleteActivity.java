// Stand-in for Places SDK 3.x (com.google.android.libraries.places.widget): the address screen; the user types the parts of the address.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** Returns RESULT_OK with the address typed, or RESULT_CANCELED (status 16) on Back. */
public class AutocompleteActivity extends Activity {
    /**
     * This stub never returns this code; the Places SDK returns it when the search fails.
     */
    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;
    private static final String[][] PARTS = {{"street_number", "Street number"}, {"route", "Street"}, {"locality", "City"},
            {"administrative_area_level_1", "State"}, {"postal_code", "ZIP code"}, {"country", "Country"}};
    private final List<EditText> inputs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        for (String[] part : PARTS) {
            EditText input = new EditText(this);
            input.setHint(part[1]);
            input.setSingleLine();
            inputs.add(input);
            form.addView(input);
        }
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> finishWithPlace());
        form.addView(done);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(form);
        setContentView(scroll);
        setResult(RESULT_CANCELED, new Intent().putExtra(Autocomplete.STATUS, 16).putExtra(Autocomplete.STATUS_MESSAGE, "Canceled"));
    }

    private String text(int i) {
        return inputs.get(i).getText().toString().trim();
    }

    private void finishWithPlace() {
        ArrayList<String> fields = getIntent().getStringArrayListExtra(Autocomplete.FIELDS);
        ArrayList<String> components = new ArrayList<>();
        for (int i = 0; i < PARTS.length; i++) {
            if (!text(i).isEmpty()) {
                components.add(PARTS[i][0]);
                components.add(text(i));
            }
        }
        String street = (text(0) + " " + text(1)).trim();
        String region = (text(3) + " " + text(4)).trim();
        List<String> lines = new ArrayList<>();
        for (String line : new String[]{street, text(2), region, text(5)}) if (!line.isEmpty()) lines.add(line);
        Intent result = new Intent().putExtra(Autocomplete.STATUS, 0).putExtra(Autocomplete.STATUS_MESSAGE, "OK");
        if (fields == null || fields.contains("NAME")) result.putExtra(Autocomplete.NAME, street);
        if (fields == null || fields.contains("ADDRESS")) result.putExtra(Autocomplete.ADDRESS, TextUtils.join(", ", lines));
        // Each part carries one type and its typed text, with no short name, while Places SDK
        // components can have several types and a short name.
        if (fields == null || fields.contains("ADDRESS_COMPONENTS")) result.putStringArrayListExtra(Autocomplete.COMPONENTS, components);
        setResult(RESULT_OK, result);
        finish();
    }
}
