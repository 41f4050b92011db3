/*
 * On startup, sets the shared context for BaseServiceImp and points Url at the chosen server. It
 * then starts the live module through LiveInitUtli, with the IM login last.
 */
package com.by.yuquan.app;

import android.app.Application;

import com.by.live.bylivesdk.utils.LiveInitUtli;
import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * Points Url at the server chosen in SettingIpActivity (ip_state, ip_zdy_url, ip_h5_url).
 */
public class AppApplication extends Application {

    public static String NODATA_TEXT;
    public static HashMap USER_CONFIG = new HashMap();
    public static int IS_APP_STORE = 0;
    public static boolean isLevelYqmShow = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initUrl and the live calls, so the context is in place when they run.
        BaseServiceImp.appContext = this;
        initUrl();
        LiveInitUtli.getInstance(this).initBYLive();
        LiveInitUtli.getInstance(this).initBYLiveCs();
        LiveInitUtli.getInstance(this).loginIM();
    }

    /** Url from the stored server choice. */
    public void initUrl() {
        Url url = Url.getInstance();
        // The stored choice defaults to 2 when unset. 1 selects the production base, 3 the stored
        // custom address, and any other value the test base.
        int ipState = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        if (ipState == 1) {
            url.BASEURL = "http://prod.service.example";
        } else if (ipState == 3) {
            url.BASEURL = String.valueOf(SharedPreferencesUtils.get(this, "ip_zdy_url", "http://test.service.example"));
        } else {
            url.BASEURL = "http://test.service.example";
        }
        // The H5 base is read on its own, whatever ip_state holds.
        url.BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://test.service.example/dist/#"));
        // Called only after both bases are assigned.
        url.setAttributeValue();
    }
}
