/*
 * Shows a user's past streams as replay cards, with the slogan as the title and the image as the
 * thumbnail.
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

public class LiveUserCenterBackPlayAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    public LiveUserCenterBackPlayAdapter() {
        super(R.layout.item_live_user_center_back_play);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {

        Context context = helper.itemView.getContext();

        String slogan = String.valueOf(item.get("slogan"));
        String image = String.valueOf(item.get("image"));

        helper.setText(R.id.back_video_title,slogan)
                .setText(R.id.back_vide_time,"");
        if (!TextUtils.isEmpty(image)) {
            Glide.with(context).load(image).into((ImageView) helper.getView(R.id.thum_ima));
        }
    }
}
