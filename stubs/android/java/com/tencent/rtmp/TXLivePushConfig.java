package com.tencent.rtmp;

import android.graphics.Bitmap;

/** Stand-in for Tencent LiteAV's push settings (see TXLivePusher): it keeps what is set. */
public class TXLivePushConfig {
    public boolean touchFocus = true;
    public int gop;
    public Bitmap pauseImg;
    public int pauseTime;
    public int pauseFps;
    public int pauseFlag;
    public int videoResolution;
    public int homeOrientation = 1;
    public Bitmap watermark;
    public boolean enableZoom;
    public boolean pureAudio;
    public boolean earMonitoring;
    public int hardwareAcceleration;
    public int fps = 20;

    public void setTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    public void setVideoEncodeGop(int seconds) {
        gop = seconds;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
    }

    public void setEnableZoom(boolean enable) {
        enableZoom = enable;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudio = enable;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        earMonitoring = enable;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setVideoFPS(int value) {
        fps = value;
    }
}
