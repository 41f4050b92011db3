/*
 * Plays back a recorded video: onCreate sets the layout, initView binds the player and a close
 * button that finishes the activity, and initData starts playback from the "url" intent extra.
 */
package com.by.live.bylivesdk.haitangyoupinLive;

import android.os.Bundle;
import android.widget.ImageView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.yuquan.base.view.MyVideoPlayer;

public class LiveBackPlayeActivity extends ByLiveBaseActivity {
    private MyVideoPlayer videoPlayer;
    private ImageView close_ima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_back);
    }

    @Override
    protected void initView() {
        videoPlayer = findViewById(R.id.video_player);
        close_ima = findViewById(R.id.close_ima);
        close_ima.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        // Without a "url" extra the player is never set up, so the screen stays idle until closed.
        if (getIntent().getStringExtra("url") != null) {
            videoPlayer.setUp(getIntent().getStringExtra("url"), "");
            videoPlayer.startVideo();
        }
    }

    @Override
    protected void initListener() {

    }
}
