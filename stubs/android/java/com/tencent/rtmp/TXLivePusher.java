package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's pusher (camera, encoder and RTMP push: a device that can't be
 * had here). It keeps the state that shows: preview, camera, mirror, mute, quality and music.
 * startPusher asks the licence stand-in
 * (TXLiveBase), which always refuses: it returns -5 and nothing is pushed.
 */
public class TXLivePusher {

    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private TXLivePushConfig config = new TXLivePushConfig();
    private boolean pushing;
    public TXCloudVideoView preview;
    public boolean frontCamera = true;
    public boolean mute;
    public boolean mirror;
    public int videoQuality;
    public String bgm;
    public boolean bgmPaused;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    /**
     * The listener is ignored here, so onPushEvent and onNetStatus never arrive, unlike the real
     * pusher, which reports push events and network status through it.
     */
    public void setPushListener(ITXLivePushListener listener) {
    }

    /**
     * Ignored here, so playBGM never calls onBGMStart, onBGMProgress or onBGMComplete.
     */
    public void setBGMNofify(OnBGMNotify notify) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        if (view != null) {
            view.showPreview(true);
        }
    }

    public void stopCameraPreview(boolean clear) {
        if (preview != null && clear) {
            preview.showPreview(false);
        }
        preview = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startScreenCapture() {
    }

    public void stopScreenCapture() {
    }

    /** 0 when pushing starts; -5 when the licence is refused (always, here). */
    public int startPusher(String url) {
        if (!TXLiveBase.getInstance().licenceValid()) {
            return -5;
        }
        pushing = true;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void setBeautyFilter(int style, int beauty, int white, int ruddy) {
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderRotation(int rotation) {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setReverb(int type) {
    }

    public void setVoiceChangerType(int type) {
    }

    public boolean turnOnFlashLight(boolean on) {
        return true;
    }

    /** The preview as it is: a blank frame of the view's size while pushing. */
    public void snapshot(ITXSnapshotListener listener) {
        int w = preview == null || preview.getWidth() == 0 ? 360 : preview.getWidth();
        int h = preview == null || preview.getHeight() == 0 ? 640 : preview.getHeight();
        listener.onSnapshot(pushing ? Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) : null);
    }

    /**
     * Nothing is sent here, and the result only tells whether pushing is on.
     */
    public boolean sendMessageEx(byte[] message) {
        return pushing;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        videoQuality = quality;
    }

    public boolean playBGM(String path) {
        bgm = path;
        bgmPaused = false;
        return true;
    }

    public boolean stopBGM() {
        bgm = null;
        return true;
    }

    public boolean pauseBGM() {
        bgmPaused = true;
        return true;
    }

    public boolean resumeBGM() {
        bgmPaused = false;
        return true;
    }

    public boolean setBGMVolume(float volume) {
        return true;
    }

    public boolean setMicVolume(float volume) {
        return true;
    }

    public void setBGMPitch(float pitch) {
    }
}
