package com.by.yuquan.app.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's name for the live module's circle-clipped image.
 */
public class RoundImageView extends com.by.live.bylivesdk.widget.RoundImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
