package com.by.live.bylivesdk.lvb.base;

import android.content.Context;

import com.by.yuquan.base.SharedPreferencesUtils;

import java.security.MessageDigest;

/**
 * The live module's shared state: stream and licence settings from LiveConfigService, the host's
 * profile from LiveHostService.getHostInfo, the current stream.
 */
public class LiveConstant {

    public static String STREAMID;
    public static int CHOOSEPOSITION;

    public static String HOSThEADURL;
    public static String NICKNAME;
    public static String HOSTCITY;
    public static String INTIMATEVALUE;
    public static String ROOMID;
    public static String BIZ_LIVE_NAME;
    public static String HOSTSLOGAN;
    public static String FANSNUM;
    public static String VIDEONUM;

    public static String PUSHURL;
    public static String PUSHURLKEY;
    public static String PULLURL;
    public static String PULLURLKEY;
    public static String LICENSEURL;
    public static String LICENSEKEY;
    public static String SDKAPPID;
    public static String SDKAPPIDKEY;
    public static String APPNAME;

    public static String PUSHURL_CS;
    public static String PUSHURLKEY_CS;
    public static String PULLURL_CS;
    public static String PULLURLKEY_CS;
    public static String LICENSEURL_CS;
    public static String LICENSEKEY_CS;
    public static String SDKAPPID_CS;
    public static String SDKAPPIDKEY_CS;
    public static String APPNAME_CS;

    /** rtmp://PUSHURL/APPNAME/streamId?txSecret=md5(PUSHURLKEY + streamId + txTime)&txTime=txTime */
    public static String getPushUrl(String streamId, String txTime) {
        return "rtmp://" + PUSHURL + "/" + APPNAME + "/" + streamId
                + "?txSecret=" + md5(PUSHURLKEY + streamId + txTime) + "&txTime=" + txTime;
    }

    /** The chat socket's query: which stream, and who. */
    public static String getTalkUrlQuey(String streamId, String token) {
        return "stream_id=" + streamId + "&token=" + token;
    }

    /**
     * The chat server's address, from the preference "ip_chat_url", which the start (StartApp) and
     * the tests set; nothing in the app sets it.
     */
    public static String getTalkUrl(Context context) {
        return String.valueOf(SharedPreferencesUtils.get(context, "ip_chat_url", "http://chat.example"));
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
