/*
 * Subclasses the design library's TabLayout so the app has its own type; every constructor passes
 * straight through and no behaviour is added.
 */
package com.lw.laowuclub.ui.view.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip of the app. Callers use the design library's API (setupWithViewPager, newTab/addTab,
 * getTabAt, TabLayout.Tab, TabLayout.OnTabSelectedListener), which this class inherits unchanged.
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
