/*
 * Search results for the "keyword" argument, built on SearchGoodsBaseFragment's sort bar and
 * paging. It adds a 筛选 button that opens or closes a filter panel with a coupon-only checkbox.
 * Ticking or unticking the box reloads from page 1, and isCoupon reads the box at request time, so
 * "1" goes to the server while it is ticked.
 */
package com.by.yuquan.app.home.search;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;

import butterknife.ButterKnife;

/**
 * The goods found for the "keyword" argument, with the sort bar and 筛选 (coupon-only).
 */
public class SearchResultFragment extends SearchGoodsBaseFragment {

    LinearLayout youlove_layout, search_result_shaixuan_layout, quanwang_search_layout, search_result_listview_layout;
    TextView search_result_shaixuan_txt, quanwang_search_txt;
    RelativeLayout shaixuan_layout_outside, rl_check_layout, no_msg_layout, content_list_layout, root_content_layout;
    CheckBox isshow_coupon_outside;
    FloatingActionButton floatingactionbutton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_result, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The filter button is made visible here and routed through this class's onClick, which
        // handles it before passing other views to the base.
        search_result_shaixuan_layout.setVisibility(View.VISIBLE);
        search_result_shaixuan_layout.setOnClickListener(this);
        // Every change of the box restarts from page 1; an in-flight request for the old setting
        // is discarded by the base's serial check.
        isshow_coupon_outside.setOnCheckedChangeListener((button, checked) -> refresh());
        initList();
        return mView;
    }

    @Override
    String keyword() {
        // Falls back to an empty keyword when there are no arguments or no "keyword" entry.
        return getArguments() == null ? "" : getArguments().getString("keyword", "");
    }

    @Override
    String isCoupon() {
        return isshow_coupon_outside.isChecked() ? "1" : "0";
    }

    @Override
    public void onClick(View v) {
        if (v == search_result_shaixuan_layout) {
            // Toggles the panel from its current visibility and marks the button text selected
            // while the panel is open.
            boolean open = shaixuan_layout_outside.getVisibility() != View.VISIBLE;
            shaixuan_layout_outside.setVisibility(open ? View.VISIBLE : View.GONE);
            search_result_shaixuan_txt.setSelected(open);
        } else {
            // All other clicks, the sort columns and the layout toggle, go to the base class.
            super.onClick(v);
        }
    }

    void gotoTop_btn() {
        // Jumps without animation to the first good, whatever the current span count.
        search_result_listview.scrollToPosition(0);
    }
}
