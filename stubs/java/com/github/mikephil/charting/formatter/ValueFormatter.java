// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.formatter): turns axis values into label texts.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
