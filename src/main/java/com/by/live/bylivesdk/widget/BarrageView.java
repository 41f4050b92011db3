package com.by.live.bylivesdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The live chat: each line given (HTML, a coloured name and the text) is added under the earlier
 * ones; the oldest go once there are more than MAX_LINES. Safe to call from any thread.
 */
public class BarrageView extends LinearLayout {

    private static final int MAX_LINES = 8;

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setBarrageData(List<String> lines, final String color) {
        final List<String> copy = new ArrayList<>(lines);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> setBarrageData(copy, color));
            return;
        }
        for (String line : copy) {
            TextView text = new TextView(getContext());
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(Color.argb(90, 0, 0, 0));
            text.setPadding(12, 4, 12, 4);
            text.setText(Html.fromHtml(line));
            addView(text);
        }
        while (getChildCount() > MAX_LINES) {
            removeViewAt(0);
        }
    }
}
