/*
 * Binds each followed user's map (nickname, avatar, stream_status, uid, stream_id) into a row,
 * marking it live or not live from stream_status. Tapping the row opens either the user center or
 * the live player, using the same status test. Tapping the talk button opens a message detail
 * screen only when a stored preference flag is "1". Every value is read through String.valueOf, so
 * a missing or null key reads as the text "null", and the status checks treat that the same as
 * empty.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.LiveUserCenterActivity;
import com.by.live.bylivesdk.haitangyoupinLive.immessage.LiveMessageDetailListActivity;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class FocusLiveListAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    public FocusLiveListAdapter() {
        super(R.layout.item_focus_live_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        Context context = helper.itemView.getContext();
        String nickname = String.valueOf(item.get("nickname"));
        String avatar = String.valueOf(item.get("avatar"));
        String stream_status = String.valueOf(item.get("stream_status"));
        String uid = String.valueOf(item.get("uid"));
        String stream_id = String.valueOf(item.get("stream_id"));

        RoundImageView user_icon = helper.getView(R.id.user_icon);
        TextView user_name = helper.getView(R.id.user_name);
        TextView talk_people = helper.getView(R.id.talk_people);
        ImageView living_ima = helper.getView(R.id.living_ima);
        TextView live_state = helper.getView(R.id.live_state);

        user_name.setText(nickname);
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(user_icon);
        }
        // Empty and "null" both show the not-live badge. The else branch then splits "0" from
        // every other value, so "1" and "2" both show 直播中 with the live icon visible.
        if (TextUtils.isEmpty(stream_status) || "null".equals(stream_status)) {
            living_ima.setVisibility(View.GONE);
            //未开播
            live_state.setText("未开播");
            live_state.setBackgroundResource(R.drawable.redc8_radio_kuang);
            live_state.setTextColor(Color.parseColor("#C8271F"));
        } else {
            //0-未开播  其他-直播中
            if ("0".equals(stream_status)) {
                living_ima.setVisibility(View.GONE);
                //未开播
                live_state.setText("未开播");
                live_state.setBackgroundResource(R.drawable.redc8_radio_kuang);
                live_state.setTextColor(Color.parseColor("#C8271F"));
            } else {
                living_ima.setVisibility(View.VISIBLE);
                //直播中
                live_state.setText("直播中");
                live_state.setBackgroundResource(R.drawable.radio20_red_shape);
                live_state.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // The IM flag is read from SharedPreferences under by_im_openstate, defaulting to "", on
        // each bind. The click lambda captures it, so a change to the stored flag takes effect
        // only after the row is bound again.
        String by_im_openState = (String) SharedPreferencesUtils.get(context, "by_im_openstate", "");
        // Opens the message detail screen for this row's uid under the extra key userId. When the
        // flag is absent or anything other than "1", it only shows a toast.
        talk_people.setOnClickListener(view -> {
            if ("1".equals(by_im_openState)) {
                Intent intent = new Intent(context, LiveMessageDetailListActivity.class);
                intent.putExtra("userId", uid);
                context.startActivity(intent);
            } else {
                ToastUtils.show(context, "暂未开通");
            }
        });
        // A row shown as not live ("0", empty or "null") opens the user center, keyed by uid. Every
        // other status value opens the player with stream_id.
        helper.itemView.setOnClickListener(view -> {
            if ("0".equals(stream_status) || TextUtils.isEmpty(stream_status) || "null".equals(stream_status)) {
                Intent intent = new Intent(context, LiveUserCenterActivity.class);
                intent.putExtra("uid", uid);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, HTYPLivePlayerActivity.class);
                intent.putExtra("stream_id", stream_id);
                context.startActivity(intent);
            }
        });
    }
}
