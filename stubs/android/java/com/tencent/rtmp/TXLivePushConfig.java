package com.tencent.rtmp;

import android.graphics.Bitmap;

/** Stand-in for Tencent LiteAV's push settings (see TXLivePusher): there is no encoder to apply them to. */
public class TXLivePushConfig {
    public boolean earMonitoring;

    public void setTouchFocus(boolean enable) {
    }

    public void setVideoEncodeGop(int seconds) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseImg(int time, int fps) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setVideoResolution(int resolution) {
    }

    public void setHomeOrientation(int orientation) {
    }

    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
    }

    public void setEnableZoom(boolean enable) {
    }

    public void enablePureAudioPush(boolean enable) {
    }

    /**
     * Only this setting is stored, in earMonitoring, so callers can read it back.
     */
    public void enableAudioEarMonitoring(boolean enable) {
        earMonitoring = enable;
    }

    public void setHardwareAcceleration(int mode) {
    }

    public void setVideoFPS(int value) {
    }
}
