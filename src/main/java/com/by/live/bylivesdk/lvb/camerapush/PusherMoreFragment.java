/*
 * Holds the pusher's "more" settings and their check boxes. loadConfig reads the stored values
 * into the fields, and build shows a box per setting from those fields. Each toggle updates the
 * field, stores it where it is kept and tells the listener, and the pusher reads the current state
 * back through the is- getters. Private mode and flash live only in the fields, and pure audio is
 * stored but not reported to the listener. loadConfig must run before a stored box is toggled,
 * because those handlers write through prefs.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 更多: private mode, mute, portrait, mirror, flash, debug info, watermark, focus, zoom, pure audio,
 * snapshot and a message sent with the stream; each change is kept and told to the listener.
 */
public class PusherMoreFragment extends PusherPanelFragment {

    public interface OnMoreChangeListener {
        void onPrivateModeChange(boolean enable);

        void onMuteAudioChange(boolean enable);

        void onOrientationChange(boolean portrait);

        void onMirrorChange(boolean enable);

        void onFlashLightChange(boolean enable);

        void onDebugInfoChange(boolean enable);

        void onWaterMarkChange(boolean enable);

        void onFocusChange(boolean enable);

        void onZoomChange(boolean enable);

        void onClickSnapshot();

        void onSendMessage(String msg);
    }

    private OnMoreChangeListener listener;
    /**
     * Null until loadConfig; each stored toggle writes through it.
     */
    private SharedPreferences prefs;
    private boolean privateMode;
    private boolean muteAudio;
    /**
     * These defaults apply when loadConfig finds no stored value: portrait and watermark on, the
     * rest off.
     */
    private boolean portrait = true;
    private boolean mirror;
    private boolean flash;
    private boolean debugInfo;
    private boolean waterMark = true;
    private boolean focus;
    private boolean zoom;
    private boolean pureAudio;
    /**
     * Remembered so that a box built after hideOrientationButton or showOrientationButton still
     * gets the right visibility.
     */
    private boolean orientationShown = true;
    private CheckBox privateBox;
    private CheckBox orientationBox;

    public void loadConfig(Context context) {
        prefs = prefs(context);
        // Each stored key falls back to the field's current value, so a first run keeps the
        // defaults.
        muteAudio = prefs.getBoolean("mute", muteAudio);
        portrait = prefs.getBoolean("portrait", portrait);
        mirror = prefs.getBoolean("mirror", mirror);
        debugInfo = prefs.getBoolean("debug", debugInfo);
        waterMark = prefs.getBoolean("watermark", waterMark);
        focus = prefs.getBoolean("focus", focus);
        zoom = prefs.getBoolean("zoom", zoom);
        pureAudio = prefs.getBoolean("pure_audio", pureAudio);
    }

    public void setMoreChangeListener(OnMoreChangeListener listener) {
        this.listener = listener;
    }

    @Override
    void build(LinearLayout panel) {
        privateBox = check(panel, "隐私模式", privateMode, (b, on) -> {
            privateMode = on;
            listener.onPrivateModeChange(on);
        });
        check(panel, "静音", muteAudio, (b, on) -> {
            // The assignment inside putBoolean updates the field and stores the same value in one
            // step.
            prefs.edit().putBoolean("mute", muteAudio = on).apply();
            listener.onMuteAudioChange(on);
        });
        orientationBox = check(panel, "竖屏推流", portrait, (b, on) -> {
            prefs.edit().putBoolean("portrait", portrait = on).apply();
            listener.onOrientationChange(on);
        });
        // Applies a hide or show that was made before the panel was built.
        orientationBox.setVisibility(orientationShown ? View.VISIBLE : View.GONE);
        check(panel, "镜像", mirror, (b, on) -> {
            prefs.edit().putBoolean("mirror", mirror = on).apply();
            listener.onMirrorChange(on);
        });
        check(panel, "闪光灯", flash, (b, on) -> {
            flash = on;
            listener.onFlashLightChange(on);
        });
        check(panel, "调试信息", debugInfo, (b, on) -> {
            prefs.edit().putBoolean("debug", debugInfo = on).apply();
            listener.onDebugInfoChange(on);
        });
        check(panel, "水印", waterMark, (b, on) -> {
            prefs.edit().putBoolean("watermark", waterMark = on).apply();
            listener.onWaterMarkChange(on);
        });
        check(panel, "手动对焦", focus, (b, on) -> {
            prefs.edit().putBoolean("focus", focus = on).apply();
            listener.onFocusChange(on);
        });
        check(panel, "缩放", zoom, (b, on) -> {
            prefs.edit().putBoolean("zoom", zoom = on).apply();
            listener.onZoomChange(on);
        });
        // Only stored; the pusher sees it through isPureAudio.
        check(panel, "纯音频推流", pureAudio, (b, on) -> prefs.edit().putBoolean("pure_audio", pureAudio = on).apply());
        button(panel, "截图", v -> listener.onClickSnapshot());
        final EditText message = new EditText(getActivity());
        message.setHint("消息");
        panel.addView(message);
        // The message is sent as typed, untrimmed, and may be empty.
        button(panel, "发送消息", v -> listener.onSendMessage(message.getText().toString()));
    }

    public boolean isActivityCanRotation(Context context) {
        // Reads the system auto-rotate setting; 1 means on, and a missing setting counts as 0,
        // off.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public void hideOrientationButton() {
        orientationShown = false;
        // Before build there is no box, so the flag alone carries the change.
        if (orientationBox != null) {
            orientationBox.setVisibility(View.GONE);
        }
    }

    public void showOrientationButton() {
        orientationShown = true;
        if (orientationBox != null) {
            orientationBox.setVisibility(View.VISIBLE);
        }
    }

    public void closePrivateModel() {
        // The field is cleared first, and the box is unchecked only if build has created it.
        privateMode = false;
        if (privateBox != null) {
            privateBox.setChecked(false);
        }
    }

    public boolean isPrivateMode() {
        return privateMode;
    }

    public boolean isMuteAudio() {
        return muteAudio;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isMirrorEnable() {
        return mirror;
    }

    public boolean isFlashEnable() {
        return flash;
    }

    public boolean isDebugInfo() {
        return debugInfo;
    }

    public boolean isWaterMarkEnable() {
        return waterMark;
    }

    public boolean isZoomEnable() {
        return zoom;
    }

    public boolean isPureAudio() {
        return pureAudio;
    }
}
