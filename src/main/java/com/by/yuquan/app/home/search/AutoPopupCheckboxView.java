/*
 * A full-size popup with a half-transparent dark background and a white vertical list of text
 * options taken from the given SortModel list. Tapping an option checks that model alone,
 * recolours every row through mark and reports the tapped index to the listener; tapping the dark
 * area dismisses it. Rows are created once in the constructor, so row i always corresponds to
 * sortModels.get(i).
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

import java.util.LinkedList;

/**
 * A drop-down of sort options under a sort bar; the chosen one is marked and reported by index.
 * Tapping the dimmed rest closes it.
 */
public class AutoPopupCheckboxView extends PopupWindow {

    public interface OnpopupWindowClick {
        void click(int index);
    }

    private final LinkedList<SortModel> sortModels;
    private final LinearLayout options;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> sortModels) {
        super(width, height);
        this.sortModels = sortModels;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x80000000);
        // Clicks that reach the root fall outside the white options panel, so they close the
        // popup.
        root.setOnClickListener(v -> dismiss());
        options = new LinearLayout(context);
        options.setOrientation(LinearLayout.VERTICAL);
        options.setBackgroundColor(Color.WHITE);
        root.addView(options, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding = ScreenTools.instance(context).dip2px(12);
        for (int i = 0; i < sortModels.size(); i++) {
            TextView option = new TextView(context);
            option.setText(sortModels.get(i).getName());
            option.setPadding(padding, padding, padding, padding);
            final int index = i;
            option.setOnClickListener(v -> {
                // Enforces single choice by unchecking every other model; the models are the
                // caller's list, so the caller sees the new checked state too.
                for (int k = 0; k < sortModels.size(); k++) {
                    sortModels.get(k).setChecked(k == index);
                }
                mark();
                if (clickListener != null) {
                    // The listener is optional; when unset, the check mark still moves and nothing
                    // else happens.
                    clickListener.click(index);
                }
            });
            options.addView(option);
        }
        // Colours the initial state from the models' checked flags before the popup is first
        // shown.
        mark();
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background drawable is set together with focusable and outside-touchable
        // so a touch outside the window can close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void mark() {
        // Indexes options children and models in parallel, relying on one TextView per model in
        // the same order.
        for (int i = 0; i < options.getChildCount(); i++) {
            ((TextView) options.getChildAt(i)).setTextColor(options.getResources().getColor(
                    sortModels.get(i).isChecked() ? R.color.goods_sort_checked : R.color.text_main));
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /** Whether it has options to show. */
    public boolean isSwitch() {
        return !sortModels.isEmpty();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
