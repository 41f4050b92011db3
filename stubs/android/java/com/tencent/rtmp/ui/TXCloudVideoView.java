package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent LiteAV's video view. There is no camera here: the preview is a plain dark
 * surface while a pusher shows it.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called by TXLivePusher when a preview starts or stops. */
    public void showPreview(boolean on) {
        setBackgroundColor(on ? Color.rgb(40, 44, 52) : Color.TRANSPARENT);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        showPreview(false);
    }

    public void showLog(boolean show) {
    }
}
