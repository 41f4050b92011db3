/*
 * Lists the user's IM conversations in pages of up to 100, with pull-to-refresh and load-more. It
 * keeps the list current through a conversation listener held by the shared conversation manager.
 * nextSeq is the paging cursor shared by both gestures and getData: 0 means the next result
 * replaces the list, and any other value means it is appended. initView installs the listener and
 * onDestroy clears it.
 */
package com.by.live.bylivesdk.haitangyoupinLive.immessage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveMessageHomeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播消息
 */
public class LiveMessageHomeActivity extends ByLiveBaseActivity {
    private LinearLayout titbarBack;
    private RecyclerView recyclerView;
    private LiveMessageHomeAdapter liveMessageHomeAdapter;
    private List<V2TIMConversation> adapterData = new ArrayList<>();
    private SmartRefreshLayout refreshView;
    /**
     * The cursor is set from each successful result, and a refresh resets it to 0.
     */
    private long nextSeq = 0;

    @Override
    protected void initView() {
        titbarBack = findViewById(R.id.titleBar_back);
        recyclerView = findViewById(R.id.recycler_view);
        refreshView = findViewById(R.id.refresh_view);
        titbarBack.setOnClickListener(v -> finish());
        initAdapter();
        // Refresh restarts at cursor 0 so its result replaces the list. Load-more continues from
        // the cursor the last success returned.
        refreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nextSeq = 0;
                getData();
            }
        });
        // Only one listener is held by the manager at a time through this setter, so it is
        // replaced rather than added to.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            // The three sync callbacks only pass through to the base listener.
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                // New conversations go to the top in the order given. For example, [A, B] puts A
                // at 0 and B at 1, above the existing rows.
                for (int i = 0; i < conversationList.size(); i++) {
                    liveMessageHomeAdapter.getData().add(i, conversationList.get(i));
                }
                liveMessageHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                // Each changed conversation replaces the row with the same conversation ID in
                // place, and unmatched ones are not added. set does not change the list's size, so
                // it is allowed during the loop.
                for (V2TIMConversation newConversation : conversationList) {
                    for (V2TIMConversation oldConversation : liveMessageHomeAdapter.getData()) {
                        if (newConversation.getConversationID().equals(oldConversation.getConversationID())) {
                            liveMessageHomeAdapter.getData().set(liveMessageHomeAdapter.getData().indexOf(oldConversation), newConversation);
                        }
                    }
                }
                // One refresh covers all the replacements.
                liveMessageHomeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The first load runs with the cursor at 0, so it fills the list.
        getData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager keeps the listener set in initView, and with it this screen, until cleared.
        V2TIMManager.getConversationManager().setConversationListener(null);
    }

    private void initAdapter() {
        liveMessageHomeAdapter = new LiveMessageHomeAdapter();
        // The adapter starts over the empty adapterData list until the first page arrives.
        liveMessageHomeAdapter.setNewData(adapterData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(liveMessageHomeAdapter);
    }

    private void getData() {
        // Fetches up to 100 conversations starting at the current cursor.
        V2TIMManager.getConversationManager().getConversationList(nextSeq, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversationList = v2TIMConversationResult.getConversationList();
                // Both indicators are stopped whichever gesture started the load.
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
                // This check must come before the cursor moves. Otherwise the first page would see
                // a non-zero cursor and be appended.
                if (nextSeq == 0) {
                    liveMessageHomeAdapter.setNewData(conversationList);
                } else {
                    liveMessageHomeAdapter.addData(conversationList);
                }
                nextSeq = v2TIMConversationResult.getNextSeq();
            }

            @Override
            public void onError(int code, String desc) {
                // On error the cursor is kept, so the next load-more asks for the same page again.
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
            }
        });
    }
}
