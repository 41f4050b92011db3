package com.by.live.bylivesdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The live module's tab strip: the FlycoTabLayout tabs, with the tab container open to callers
 * that style single tabs.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout getmTabsContainer() {
        return mTabsContainer;
    }
}
