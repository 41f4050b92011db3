/*
 * Log panel. setLogText replaces the status line with the latest network numbers and appends each
 * event as "id: message". show writes the status above the events into the panel's text view.
 * Calls may arrive before the panel is built; the text keeps accumulating and build shows it.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 日志: the push events and the latest network status.
 */
public class PusherTroubleshootingFragment extends PusherPanelFragment {

    private final StringBuilder events = new StringBuilder();
    private String status = "";
    private TextView logView;

    public void setLogText(Bundle netStatus, Bundle event, int eventId) {
        if (netStatus != null) {
            // For example, a speed of 800 and a frame rate of 20 give "… SPD:800Kbps FPS:20".
            status = "CPU:" + netStatus.getString("CPU_USAGE") + " SPD:" + netStatus.getInt("NET_SPEED") + "Kbps FPS:" + netStatus.getInt("VIDEO_FPS");
        }
        if (event != null) {
            events.append(eventId).append(": ").append(event.getString("EVT_MSG")).append('\n');
        }
        show();
    }

    public void clear() {
        events.setLength(0);
        status = "";
        show();
    }

    /**
     * Does nothing until build has created logView.
     */
    private void show() {
        if (logView != null) {
            logView.setText(status + "\n" + events);
        }
    }

    @Override
    void build(LinearLayout panel) {
        logView = text(panel, "");
        show();
    }
}
