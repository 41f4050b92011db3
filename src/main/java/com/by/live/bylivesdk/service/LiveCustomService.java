package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The viewer's side of the live API: a host's profile, replay videos, follow and unfollow. Sent
 * with the signed-in user's token, since the answers depend on who asks.
 */
public class LiveCustomService extends LiveBaseServiceImp {

    private static LiveCustomService service;

    private LiveCustomService(Context context) {
        super(context);
    }

    public static LiveCustomService getInstance(Context context) {
        if (service == null) {
            service = new LiveCustomService(context);
        }
        service.context = context.getApplicationContext();
        return service;
    }

    /** The profile of uid ("" = the signed-in user). */
    public void getHostInfoCs(String uid, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("uid", uid);
        callAsToken(Url.getInstance().CUSTOM_HOST_INFO, hashMap, listener);
    }

    /** Page `page` (from 1) of uid's replay videos ("" = the signed-in user's). */
    public void getCustomVideoList(String uid, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("uid", uid);
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().CUSTOM_VIDEO_LIST, hashMap, listener);
    }

    /** type "1" follows uid, "0" unfollows. */
    public void CsSetFans(String uid, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("uid", uid);
        hashMap.put("type", type);
        callAsToken(Url.getInstance().CUSTOM_SET_FANS, hashMap, listener);
    }
}
