/*
 * A lazily made shared helper for pixel sizes from the display metrics; it holds the application
 * context, so it keeps no activity alive.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenTools {

    private static ScreenTools screenTools;
    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        if (screenTools == null) {
            screenTools = new ScreenTools(context);
        }
        return screenTools;
    }

    public int dip2px(float dip) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated
        // to 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
