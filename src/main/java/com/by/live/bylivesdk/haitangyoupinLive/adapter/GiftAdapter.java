/*
 * Renders gifts as cells showing the title, buy_point followed by 积分, and an image, and outlines
 * the one cell whose adapter position equals selectPos.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.by.live.bylivesdk.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;

public class GiftAdapter extends BaseQuickAdapter<HashMap, BaseViewHolder> {

    /**
     * Adapter position of the highlighted gift; -1 highlights none, since no row has that
     * position.
     */
    private int selectPos = -1;

    public GiftAdapter(@Nullable List<HashMap> data) {
        super(R.layout.item_gift, data);
    }

    /**
     * Rebinds every row so the old selection loses its outline and the new one gains it; passing
     * -1 clears the highlight.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void convert(BaseViewHolder helper, HashMap item) {
        // buy_point is concatenated as is, so a value of 10 shows as 10积分.
        helper.setText(R.id.gift_name, String.valueOf(item.get("title")))
                .setText(R.id.jifen, item.get("buy_point") + "积分");

        String img = String.valueOf(item.get("img"));
        if (!TextUtils.isEmpty(img)) {
            Glide.with(helper.itemView.getContext()).load(img).into((ImageView) helper.getView(R.id.gift_ima));
        }

        LinearLayout view = helper.getView(R.id.root_view);
        if (selectPos == helper.getAdapterPosition()) {
            view.setBackgroundResource(R.drawable.radio15_red_kuang_shape);
        } else {
            // Rows are recycled, so the background must be cleared here or a row could keep the
            // outline of a previously selected cell.
            view.setBackground(null);
        }
    }
}
