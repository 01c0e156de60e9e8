// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting.components): the chart's description (no text is set here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
