/*
 * Runs a viewer's live room. onCreateView wires the views and clicks, registers on EventBus and
 * asks for the room and the ranking. When the room answers, it fills in the host, starts the RTMP
 * player on pull_url and only then opens the chat socket. Socket chat lines go straight to the UI,
 * while likes, gifts, end and forbid are reposted as Message events that onLiveEvent handles on
 * the main thread. Every server answer is routed through onUi, and onDestroyView stops the player,
 * unregisters and disconnects.
 */
package com.by.live.bylivesdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.LiveEventConstant;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.GiftAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.GiftViewPageAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.PaiHangAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.rtmp.TXLivePlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * A viewer's live room for the "stream_id" argument: plays the room's pull address, with the
 * host, the ranking, likes, gifts, the room chat and reports; when the host ends the live
 * (LiveEventConstant.LIVE_OVER) it turns to the viewer's live-over panel.
 */
public class LivePlayerFragment extends Fragment {

    /** Gifts a pager page. */
    private static final int GIFT_PAGE = 8;

    /**
     * Read from the "stream_id" argument; every request, the chat query and the live-over screen
     * use it.
     */
    private String streamId;
    private TXLivePlayer player;
    /**
     * Null until connectChat builds it; emit does nothing while it is null.
     */
    private Socket socket;
    private View giftPanel;
    private ViewPager giftPager;
    /**
     * One adapter per gift page; empty until loadGifts succeeds, which is also how the gift button
     * knows to load.
     */
    private final List<GiftAdapter> giftAdapters = new ArrayList<>();
    /**
     * The gift tapped last across all pages; null until a tap, and sendGift refuses to send
     * without it.
     */
    private HashMap selectedGift;
    private PaiHangAdapter paiHangAdapter;
    private TextView hostName;
    private TextView onlineNum;
    private TextView likeNum;
    private TextView pointsText;
    private TextView chatText;
    private RoundImageView hostAvatar;
    private EditText chatEdit;
    /**
     * Set once liveOver has run, so a second end signal (room status, end, forbid) opens the
     * live-over screen only once.
     */
    private boolean over;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_player, container, false);
        // The fragment needs arguments; a missing "stream_id" leaves streamId null.
        streamId = getArguments().getString("stream_id");
        hostName = view.findViewById(R.id.host_name);
        hostAvatar = view.findViewById(R.id.host_avatar);
        onlineNum = view.findViewById(R.id.online_num);
        likeNum = view.findViewById(R.id.like_num);
        pointsText = view.findViewById(R.id.points_text);
        chatText = view.findViewById(R.id.chat_text);
        chatEdit = view.findViewById(R.id.chat_edit);
        giftPanel = view.findViewById(R.id.gift_panel);
        giftPager = view.findViewById(R.id.gift_pager);
        RecyclerView ranking = view.findViewById(R.id.paihang_list);
        paiHangAdapter = new PaiHangAdapter();
        ranking.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ranking.setAdapter(paiHangAdapter);
        player = new TXLivePlayer(getContext());
        player.setPlayerView(view.findViewById(R.id.video_view));

        view.findViewById(R.id.close_ima).setOnClickListener(v -> getActivity().finish());
        view.findViewById(R.id.like_btn).setOnClickListener(v -> like());
        view.findViewById(R.id.gift_btn).setOnClickListener(v -> {
            // Toggles the gift panel; the first open, or any open after a failed load, also asks
            // for the gift list.
            giftPanel.setVisibility(giftPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (giftAdapters.isEmpty()) {
                loadGifts();
            }
        });
        view.findViewById(R.id.gift_send).setOnClickListener(v -> sendGift());
        view.findViewById(R.id.report_btn).setOnClickListener(v -> report());
        view.findViewById(R.id.send_chat).setOnClickListener(v -> say());
        // Registered before the requests go out, so events posted from the socket opened in
        // loadRoom are never missed; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        loadRoom();
        loadRanking();
        return view;
    }

    private void loadRoom() {
        LiveHostService.getInstance(getContext()).liveUpdata(streamId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                onUi(() -> {
                    // A room whose status reads "2" goes straight to liveOver: nothing plays and
                    // no socket opens.
                    if ("2".equals(String.valueOf(data.get("status")))) {
                        liveOver();
                        return;
                    }
                    hostName.setText(String.valueOf(data.get("nickname")));
                    String avatar = String.valueOf(data.get("avatar"));
                    if (!TextUtils.isEmpty(avatar)) {
                        Glide.with(LivePlayerFragment.this).load(avatar).into(hostAvatar);
                    }
                    showRoom(data);
                    player.startPlay(String.valueOf(data.get("pull_url")), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
                    // The chat connects only after the room has loaded, so no socket exists for a
                    // room that failed or already ended.
                    connectChat();
                });
            }

            @Override
            public void fail(HashMap result) {
                onUi(() -> ToastUtils.show(getContext(), String.valueOf(result.get("msg"))));
            }
        });
    }

    /** The room's counters: online, likes and points. */
    private void showRoom(HashMap room) {
        // The counters are joined as text, e.g. an online_num of 35 shows "35人观看".
        onlineNum.setText(room.get("online_num") + "人观看");
        likeNum.setText(room.get("like_num") + "人点赞");
        pointsText.setText("本场积分: " + room.get("gift_num"));
    }

    private void loadRanking() {
        LiveHostService.getInstance(getContext()).getOnlineList(streamId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                // Replaces the ranking with the server's list each time it loads.
                onUi(() -> paiHangAdapter.setNewData((List<HashMap>) data.get("list")));
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    private void like() {
        LiveHostService.getInstance(getContext()).liveLike(streamId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                onUi(() -> {
                    // A like answer carries the room's fresh counters, which replace the shown
                    // ones; the like is then sent on the socket.
                    showRoom((HashMap) result.get("data"));
                    emit("like", "");
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    /** The gifts in pages of a grid each; a tap selects one gift across the pages. */
    private void loadGifts() {
        LiveHostService.getInstance(getContext()).getLiveGiftList(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                List<HashMap> gifts = (List<HashMap>) ((HashMap) result.get("data")).get("list");
                onUi(() -> {
                    List<View> pages = new ArrayList<>();
                    // Splits the list into pages of GIFT_PAGE shown in a 4-column grid, so two
                    // rows per page; with 19 gifts the pages hold items 0–7, 8–15 and 16–18.
                    for (int from = 0; from < gifts.size(); from += GIFT_PAGE) {
                        // The subList view is copied so each adapter owns its slice apart from the
                        // answer's list.
                        GiftAdapter adapter = new GiftAdapter(new ArrayList<>(gifts.subList(from, Math.min(from + GIFT_PAGE, gifts.size()))));
                        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
                            // Keeps one selection over all pages: the tapped adapter marks its
                            // position and every other adapter is set to -1.
                            for (GiftAdapter other : giftAdapters) {
                                other.setSelectPos(other == adapter ? position : -1);
                            }
                            selectedGift = adapter.getData().get(position);
                        });
                        RecyclerView page = new RecyclerView(getContext());
                        page.setLayoutManager(new GridLayoutManager(getContext(), 4));
                        page.setAdapter(adapter);
                        giftAdapters.add(adapter);
                        pages.add(page);
                    }
                    giftPager.setAdapter(new GiftViewPageAdapter(pages));
                });
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    private void sendGift() {
        if (selectedGift == null) {
            ToastUtils.show(getContext(), "请选择礼物");
            return;
        }
        String giftId = String.valueOf(selectedGift.get("id"));
        LiveHostService.getInstance(getContext()).giveLiveGift(giftId, streamId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                onUi(() -> {
                    showRoom((HashMap) result.get("data"));
                    // On success the counters are refreshed from the answer and the socket gets
                    // {"gift_id": id}.
                    emit("gift", json("gift_id", giftId));
                });
            }

            @Override
            public void fail(HashMap result) {
                onUi(() -> ToastUtils.show(getContext(), String.valueOf(result.get("msg"))));
            }
        });
    }

    private void report() {
        ReportFragment reportFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        // ReportFragment reads the stream under the key "streamid", not "stream_id".
        bundle.putString("streamid", streamId);
        reportFragment.setArguments(bundle);
        reportFragment.show(getActivity().getFragmentManager(), "report");
    }

    private void say() {
        String message = chatEdit.getText().toString().trim();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A blank or space-only message never gets here; the own line is appended locally right
        // after sending, prefixed with 我.
        emit("message", json("message", message));
        chatText.append("我: " + message + "\n");
        chatEdit.setText("");
    }

    /** The room chat: messages, likes, gifts and the host's end. */
    private void connectChat() {
        try {
            IO.Options options = new IO.Options();
            // forceNew makes this a fresh connection rather than one shared with other sockets to
            // the same server.
            options.forceNew = true;
            // The query carries the stream and the stored TOKEN, in the form
            // "stream_id=<id>&token=<token>", with an empty token when none is stored.
            options.query = LiveConstant.getTalkUrlQuey(streamId, String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")));
            socket = IO.socket(LiveConstant.getTalkUrl(getContext()), options);
        } catch (Exception e) {
            // If the socket cannot be built, socket stays null: the room still plays, but chat,
            // likes and gifts are not sent on a socket.
            return;
        }
        // Socket handlers run off the main thread: chat lines go through onUi and the others are
        // reposted on EventBus for onLiveEvent; both "end" and "forbid" end the live.
        socket.on("new message", args -> {
            JSONObject message = (JSONObject) args[0];
            onUi(() -> chatText.append(message.optString("userNickname") + ": " + message.optString("message") + "\n"));
        }).on("get_like", args -> post(LiveEventConstant.LIVE_UPDATA_LIKE, ((JSONObject) args[0]).optJSONObject("data").optString("like_num")))
                .on("arrave_gift", args -> post(LiveEventConstant.LIVE_UPDATA, ((JSONObject) args[0]).optJSONObject("data").optString("gift_num")))
                .on("end", args -> post(LiveEventConstant.LIVE_OVER, null))
                .on("forbid", args -> post(LiveEventConstant.LIVE_OVER, null));
        socket.connect();
    }

    private static void post(int what, Object value) {
        // Message serves only as a carrier of what and obj for EventBus.
        Message message = new Message();
        message.what = what;
        message.obj = value;
        EventBus.getDefault().post(message);
    }

    /**
     * MAIN thread mode makes EventBus deliver these on the UI thread, so the views can be set
     * directly; any Message posted to the default bus arrives here, and only the three live codes
     * are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveEvent(Message message) {
        if (message.what == LiveEventConstant.LIVE_UPDATA_LIKE) {
            likeNum.setText(message.obj + "人点赞");
        } else if (message.what == LiveEventConstant.LIVE_UPDATA) {
            pointsText.setText("本场积分: " + message.obj);
        } else if (message.what == LiveEventConstant.LIVE_OVER) {
            liveOver();
        }
    }

    /** The host has ended: the viewer's panel of the live-over screen. */
    private void liveOver() {
        // Skips a repeated end and a fragment that has already lost its activity.
        if (over || getActivity() == null) {
            return;
        }
        over = true;
        Intent intent = new Intent(getContext(), LiveAnchorOverActivity.class);
        // type 1, with uid set to the stream id, asks LiveAnchorOverActivity for its viewer panel.
        intent.putExtra("type", 1);
        intent.putExtra("uid", streamId);
        startActivity(intent);
        getActivity().finish();
    }

    private void emit(String event, Object data) {
        if (socket != null) {
            socket.emit(event, data);
        }
    }

    private static JSONObject json(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (Exception e) {
            // A failed put returns the object as it stands, here still empty.
            return object;
        }
        return object;
    }

    private void onUi(Runnable runnable) {
        // Checked twice: without an activity there is nothing to post to, and isAdded is checked
        // again when the runnable runs because the fragment may detach in between; answers
        // arriving after that are dropped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (isAdded()) {
                    runnable.run();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player, EventBus and socket are all released with the view, mirroring their setup in
        // onCreateView.
        player.stopPlay(true);
        EventBus.getDefault().unregister(this);
        if (socket != null) {
            socket.disconnect();
        }
    }
}
