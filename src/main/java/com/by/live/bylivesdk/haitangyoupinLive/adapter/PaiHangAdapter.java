/*
 * Binds ranking rows, loading each entry's avatar into the round icon.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class PaiHangAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    public PaiHangAdapter() {
        super(R.layout.item_live_paihang);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        Context context = helper.itemView.getContext();
        RoundImageView paihang_user_icon = helper.getView(R.id.paihang_user_icon);
        String uid = String.valueOf(item.get("uid"));
        String avatar = String.valueOf(item.get("avatar"));
        // Only an empty avatar string skips the Glide load.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(context).load(avatar).into(paihang_user_icon);
        }
    }
}
