/*
 * Turns the beauty panel's level changes into pusher filter calls.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import com.tencent.liteav.demo.beauty.IBeautyKit;
import com.tencent.rtmp.TXLivePusher;

/**
 * The beauty panel's levels, set on the pusher.
 */
public class PusherBeautyKit implements IBeautyKit {

    private final TXLivePusher pusher;
    /**
     * Both levels are sent on every change, so setting one keeps the other; until set they are 5
     * and 3.
     */
    private int beautyLevel = 5;
    private int whitenessLevel = 3;

    public PusherBeautyKit(TXLivePusher pusher) {
        this.pusher = pusher;
    }

    @Override
    public void setBeautyLevel(int level) {
        beautyLevel = level;
        // The outer arguments stay fixed at 0 and 2.
        pusher.setBeautyFilter(0, beautyLevel, whitenessLevel, 2);
    }

    @Override
    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
        pusher.setBeautyFilter(0, beautyLevel, whitenessLevel, 2);
    }
}
