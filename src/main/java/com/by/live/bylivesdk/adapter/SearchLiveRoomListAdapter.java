package com.by.live.bylivesdk.adapter;

import java.util.HashMap;

/**
 * Holds the goods-explaining callback: goodClick(1, good) starts explaining a goods item,
 * goodClick(0, good) stops.
 */
public class SearchLiveRoomListAdapter {

    public interface OnTalkGoodsLinster {
        void goodClick(int status, HashMap good);
    }
}
