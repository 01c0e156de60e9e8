/*
 * Plain holder for one time slot: its hour label and its selected, taken and disable flags, all
 * public and mutable.
 */
package com.bratenex.app.common.data;

public class Hour {
    public String hour;
    public boolean selected, taken, disable;

    public Hour(String hour, boolean selected, boolean taken, boolean disable) {
        this.hour = hour;
        this.selected = selected;
        this.taken = taken;
        this.disable = disable;
    }
}
