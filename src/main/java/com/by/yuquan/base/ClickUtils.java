package com.by.yuquan.base;

/**
 * Guards against double taps: true when the click may go on.
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean allowed = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (allowed) {
            lastClickTime = curClickTime;
        }
        return allowed;
    }
}
