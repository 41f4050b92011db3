/*
 * Shows the current stream's viewers as text lines. build adds the title at once, then asks
 * LiveHostService for the online list of LiveConstant.STREAMID. When the list arrives, it appends
 * one nickname per viewer on the UI thread.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.app.Activity;
import android.widget.LinearLayout;

import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 在线观众: the viewers of the current stream (LiveConstant.STREAMID).
 */
public class OnLineUserFragment extends PusherPanelFragment {

    @Override
    void build(final LinearLayout panel) {
        // The activity is taken once, at build time, and used for both the request and the thread
        // switch.
        final Activity activity = getActivity();
        text(panel, "在线观众");
        LiveHostService.getInstance(activity).getOnlineList(LiveConstant.STREAMID, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                final HashMap data = (HashMap) result.get("data");
                activity.runOnUiThread(() -> {
                    ArrayList list = data == null ? null : (ArrayList) data.get("list");
                    // A missing data map, a missing list and an empty list all show 暂无观众; a failed
                    // request adds nothing.
                    if (list == null || list.isEmpty()) {
                        text(panel, "暂无观众");
                        return;
                    }
                    for (Object user : list) {
                        text(panel, String.valueOf(((HashMap) user).get("nickname")));
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }
}
