/*
 * Builds the background-music controls and forwards every action to the callback. 播放 passes the
 * typed address, a loop count and whether the address is online; the other buttons and three
 * sliders pass pause, resume, stop, the volumes and the pitch. The callback must be set before any
 * control is used.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 背景音乐: a file or web address played a number of times, pause, resume, stop, and the music
 * volume, voice volume and pitch.
 */
public class PusherBGMFragment extends PusherPanelFragment {

    public interface OnBGMControllCallback {
        void onStartPlayBGM(String url, int loopTimes, boolean isOnline);

        void onResumeBGM();

        void onPauseBGM();

        void onStopBGM();

        void onBGMVolumeChange(float volume);

        void onMICVolumeChange(float volume);

        void onBGMPitchChange(float pitch);
    }

    private OnBGMControllCallback callback;

    public void setBGMControllCallback(OnBGMControllCallback callback) {
        this.callback = callback;
    }

    @Override
    void build(LinearLayout panel) {
        final EditText url = new EditText(getActivity());
        url.setHint("音乐地址");
        url.setSingleLine(true);
        panel.addView(url);
        final EditText loops = new EditText(getActivity());
        loops.setHint("循环次数");
        loops.setText("1");
        loops.setInputType(InputType.TYPE_CLASS_NUMBER);
        panel.addView(loops);
        button(panel, "播放", v -> {
            String address = url.getText().toString().trim();
            int times;
            try {
                // An empty or non-numeric loop count falls back to 1.
                times = Integer.parseInt(loops.getText().toString().trim());
            } catch (NumberFormatException e) {
                times = 1;
            }
            if (!address.isEmpty()) {
                // An address starting with "http", https included, counts as online; an empty
                // address plays nothing.
                callback.onStartPlayBGM(address, times, address.startsWith("http"));
            }
        });
        button(panel, "暂停", v -> callback.onPauseBGM());
        button(panel, "继续", v -> callback.onResumeBGM());
        button(panel, "停止", v -> callback.onStopBGM());
        // The slider's 0–100 becomes 0.0–1.0, e.g. 50 gives 0.5.
        seek(panel, "音乐音量", 100, 100, value -> callback.onBGMVolumeChange(value / 100f));
        seek(panel, "人声音量", 100, 100, value -> callback.onMICVolumeChange(value / 100f));
        // The pitch slider is centred on 10: 0 gives -1.0, 10 gives 0.0 and 20 gives 1.0.
        seek(panel, "音调", 20, 10, value -> callback.onBGMPitchChange((value - 10) / 10f));
    }
}
