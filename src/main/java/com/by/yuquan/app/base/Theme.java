package com.by.yuquan.app.base;

import android.graphics.Color;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The app's theme colour on buttons and texts.
 */
public class Theme {

    /** style 5: a themed button (theme background, white text); others: theme-coloured text. */
    public static void setThemeColor(TextView view, int style) {
        if (style == 5) {
            view.setBackgroundResource(R.color.colorPrimary);
            view.setTextColor(Color.WHITE);
        } else {
            view.setTextColor(view.getResources().getColor(R.color.colorPrimary));
        }
    }
}
