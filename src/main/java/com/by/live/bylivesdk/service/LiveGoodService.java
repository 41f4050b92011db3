/*
 * Goods lookups for the live screen. Each method puts the goods id into a new form map, plus a
 * type for getmaterial_detail, and posts it with call to a single Url endpoint. The listener
 * receives the answer as a HashMap. One shared instance serves all callers.
 */
package com.by.live.bylivesdk.service;

import android.content.Context;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The detail of a goods item explained in a live, by platform: Taobao/Tmall, JD, PDD, VIP.
 */
public class LiveGoodService extends LiveBaseServiceImp {

    private static LiveGoodService service;

    private LiveGoodService(Context context) {
        super(context);
    }

    public static LiveGoodService getInstance(Context context) {
        if (service == null) {
            // The instance is built from the application context, so the shared instance holds no
            // Activity. Later calls reuse it without replacing that context.
            service = new LiveGoodService(context.getApplicationContext());
        }
        return service;
    }

    /**
     * Sends goods_id and nothing else.
     */
    public void getGoodsInfoFromId(String goodsId, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        call(Url.getInstance().LIVE_GOODS_INFO, hashMap, listener);
    }

    /** JD: a list with the one item. */
    public void getmaterial_detail(String type, String goodsId, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        // type is passed through as given, next to goods_id.
        hashMap.put("type", type);
        hashMap.put("goods_id", goodsId);
        call(Url.getInstance().LIVE_GOODS_MATERIAL_DETAIL, hashMap, listener);
    }

    public void getGoods_pdd_DetailFromId(String goodsId, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        call(Url.getInstance().LIVE_GOODS_PDD_DETAIL, hashMap, listener);
    }

    public void getWeipinhui_detail(String goodsId, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("goods_id", goodsId);
        call(Url.getInstance().LIVE_GOODS_WPH_DETAIL, hashMap, listener);
    }
}
