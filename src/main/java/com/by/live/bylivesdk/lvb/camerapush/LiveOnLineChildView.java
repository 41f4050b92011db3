/*
 * Sets up the online-list popup for CameraPusherActivity. The close icon dismisses liveOnLinePop,
 * and the RecyclerView shows the activity's shared onLineAndLikeAdapter. A
 * LiveOnLineRefreshListener passes both pull gestures on to the activity's fetch.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.by.live.bylivesdk.R;
import com.by.yuquan.base.view.CommonPopupWindow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

class LiveOnLineChildView implements CommonPopupWindow.ViewInterface {
    final CameraPusherActivity activity;

    LiveOnLineChildView(CameraPusherActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView closeBtn = view.findViewById(R.id.pop_close);
        SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refresh_view);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        closeBtn.setOnClickListener(v -> {
            activity.liveOnLinePop.dismiss();

        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new LiveOnLineRefreshListener(this, smartRefreshLayout));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter belongs to the activity, so the data it holds outlives this popup view.
        recyclerView.setAdapter(activity.onLineAndLikeAdapter);
        // Triggers onRefresh once the adapter is attached, so the list loads as soon as the popup
        // is built.
        smartRefreshLayout.autoRefresh();
    }
}
