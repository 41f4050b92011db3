/*
 * Shows the end-of-broadcast summary screen. The intent's "type" picks one of two panels: 0 shows
 * the anchor panel, and any other value shows the user panel. Each panel gets the host avatar and
 * a blurred, gray-darkened copy of it as its background. Only type 0 then asks LiveHostService for
 * the ended stream's stats for the intent's "uid", then fills the counters and a formatted
 * duration. The back and return buttons just finish the activity, while the replay button first
 * opens LiveUserActivity.
 */
package com.by.live.bylivesdk.haitangyoupinLive.anchor;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.haitangyoupinLive.user.LiveUserActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.utils.BlurTransformation;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class LiveAnchorOverActivity extends ByLiveBaseActivity {
    private RoundImageView anchor_aver;
    private ImageView title_close;
    private LinearLayout anchor_close_line;
    private LinearLayout user_close_line;
    private ImageView overBg;
    /**
     * Read from intent extra "type" with default 0, so a missing extra selects the anchor panel
     * and the stats request.
     */
    private int type;//0为关闭直播
    private TextView anchor_nick;
    private RoundImageView anchor_aver_user;
    private TextView look_num;//观看人数
    private TextView new_add_fens_num;//新增粉丝
    private TextView share_num;//分享数
    private TextView live_time;//直播时长
    private TextView back_live_home;//返回直播间
    private TextView look_back_play;//查看回放
    private TextView back_live_user;//返回个人中心

    /**
     * Set from current_stream.duration inside the stats callback and read as a count of seconds
     * when formatting live_time.
     */
    private String duration;
    private String uid;//主播id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_htyp_live_anchor_over);
        type = getIntent().getIntExtra("type", 0);
        uid = getIntent().getStringExtra("uid");
        anchor_close_line = findViewById(R.id.anchor_close_line);
        user_close_line = findViewById(R.id.user_close_line);
        overBg = findViewById(R.id.over_bg);
        anchor_aver = findViewById(R.id.anchor_aver);
        anchor_nick = findViewById(R.id.anchor_nick);
        look_num = findViewById(R.id.look_num);
        new_add_fens_num = findViewById(R.id.new_add_fens_num);
        share_num = findViewById(R.id.share_num);
        live_time = findViewById(R.id.live_time);
        back_live_home = findViewById(R.id.back_live_home);
        title_close = findViewById(R.id.title_back);
        title_close.setBackgroundResource(R.drawable.ic_back);

        anchor_aver_user = findViewById(R.id.anchor_aver_user);
        look_back_play = findViewById(R.id.look_back_play);
        back_live_user = findViewById(R.id.back_live_user);

        if (type == 0) {
            anchor_close_line.setVisibility(View.VISIBLE);
            user_close_line.setVisibility(View.GONE);
            // Avatar and nickname come from LiveConstant here, not from the intent; the nickname
            // is overwritten by the server's value if the stats request succeeds.
            Glide.with(this).load(LiveConstant.HOSThEADURL).into(anchor_aver);
            anchor_nick.setText(LiveConstant.NICKNAME);
            // A second load of the same URL is blurred and then multiplied by gray, which darkens
            // every channel, and is used as the panel background instead of being shown in an
            // ImageView.
            Glide.with(this).load(LiveConstant.HOSThEADURL)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 15, 1))).into(new SimpleTarget<Drawable>() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable wrap = DrawableCompat.wrap(resource);
                    wrap.setColorFilter(Color.GRAY,PorterDuff.Mode.MULTIPLY);
                    anchor_close_line.setBackground(wrap);
                }
            });
        } else {
            anchor_close_line.setVisibility(View.GONE);
            user_close_line.setVisibility(View.VISIBLE);
            Glide.with(this).load(LiveConstant.HOSThEADURL).into(anchor_aver_user);
            Glide.with(this).load(LiveConstant.HOSThEADURL).apply(RequestOptions.bitmapTransform(new BlurTransformation(this, 15, 1))).into(new SimpleTarget<Drawable>() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable wrap = DrawableCompat.wrap(resource);
                    wrap.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    user_close_line.setBackground(wrap);
                }
            });
        }
        back_live_home.setOnClickListener(view -> finish());
        back_live_user.setOnClickListener(view -> finish());
        title_close.setOnClickListener(view -> finish());
        // Opens LiveUserActivity with selectIndex 2 and finishes this screen, so pressing back
        // from there does not return to the summary.
        look_back_play.setOnClickListener(view -> {
            Intent intent = new Intent(LiveAnchorOverActivity.this, LiveUserActivity.class);
            intent.putExtra("selectIndex",2);
            startActivity(intent);
            finish();
        });
        // Called after the panels and listeners are set up, so the callback can write into views
        // that already exist.
        getData();

    }

    /**
     * The base class hooks stay empty because all setup happens directly in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void getData() {
        // Only the anchor panel loads stats; for other types the counters keep their layout
        // defaults.
        if (type == 0) {
            LiveHostService.getInstance(this).getLiveOver(uid, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap success) {
                    // Response handling and view updates are posted to the main thread with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The expected response has a "data" map holding nickname, fansNum and
                            // a nested "current_stream" map with duration, fans_num and like_num.
                            HashMap data = (HashMap) success.get("data");
                            Log.e("data==",data.toString());
                            String nickname = data.get("nickname") + "";
                            String fansNum = data.get("fansNum") + "";

                            HashMap current_stream = (HashMap) data.get("current_stream");
                            duration = current_stream.get("duration") + "";//直播时长
                            String fans_num = current_stream.get("fans_num") + "";
                            String like_num = current_stream.get("like_num") + "";
                            anchor_nick.setText(nickname);
                            // Concatenating with "" turns a null into "null". The endsWith test
                            // shows "0" whenever the text is a suffix of "null", which covers
                            // "null" and the empty string. look_num shows current_stream.fans_num,
                            // new_add_fens_num shows the top-level fansNum, and share_num shows
                            // like_num.
                            look_num.setText("null".endsWith(fans_num) ? "0" : fans_num);
                            new_add_fens_num.setText("null".endsWith(fansNum) ? "0" : fansNum);
                            share_num.setText("null".endsWith(like_num) ? "0" : like_num);
                            // An empty or "null" duration is treated as 0 seconds, which the
                            // formatter renders as "0".
                            updateTextView(Long.parseLong(TextUtils.isEmpty(duration) || "null".equals(duration) ? "0" : duration), live_time);
                        }
                    });

                }

                @Override
                public void fail(HashMap fail) {
                    // Failure is only logged, so the LiveConstant nickname and the layout's
                    // default counters remain on screen.
                    Log.e("fail===",fail.toString());
                }
            });
        }
    }

    /**
     * 将秒数格式化为天/小时/分/秒
     */
    private void updateTextView(Long seconds, TextView textView) {
        // Splits seconds into day, hour, minute and second by cascading division. For example,
        // 3725 gives minute 62 and second 5, then hour 1 and minute 2.
        int hour = 0, minute = 0, second = 0, day = 0;
        // The Long is narrowed to int before dividing.
        int time = seconds.intValue();
        second = time;
        if (time >= 60) {
            //大于一分钟
            minute = time / 60;//分
            second = time % 60;//秒
        }
        if (minute >= 60) {
            //大于1小时
            hour = minute / 60;//时
            minute = minute % 60;//分
        }
        if (hour >= 24) {
            day = hour / 24;
            hour = hour % 24;
        }
        // Each unit is zero-padded to two digits, so 5 becomes "05".
        String hourStr = "", minuteStr = "", secondStr = "", dayStr = "";
        if (second < 10)
            secondStr = "0" + String.valueOf(second);
        else secondStr = "" + second;
        if (minute < 10)
            minuteStr = "0" + String.valueOf(minute);
        else minuteStr = "" + minute;
        if (hour < 10)
            hourStr = "0" + String.valueOf(hour);
        else hourStr = "" + hour;
        if (day < 10)
            dayStr = "0" + String.valueOf(day);
        else dayStr = "" + day;
        // Units equal to "00" are dropped and the rest get their suffix. So 3725 seconds becomes
        // "01小时02分05秒", 3600 becomes "01小时", and 65 becomes "01分05秒".
        if (dayStr.equals("00"))
            dayStr = "";
        else dayStr += "天";
        if (hourStr.equals("00"))
            hourStr = "";
        else hourStr += "小时";
        if (minuteStr.equals("00"))
            minuteStr = "";
        else minuteStr += "分";
        if (secondStr.equals("00"))
            secondStr = "";
        else secondStr += "秒";
        String time_str = dayStr + hourStr + minuteStr + secondStr;
        // When every unit is zero the string is empty, so "0" is shown instead.
        textView.setText(!TextUtils.isEmpty(time_str) ? time_str : "0");

    }

}
