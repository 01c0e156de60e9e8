/*
 * A ViewPager with no behaviour added: one constructor for creating it in code and one taking the
 * AttributeSet used when it is inflated from XML.
 */
package com.bratenex.app.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of layout_stylist_list_appointments.
 */
public class LockableViewPager extends ViewPager {

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
