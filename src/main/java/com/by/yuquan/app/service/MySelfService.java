package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The signed-in user's own data: profile, settings, agreements, withdrawal.
 */
public class MySelfService extends BaseServiceImp {

    private static MySelfService service;

    private MySelfService(Context context) {
        super(context);
    }

    public static MySelfService getInstance(Context context) {
        if (service == null) {
            service = new MySelfService(context.getApplicationContext());
        }
        return service;
    }

    /* ---- 我的 tab ---- */

    /** data: the earnings card's figures, balance, points and the help text. */
    public void getUserProfit(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().MY_PROFIT, new HashMap(), listener);
    }

    /** data: the earnings figures of one platform (tb, jd, pdd), each platform's total and the remind texts. */
    public void getProfitDetail(String platform, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("platform", platform);
        callAsToken(Url.getInstance().PROFIT_DETAIL, hashMap, listener);
    }

    /**
     * data: a page of orders. scope 1 = mine, 2 = my team's; status "all", "1" settled, "0" paid,
     * "2" invalid; orderType the platform; category the order kind; times a "yyyy-MM" month or "".
     */
    public void getOrderList(int scope, String status, int orderType, String category, String keyword, String times, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("scope", String.valueOf(scope));
        hashMap.put("status", status);
        hashMap.put("type", String.valueOf(orderType));
        hashMap.put("category", category);
        hashMap.put("keyword", keyword);
        hashMap.put("times", times);
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().ORDER_LIST, hashMap, listener);
    }

    /** data: {all, zhitui, jiantui, referrer, levels}. */
    public void getFansInfo(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().FANS_INFO, new HashMap(), listener);
    }

    /** data: a page of fans; fansType all, zhitui, jiantui; sort as SearchFansViewFragment reports it. */
    public void getFansList(String fansType, String keyword, int sortType, int sortPosition, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fans_type", fansType);
        hashMap.put("keyword", keyword);
        hashMap.put("sort_type", String.valueOf(sortType));
        hashMap.put("sort_position", String.valueOf(sortPosition));
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().FANS_LIST, hashMap, listener);
    }
}
