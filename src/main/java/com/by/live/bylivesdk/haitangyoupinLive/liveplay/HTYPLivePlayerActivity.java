/*
 * Hosts a LivePlayerFragment in the replace_view container and passes it the "stream_id" intent
 * extra unchanged under the same key.
 */
package com.by.live.bylivesdk.haitangyoupinLive.liveplay;

import android.os.Bundle;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.fragment.LivePlayerFragment;

public class HTYPLivePlayerActivity extends ByLiveBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace);
        // getStringExtra gives null when the extra is missing, and that null is passed on as it
        // is.
        String streamId = getIntent().getStringExtra("stream_id");
        LivePlayerFragment fragment = new LivePlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stream_id", streamId);
        fragment.setArguments(bundle);
        // replace drops any fragment already in the container before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.replace_view, fragment).commit();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
