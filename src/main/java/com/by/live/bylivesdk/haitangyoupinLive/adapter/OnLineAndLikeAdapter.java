/*
 * Lists users as rows with nickname and avatar plus mute and kick buttons, and labels the row at
 * selectPos as muted.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class OnLineAndLikeAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {


    private int selectPos = -1;

    public OnLineAndLikeAdapter() {
        super(R.layout.item_htyp_online_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {

        Context context = helper.itemView.getContext();
        // Registering these three child views routes their taps to the adapter's item-child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.item_view);
        helper.addOnClickListener(R.id.stop_talk);
        helper.addOnClickListener(R.id.get_out);
        helper.setText(R.id.user_name, String.valueOf(item.get("nickname")));
        String avatar = String.valueOf(item.get("avatar"));
        // Skips the image load when the avatar key is missing or null, since String.valueOf
        // renders both as "null".
        if (!"null".equals(avatar)) {
            Glide.with(context).load(avatar).into((RoundImageView) helper.getView(R.id.user_avar));
        }
        if (selectPos == helper.getAdapterPosition()) {
            helper.setText(R.id.stop_talk, "已禁言");
        } else {
            helper.setText(R.id.stop_talk, "禁言");
        }
    }

    /**
     * selectPos holds a single position, so only the last row passed here is labelled 已禁言 when
     * rows are bound. Only that row is rebound now.
     */
    public void setStopTalk(int pos) {
        selectPos = pos;
        notifyItemChanged(pos);
    }
}
