/*
 * Binds each live stream map into a card with a thumbnail, audience count, like count, slogan and
 * display name, falling back to other fields when one is missing.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class LiveListAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.item_htyp_live_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        Context context = helper.itemView.getContext();
        ImageView video_thum = helper.getView(R.id.video_thum);

        String online_num = String.valueOf(item.get("online_num"));
        String video_view_num = String.valueOf(item.get("video_view_num"));
        String slogan = String.valueOf(item.get("slogan"));
        String image = String.valueOf(item.get("image"));
        String host = String.valueOf(item.get("host"));
        String like_num = String.valueOf(item.get("like_num"));
        String nickname = String.valueOf(item.get("nickname"));
        String stream_id = String.valueOf(item.get("stream_id"));

        if (!TextUtils.isEmpty(image)) {
            Glide.with(context).load(image).into(video_thum);
        }
        // Missing keys come through String.valueOf as "null", so each field counts as absent when
        // it is empty or "null".
        boolean noOnlineNum = TextUtils.isEmpty(online_num) || "null".equals(online_num);

        boolean noNickname = TextUtils.isEmpty(nickname) || "null".equals(nickname);

        boolean noLikeNum = TextUtils.isEmpty(like_num) || "null".equals(like_num);
        // If online_num is absent, video_view_num is shown instead; a missing like_num shows "0",
        // and a missing nickname shows host. For example, online_num null with video_view_num 120
        // shows 120.
        helper.setText(R.id.audience_num, noOnlineNum ? video_view_num : online_num)
                .setText(R.id.focus_num, noLikeNum ? "0" : like_num)
                .setText(R.id.live_title, slogan)
                .setText(R.id.user_name, noNickname ? host : nickname);
    }
}
