/*
 * Shows a host's profile page with that host's recorded broadcasts below it. onCreate reads the
 * "uid" extra, binds the views and calls getData, which sends two independent requests: one for
 * the host profile that fills the header, and one for a page of recordings that fills the list.
 * Both callbacks switch to the UI thread before touching views, and both may end the
 * pull-to-refresh indicators. The page field is shared by refresh (reset to 1, replace), load-more
 * (increment, append) and the failure path (step back). The isFans field is shared by the header's
 * follow button and csSetFans, which updates it after a successful request.
 */
package com.by.live.bylivesdk.haitangyoupinLive;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.activity.HostHeadSetActivity;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.LiveUserCenterBackPlayAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.live.bylivesdk.utils.BlurTransformation;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveUserCenterActivity extends ByLiveBaseActivity {
    private LinearLayout titleBar_back;
    private TextView titleBar_title;//标题名称
    LinearLayout right_text_layout;
    TextView right_text;
    private ImageView user_icon_bg;
    LinearLayout top_line;
    RoundImageView user_icon;
    TextView fans_num;
    TextView focus_num;//关注数量
    TextView user_name;
    TextView focus_text;//关注
    TextView live_name;
    RelativeLayout live_tip_rela;
    SmartRefreshLayout refresh_view;
    private RecyclerView recycler_view;
    private LiveUserCenterBackPlayAdapter liveUserCenterBackPlayAdapter;
    /**
     * Empty starting list handed to the adapter before any response arrives; results from page 1
     * are passed to setNewData as a new list.
     */
    private List<HashMap> adapterData = new ArrayList<>();
    ImageView live_ima;
    private RelativeLayout ll_tuijian_nodata;
    /**
     * One-based page of the recording list that the next getCustomVideoList call requests.
     */
    private int page = 1;
    /**
     * Follow state as the server sends it: only "1" counts as followed, and any other value, null
     * included, shows the follow button.
     */
    String isFans;
    /**
     * Host whose page is shown; getStringExtra replaces the empty default and yields null when the
     * extra is absent.
     */
    String uid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_user_center);
        // Read before getData because both requests send this id.
        uid = getIntent().getStringExtra("uid");
        initView();
        getData();
    }

    @Override
    protected void initView() {
        titleBar_back = findViewById(R.id.titleBar_back);
        titleBar_title = findViewById(R.id.titleBar_title);
        right_text_layout = findViewById(R.id.right_text_layout);
        right_text = findViewById(R.id.right_text);
        user_icon_bg = findViewById(R.id.user_icon_bg);
        top_line = findViewById(R.id.top_line);
        user_icon = findViewById(R.id.user_icon);
        focus_num = findViewById(R.id.focus_num);
        fans_num = findViewById(R.id.fans_num);
        user_name = findViewById(R.id.user_name);
        focus_text = findViewById(R.id.focus_text);
        live_name = findViewById(R.id.live_name);
        live_tip_rela = findViewById(R.id.live_tip_rela);
        refresh_view = findViewById(R.id.refresh_view);
        recycler_view = findViewById(R.id.recycler_view);
        live_ima = findViewById(R.id.live_ima);
        ll_tuijian_nodata = findViewById(R.id.ll_tuijian_nodata);
        titleBar_title.setText("个人中心");
        titleBar_back.setOnClickListener(v -> {
            finish();
        });
        // The adapter is attached before the refresh listener, so a load can never reach a
        // RecyclerView without an adapter.
        initAdapter();
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more moves to the next page before fetching; getData also re-requests the
                // host profile each time.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the list response replace the shown items instead of
                // appending to them.
                page = 1;
                getData();
            }
        });
    }

    private void initAdapter() {
        liveUserCenterBackPlayAdapter = new LiveUserCenterBackPlayAdapter();
        liveUserCenterBackPlayAdapter.setNewData(adapterData);
        recycler_view.setLayoutManager(new LinearLayoutManager(LiveUserCenterActivity.this));
        recycler_view.setAdapter(liveUserCenterBackPlayAdapter);
        liveUserCenterBackPlayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which after paging holds every
                // page loaded so far.
                HashMap lstVideo = liveUserCenterBackPlayAdapter.getData().get(position);
                Intent intent = new Intent(LiveUserCenterActivity.this, VodPlayerActivity.class);
                // String.valueOf turns a missing key into the text "null" rather than a null
                // extra, so the player receives "null" for an absent image.
                intent.putExtra("imgurl", String.valueOf(lstVideo.get("image")));
                intent.putExtra("video_id", String.valueOf(lstVideo.get("id")));
                intent.putExtra("look_number", String.valueOf(lstVideo.get("video_view_num")));
                // Sends the whole loaded list, not just the tapped item, along with the tapped
                // video's id.
                intent.putExtra("videolist", (Serializable) liveUserCenterBackPlayAdapter.getData());
                intent.putExtra("uid", String.valueOf(lstVideo.get("uid")));
                // Fixed type value for every recording opened from this page.
                intent.putExtra("livetype", "1");
                startActivity(intent);
            }
        });
    }

    //获取用户信息
    private void getHostInfo() {
        // Requests the profile for uid; the profile itself sits under the response's "data" key.
        LiveCustomService.getInstance(LiveUserCenterActivity.this).getHostInfoCs(uid,new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap obj) {
                HashMap hostInfo = (HashMap) obj.get("data");
                // A response without "data" changes nothing on screen and leaves the indicators to
                // the list request.
                if (hostInfo != null) {
                    runOnUiThread(()->{
                        refresh_view.finishLoadMore();
                            refresh_view.finishRefresh();
                            String city = String.valueOf(((HashMap) hostInfo.get("address")).get("city"));
                            String avatar = (String) hostInfo.get("avatar");
                            String slogan = (String) hostInfo.get("slogan");
                            // Each field is cast to String, so these values must arrive as
                            // strings; a missing key gives Java null.
                            String fansNum = (String) hostInfo.get("fansNum");
                            String intimateValue = (String) hostInfo.get("intimateValue");
                            String room_id = (String) hostInfo.get("room_id");
                            isFans = (String) hostInfo.get("isFans");
                            String nickname = (String) hostInfo.get("nickname");
                            String tofansNum = (String) hostInfo.get("tofansNum");
                            HashMap current_stream = (HashMap) hostInfo.get("current_stream");
                            String is_user = (String) hostInfo.get("is_user");//是否是当前用户
                            // Only the exact string "true" shows the settings entry; otherwise its
                            // visibility stays as the layout defines it.
                            if ("true".equals(is_user)){
                                right_text_layout.setVisibility(View.VISIBLE);
                                right_text.setText("设置");
                                right_text_layout.setOnClickListener(v -> startActivity(new Intent(LiveUserCenterActivity.this, HostHeadSetActivity.class)));
                            }

                            // Loads the avatar only when non-empty, with the default header image
                            // on error or a null model.
                            if (!TextUtils.isEmpty(avatar)) {
                                Glide.with(LiveUserCenterActivity.this).load(avatar).error(R.mipmap.host_header_def).fallback(R.mipmap.host_header_def).into(user_icon);
                            }
                            // Also loads the avatar blurred as the header background; unlike the
                            // icon load, this runs even when the avatar is empty.
                            Glide.with(LiveUserCenterActivity.this).load(avatar).apply(RequestOptions.bitmapTransform(new BlurTransformation(LiveUserCenterActivity.this, 15, 1))).into(new SimpleTarget<Drawable>() {
                                // Needed because View.setBackground exists only from API 16.
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // Wrapping lets the color filter apply through the compat
                                    // drawable API.
                                    Drawable wrappedDrawable = DrawableCompat.wrap(resource);
                                    // MULTIPLY with GRAY (136 per channel) darkens the blur: a
                                    // white pixel of 255 becomes 136, about 53 percent brightness.
                                    wrappedDrawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                                    top_line.setBackground(wrappedDrawable);
                                }
                            });
                            // A current_stream with entries shows the live banner; an empty one
                            // means the host is not live.
                            if (current_stream != null && current_stream.size() > 0) {
                                live_ima.setVisibility(View.VISIBLE);
                                live_tip_rela.setVisibility(View.VISIBLE);
                                // A missing slogan shows as the text "null" because of
                                // String.valueOf.
                                live_name.setText(String.valueOf(current_stream.get("slogan")));
                                // The click handler keeps this response's stream; a later refresh
                                // replaces the handler with one for the new stream.
                                live_tip_rela.setOnClickListener(v ->{
                                    Intent intent = new Intent(LiveUserCenterActivity.this, HTYPLivePlayerActivity.class);
                                    intent.putExtra("stream_id", String.valueOf(current_stream.get("stream_id")));
                                    startActivity(intent);
                                });
                            } else {
                                live_ima.setVisibility(View.GONE);
                                live_tip_rela.setVisibility(View.GONE);
                            }
                            user_name.setText(nickname);
                            // Only "1" reads as followed; null, empty and "0" all show the follow
                            // button.
                            if (!StringUtils.isEmpty(isFans) && "1".equals(isFans))
                                focus_text.setText("已关注");
                            else
                                focus_text.setText("+ 关注");
                            // Only the literal text "null" becomes 0: "null" shows "0", "12" shows
                            // "12", and a Java null passes to setText and shows nothing.
                            if ("null".equals(fansNum))
                                fans_num.setText("0");
                            else
                                fans_num.setText(fansNum);
                            if ("null".equals(tofansNum))
                                focus_num.setText("0");
                            else
                                focus_num.setText(tofansNum);
                            // isFans is read on each click, not when bound, so after a successful
                            // csSetFans the next click sends the opposite value: "0" to unfollow,
                            // "1" to follow.
                            focus_text.setOnClickListener(v -> {
                                if (!StringUtils.isEmpty(isFans) && "1".equals(isFans))
                                    csSetFans(uid,"0");
                                else
                                    csSetFans(uid,"1");
                            });
                    });
                }
            }

            @Override
            public void fail(HashMap msg) {
                // A failed profile request only stops the indicators; the header keeps what it
                // showed before.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh_view.finishLoadMore();
                        refresh_view.finishRefresh();
                    }
                });
            }
        });
    }

    //获取用户回播
    private void getCustomVideoList(String uid) {
        // page is read when the request is sent, so a refresh or load-more started before the
        // reply changes the page the reply is treated as.
        LiveCustomService.getInstance(LiveUserCenterActivity.this).getCustomVideoList(uid,page,new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Log.e("getCustomVideoList", "getCustomVideoList===" + msg.toString());

                        HashMap data = (HashMap) msg.get("data");
                        // The recordings sit under data's "list" key; without data the list stays
                        // null.
                        ArrayList<HashMap> videoList = data != null ? (ArrayList<HashMap>) data.get("list") : null;
                        // A reply without "data" leaves the list and empty view unchanged but
                        // still ends the indicators below.
                        if (data != null) {
                            // On page 1 a non-empty list replaces the adapter data; an empty or
                            // missing one shows the no-data view and hides the list.
                            if (page == 1) {
                                if (videoList != null && videoList.size() > 0) {
                                    liveUserCenterBackPlayAdapter.setNewData(videoList);
                                    ll_tuijian_nodata.setVisibility(View.GONE);
                                    recycler_view.setVisibility(View.VISIBLE);
                                } else {
                                    ll_tuijian_nodata.setVisibility(View.VISIBLE);
                                    recycler_view.setVisibility(View.GONE);
                                }
                            } else {
                                // Later pages always show the list; an empty page appends nothing,
                                // and the refresh layout is never told there is no more data, so
                                // load-more stays available.
                                ll_tuijian_nodata.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                if (videoList != null && videoList.size() > 0) {
                                    liveUserCenterBackPlayAdapter.addData(videoList);
                                }
                            }
                        }
                        // Both are ended because this reply may answer either a refresh or a
                        // load-more.
                        refresh_view.finishRefresh();
                        refresh_view.finishLoadMore();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed later page goes back, so the next load-more asks for it again.
                        page = Math.max(1, page - 1);
                        // For example, a failed page 3 sets page to 2 so the next load-more asks
                        // for 3 again; Math.max keeps a failed page 1 at 1.
                        refresh_view.finishRefresh();
                        refresh_view.finishLoadMore();
                    }
                });

            }
        });
    }

    //关注
    final void csSetFans(String uid,final String type) {
        // Sends the follow change for uid, with type "1" to follow and "0" to unfollow; only a
        // successful reply updates isFans and the button.
        LiveCustomService.getInstance(LiveUserCenterActivity.this).CsSetFans(uid,type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any type other than "1" is stored as "0".
                        if ("1".equals(type))
                            isFans = "1";
                        else
                            isFans = "0";
                        // Decided entirely by the assignment just above: type "1" shows the
                        // followed label, anything else the follow label.
                        if (!StringUtils.isEmpty(isFans) && "1".equals(isFans))
                            focus_text.setText("已关注");
                        else
                            focus_text.setText("+ 关注");
                    }
                });

            }

            // On failure isFans and the button label keep their previous state, and nothing tells
            // the user.
            @Override
            public void fail(HashMap msg) {

            }
        });
    }

    /**
     * The two requests run independently with no ordering, so either callback may land first and
     * end the indicators.
     */
    private void getData() {
        getHostInfo();
        getCustomVideoList(uid);
    }

    /**
     * Left empty; views are bound and the first load starts in onCreate.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
