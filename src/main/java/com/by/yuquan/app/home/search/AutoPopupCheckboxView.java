package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

/**
 * A drop-down of sort choices under an anchor; the checked choice is red. A tap checks it and
 * reports its index.
 */
public class AutoPopupCheckboxView extends PopupWindow {

    private final LinkedList<SortModel> models;
    private final LinearLayout list;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> models) {
        super(width, height);
        this.models = models;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
        for (int i = 0; i < models.size(); i++) {
            TextView item = new TextView(context);
            item.setText(models.get(i).name);
            item.setPadding(40, 28, 40, 28);
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int n = 0; n < AutoPopupCheckboxView.this.models.size(); n++) {
                        AutoPopupCheckboxView.this.models.get(n).isChecked = n == index;
                    }
                    refresh();
                    if (clickListener != null) {
                        clickListener.click(index);
                    }
                }
            });
            list.addView(item);
        }
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(ColorUtil.formtColor(models.get(i).isChecked ? "#D92121" : "#FF333333"));
        }
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /** Whether there is anything to choose. */
    public boolean isSwitch() {
        return !models.isEmpty();
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnpopupWindowClick {
        void click(int index);
    }
}
