package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Goods: the search list, the detail of one goods item per platform, Kaola's detail and the
 * collect toggle.
 */
public class GoodService extends BaseServiceImp {

    private static GoodService goodService;

    private GoodService(Context context) {
        super(context);
    }

    public static GoodService getInstance(Context context) {
        if (goodService == null) {
            goodService = new GoodService(context.getApplicationContext());
        }
        return goodService;
    }

    /**
     * sort: zonghe, coupon, commission, price or volume; order: asc or desc; isCoupon "1" keeps
     * goods with a coupon only.
     */
    public void searchGoods(String keyword, String sort, String order, String isCoupon, int page, OnLoadListener<HashMap> listener) {
        HashMap map = new HashMap();
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("order", order);
        map.put("is_coupon", isCoupon);
        map.put("page", String.valueOf(page));
        map.put("page_size", "10");
        callGet(Url.getInstance().GOODS_SEARCH, map, listener);
    }

    public void getGoodDetail(String type, String id, OnLoadListener<HashMap> listener) {
        HashMap map = new HashMap();
        map.put("type", type);
        map.put("id", id);
        callGet(Url.getInstance().GOODS_DETAIL, map, listener);
    }

    public void getKaolaDetail(String id, OnLoadListener<HashMap> listener) {
        HashMap map = new HashMap();
        map.put("id", id);
        callGet(Url.getInstance().GOODS_KAOLA_DETAIL, map, listener);
    }

    /** Flips the signed-in user's collect mark; data.collected is "1" or "0". */
    public void collect(String type, String id, OnLoadListener<HashMap> listener) {
        HashMap map = new HashMap();
        map.put("type", type);
        map.put("id", id);
        callAsToken(Url.getInstance().GOODS_COLLECT, map, listener);
    }
}
