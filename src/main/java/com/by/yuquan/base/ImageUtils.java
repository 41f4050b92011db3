package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * The app's configurable images; without a configured one the bundled resource is used.
 */
public class ImageUtils {

    /** The no-data picture: the given bundled one. */
    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** A configured loading animation's bytes; null = use the bundled one. */
    public static byte[] getLoading_img(Context context) {
        return null;
    }
}
