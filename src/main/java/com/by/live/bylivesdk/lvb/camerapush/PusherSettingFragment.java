/*
 * Settings panel for the camera push. loadConfig reads the stored choices into fields and keeps
 * the field defaults for any missing keys. build turns the fields into a quality radio group,
 * three check boxes and three seek bars. Each control first writes its new value to preferences
 * and then passes it to the OnSettingChangeListener, and the getters expose the current fields to
 * the push screen. loadConfig and setOnSettingChangeListener must run before the panel is built,
 * because every handler uses prefs and listener.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 推流设置: quality, bitrate adaptation, hardware acceleration, reverb, voice changer, ear
 * monitoring and frame rate; each change is kept and told to the listener.
 */
public class PusherSettingFragment extends PusherPanelFragment {

    public interface OnSettingChangeListener {
        void onHwAccChange(boolean enable);

        void onAdjustBitrateChange(boolean enable);

        void onQualityChange(int qualityType);

        void onReverbChange(int reverbType);

        void onVoiceChange(int voiceType);

        void onEarmonitoringChange(boolean enable);

        void onFpsChanged(int value);
    }

    /**
     * Labels are in radio order. The stored quality is the radio id, which is the index plus one,
     * so 1 is 标清 and 7 is 蓝光.
     */
    private static final String[] QUALITIES = {"标清", "高清", "超清", "连麦大主播", "连麦小主播", "实时", "蓝光"};

    private OnSettingChangeListener listener;
    private SharedPreferences prefs;
    private boolean hwAcc = true;
    private boolean adjustBitrate = true;
    /**
     * With nothing stored, quality 2 selects the second label, 高清.
     */
    private int qualityType = 2;
    private int reverbIndex;
    private int voiceChangerIndex;
    private boolean earmonitoring;
    private int fps = 20;

    /**
     * Each lookup uses the field's current value as its default, so a missing key leaves the
     * initial value in place.
     */
    public void loadConfig(Context context) {
        prefs = prefs(context);
        hwAcc = prefs.getBoolean("hw_acc", hwAcc);
        adjustBitrate = prefs.getBoolean("adjust_bitrate", adjustBitrate);
        qualityType = prefs.getInt("quality", qualityType);
        reverbIndex = prefs.getInt("reverb", reverbIndex);
        voiceChangerIndex = prefs.getInt("voice", voiceChangerIndex);
        earmonitoring = prefs.getBoolean("ear", earmonitoring);
        fps = prefs.getInt("fps", fps);
    }

    public void setOnSettingChangeListener(OnSettingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    void build(LinearLayout panel) {
        text(panel, "画质");
        RadioGroup group = new RadioGroup(getActivity());
        for (int i = 0; i < QUALITIES.length; i++) {
            RadioButton button = new RadioButton(getActivity());
            // Ids start at 1, and that id is itself the quality value that is saved and reported.
            button.setId(i + 1);
            button.setText(QUALITIES[i]);
            group.addView(button);
        }
        // The saved choice is checked before the change listener is attached, so restoring it
        // neither saves nor reports anything.
        group.check(qualityType);
        group.setOnCheckedChangeListener((g, id) -> {
            qualityType = id;
            // apply writes in the background. The field is set first, so getQualityType already
            // returns the new id.
            prefs.edit().putInt("quality", id).apply();
            listener.onQualityChange(id);
        });
        panel.addView(group);
        check(panel, "码率自适应", adjustBitrate, (b, on) -> {
            adjustBitrate = on;
            prefs.edit().putBoolean("adjust_bitrate", on).apply();
            listener.onAdjustBitrateChange(on);
        });
        check(panel, "硬件加速", hwAcc, (b, on) -> {
            hwAcc = on;
            prefs.edit().putBoolean("hw_acc", on).apply();
            listener.onHwAccChange(on);
        });
        check(panel, "耳返", earmonitoring, (b, on) -> {
            earmonitoring = on;
            prefs.edit().putBoolean("ear", on).apply();
            listener.onEarmonitoringChange(on);
        });
        // The reverb index runs from 0 to 7 and the voice index from 0 to 11, matching these bars'
        // ranges.
        seek(panel, "混响", 7, reverbIndex, value -> {
            reverbIndex = value;
            prefs.edit().putInt("reverb", value).apply();
            listener.onReverbChange(value);
        });
        seek(panel, "变声", 11, voiceChangerIndex, value -> {
            voiceChangerIndex = value;
            prefs.edit().putInt("voice", value).apply();
            listener.onVoiceChange(value);
        });
        seek(panel, "帧率", 30, fps, value -> {
            // The bar goes down to 0, but the frame rate has a floor of 5. Dragging to 3 saves and
            // reports 5, while the bar itself still shows 3.
            fps = Math.max(value, 5);
            prefs.edit().putInt("fps", fps).apply();
            listener.onFpsChanged(fps);
        });
    }

    public boolean isHWAcc() {
        return hwAcc;
    }

    public boolean isEnableAdjustBitrate() {
        return adjustBitrate;
    }

    public int getQualityType() {
        return qualityType;
    }

    public int getReverbIndex() {
        return reverbIndex;
    }

    public int getVoiceChangerIndex() {
        return voiceChangerIndex;
    }

    public boolean isEarmonitoringEnable() {
        return earmonitoring;
    }
}
