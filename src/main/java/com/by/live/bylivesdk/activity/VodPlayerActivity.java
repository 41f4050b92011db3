package com.by.live.bylivesdk.activity;

import com.by.live.bylivesdk.haitangyoupinLive.LiveBackPlayeActivity;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Plays a replay: looks up the address of the "video_id" extra, then plays it as the replay
 * screen plays its "url".
 */
public class VodPlayerActivity extends LiveBackPlayeActivity {

    @Override
    protected void initData() {
        LiveHostService.getInstance(this).getVideoListUrl(getIntent().getStringExtra("video_id"), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                runOnUiThread(() -> {
                    if (data != null && !isFinishing()) {
                        getIntent().putExtra("url", String.valueOf(data.get("video_url")));
                        VodPlayerActivity.super.initData();
                    }
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }
}
