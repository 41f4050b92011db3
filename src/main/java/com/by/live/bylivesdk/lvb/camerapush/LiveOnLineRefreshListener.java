/*
 * Connects the online popup's refresh layout to CameraPusherActivity. Both refresh and load-more
 * reset onlinePage to 1 and call getOnLineData with the stored layout.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.support.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class LiveOnLineRefreshListener implements OnRefreshLoadMoreListener {
    final LiveOnLineChildView owner;
    /**
     * Passed to the activity in place of the callback's RefreshLayout argument.
     */
    final SmartRefreshLayout refreshView;

    LiveOnLineRefreshListener(LiveOnLineChildView ownerRef, SmartRefreshLayout smartRefreshLayout) {
        this.owner = ownerRef;
        this.refreshView = smartRefreshLayout;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        owner.activity.onlinePage = 1;
        owner.activity.getOnLineData(refreshView);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        owner.activity.onlinePage = 1;
        owner.activity.getOnLineData(refreshView);
    }
}
