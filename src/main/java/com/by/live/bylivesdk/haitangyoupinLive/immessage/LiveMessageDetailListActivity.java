/*
 * Shows the one-to-one chat history with the user named by the "userId" extra, sends text messages
 * to that user, and loads older history when the list is pulled to its top. onCreate runs
 * initViews before getData, because getData needs userId and the adapter. Adapter row 0 is a
 * header slot that holds a copy of the oldest loaded message, and real messages start at index 1.
 * lastTIMMsg links the scroll listener to getData: the listener sets it to the oldest shown
 * message, and getData then prepends instead of replacing.
 */
package com.by.live.bylivesdk.haitangyoupinLive.immessage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveMessageDetailAdapter;
import com.by.yuquan.base.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveMessageDetailListActivity extends ByLiveBaseActivity {
    private LinearLayout titbarBack;
    private RecyclerView recyclerView;
    private LiveMessageDetailAdapter liveMessageDetailAdapter;
    private List<V2TIMMessage> adapterData = new ArrayList<>();
    private TextView send_text;
    private EditText message_edit;
    private TextView titleBar_title;
    private String userId;
    /**
     * Null means the newest page is wanted and the result replaces the list; once set, older
     * results are inserted at the top.
     */
    private V2TIMMessage lastTIMMsg = null;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_message_detail_list);
        initViews();
        getData();
    }

    private void initViews() {
        // The same id is both the target of sent messages and the peer whose history is loaded.
        userId = getIntent().getStringExtra("userId");
        titleBar_title = findViewById(R.id.titleBar_title);
        titbarBack = findViewById(R.id.titleBar_back);
        recyclerView = findViewById(R.id.recycler_view);
        message_edit = findViewById(R.id.message_edit);
        send_text = findViewById(R.id.send_text);
        titbarBack.setOnClickListener(v -> finish());
        initAdapter();

        send_text.setOnClickListener(v -> {
            // Input is trimmed, so whitespace-only text counts as empty and is refused with a
            // toast.
            String messageContent = message_edit.getText().toString().trim();
            if (TextUtils.isEmpty(messageContent)) {
                ToastUtils.show(LiveMessageDetailListActivity.this, " 请输入内容");
                return;
            }
            V2TIMManager.getInstance().sendC2CTextMessage(messageContent, userId, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage message) {
                    // On an empty list the message is stored twice: once straight into the data as
                    // the row 0 header copy, then through addData as the first real message,
                    // matching the layout that getData builds.
                    if (liveMessageDetailAdapter.getData().isEmpty()) {
                        liveMessageDetailAdapter.getData().add(message);
                    }
                    liveMessageDetailAdapter.addData(Collections.singletonList(message));
                    // The input is cleared only on success, so after an error the text stays for
                    // another try.
                    message_edit.setText("");
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtils.show(LiveMessageDetailListActivity.this, desc);
                }
            });
        });

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个完整显示的itemPosition
                int firstPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                //获取最后一个完整显示的itemPosition
                int lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                //完整显示的条目数
                int itemCount = lastPosition - firstPosition + 1;
                int totalItemCount = liveMessageDetailAdapter.getItemCount();

                // Loads older history only when the top row is fully visible and not every row
                // fits. For example, 31 rows with 10 visible triggers a load, while 5 rows that
                // all fit never do. The condition also means at least two rows exist, so get(1)
                // below is in range.
                if (firstPosition == 0 && itemCount < totalItemCount) {
                    liveMessageDetailAdapter.showLoading(true);
                    // Index 1 is the oldest real message, because index 0 is the header copy. It
                    // becomes the anchor for the next history request.
                    lastTIMMsg = liveMessageDetailAdapter.getData().get(1);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void initAdapter() {
        // The adapter starts over the empty adapterData list. The first page later replaces it
        // through setNewData.
        liveMessageDetailAdapter = new LiveMessageDetailAdapter(adapterData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(liveMessageDetailAdapter);
    }

    private void getData() {
        // Asks for 30 messages with userId; a null lastTIMMsg gives the newest page.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, 30, lastTIMMsg, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> results) {
                // Each successful load marks the conversation read, and the outcome is ignored.
                V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
                // A null or empty result leaves the list as it is, so running out of history
                // changes nothing.
                if (results != null && results.size() > 0) {
                    // Reversing puts the list in time order, oldest at the top and newest at the
                    // bottom.
                    Collections.reverse(results);
                    if (lastTIMMsg == null) {
                        // Row 0 is the header, so the oldest message is also put there.
                        results.add(0, results.get(0));
                        liveMessageDetailAdapter.setNewData(results);
                    } else {
                        // Older messages go above the loaded ones, under the header.
                        liveMessageDetailAdapter.getData().addAll(1, results);
                        // A full refresh is used because the insert shifts every position after
                        // the header.
                        liveMessageDetailAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtils.show(LiveMessageDetailListActivity.this, desc);
            }
        });
    }
}
