package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's live player (RTMP/FLV decoding and rendering: a device that can't
 * be had here). It shows a plain surface in its view.
 */
public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;

    private TXCloudVideoView view;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** 0 when the address is an RTMP address; -1 (no address) or -2 (another type) otherwise. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        if (playType != PLAY_TYPE_LIVE_RTMP || !playUrl.startsWith("rtmp://")) {
            return -2;
        }
        if (view != null) {
            view.showPreview(true);
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        if (view != null && clearLastFrame) {
            view.showPreview(false);
        }
        return 0;
    }
}
