// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.data): the series of a bar chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    /** In x units. */
    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Puts the i-th bars of all series side by side in group i, groups starting at fromX, one after the other. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groups = 0;
        for (BarDataSet set : dataSets) groups = Math.max(groups, set.getEntries().size());
        float groupWidth = dataSets.size() * (barWidth + barSpace) + groupSpace;
        for (int i = 0; i < groups; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2;
            for (BarDataSet set : dataSets) {
                x += barSpace / 2 + barWidth / 2;
                if (i < set.getEntries().size()) set.getEntries().get(i).setX(x);
                x += barWidth / 2 + barSpace / 2;
            }
        }
    }
}
