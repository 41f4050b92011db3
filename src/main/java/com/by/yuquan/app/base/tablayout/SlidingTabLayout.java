/*
 * setViewPager builds one TextView per page from the pager adapter's count and titles. A tap on a
 * tab sets the pager's current item. A page-change listener keeps the highlight on the current
 * page. The pager must already have its adapter. Tabs are not rebuilt if the adapter's page count
 * changes later.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab a page, titled by the adapter's page titles. A tap selects the
 * page; the selected tab follows the pager.
 */
public class SlidingTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Old tabs are cleared, but each call adds another listener to the pager. Earlier
        // listeners go on updating this same strip.
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            // The padding values are raw pixels, not dp.
            tab.setPadding(24, 0, 24, 0);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // onPageSelected does not fire for the page already showing, so the first highlight is set
        // here.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            // Unselected tabs are dimmed. With three tabs and position 1, tabs 0 and 2 get alpha
            // 0.6 and tab 1 gets 1.
            tab.setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
