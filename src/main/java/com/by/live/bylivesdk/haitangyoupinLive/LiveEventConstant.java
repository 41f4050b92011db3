/*
 * Declares three consecutive int codes, 1000 to 1002, for live update, like-count and live-over
 * events.
 */
package com.by.live.bylivesdk.haitangyoupinLive;

public class LiveEventConstant {
    public static final int LIVE_UPDATA = 1000;
    public static final int LIVE_UPDATA_LIKE = 1001;//刷新点赞数
    public static final int LIVE_OVER = 1002;
}
