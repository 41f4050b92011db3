package com.tencent.rtmp;

import android.content.Context;

/**
 * Stand-in for Tencent LiteAV's SDK base. The licence is checked by Tencent's licence server,
 * which can't be had here: the check always refuses.
 */
public class TXLiveBase {

    private static final TXLiveBase INSTANCE = new TXLiveBase();

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersionStr() {
        return "stand-in";
    }

    public void setLicence(Context context, String url, String key) {
    }

    public static void setAppID(String id) {
    }

    public static void setAppVersion(String version) {
    }

    /** The licence server's answer: always refused. */
    boolean licenceValid() {
        return false;
    }
}
