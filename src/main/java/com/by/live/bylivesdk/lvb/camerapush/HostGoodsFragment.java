/*
 * Lists the live's goods, each with a button that starts or stops explaining it. The id being
 * explained is kept in explaining across shows of the panel, so the label reads 取消讲解 for that good
 * only. A tap sends the status to the listener and closes the panel.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.live.bylivesdk.adapter.SearchLiveRoomListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 直播商品: the live's goods (argument "goodList"); 讲解 starts explaining one (goodClick 1),
 * 取消讲解 stops it (goodClick 0).
 */
public class HostGoodsFragment extends PusherPanelFragment {

    private SearchLiveRoomListAdapter.OnTalkGoodsLinster listener;
    /**
     * Holds origin_id of the good being explained; empty means none.
     */
    private String explaining = "";

    public void setOnTalkGoodsLinster(SearchLiveRoomListAdapter.OnTalkGoodsLinster listener) {
        this.listener = listener;
    }

    @Override
    void build(LinearLayout panel) {
        ArrayList goods = getArguments() == null ? null : getArguments().getParcelableArrayList("goodList");
        if (goods == null) {
            return;
        }
        for (Object item : goods) {
            final HashMap good = (HashMap) item;
            final String id = String.valueOf(good.get("origin_id"));
            text(panel, good.get("title") + "  ￥" + good.get("coupon_price"));
            final TextView button = button(panel, id.equals(explaining) ? "取消讲解" : "讲解", null);
            button.setOnClickListener(v -> {
                // A tap on another good while one is being explained reports only a 1 for the new
                // good and moves explaining to it.
                boolean start = !id.equals(explaining);
                explaining = start ? id : "";
                listener.goodClick(start ? 1 : 0, good);
                dismissAllowingStateLoss();
            });
        }
    }
}
