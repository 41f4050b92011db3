package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The live settings (push/pull addresses, licence) and the creation of a host's stream.
 */
public class LiveConfigService extends LiveBaseServiceImp {

    private static LiveConfigService service;

    private LiveConfigService(Context context) {
        super(context);
    }

    public static LiveConfigService getInstance(Context context) {
        if (service == null) {
            service = new LiveConfigService(context);
        }
        return service;
    }

    /** A new stream for the host: data {stream_id, stream_time_long, last_live_img, last_live_slogan}. */
    public void create(OnLoadListener<HashMap> listener) {
        call(Url.getInstance().LIVE_CREATE, new HashMap(), listener);
    }

    public void getLiveSet(OnLoadListener<HashMap> listener) {
        callGet(Url.getInstance().LIVE_SET, new HashMap(), listener);
    }

    public void getCsLiveSet(OnLoadListener<HashMap> listener) {
        callGet(Url.getInstance().LIVE_CS_SET, new HashMap(), listener);
    }
}
