/*
 * Extends the shared comment fragment with empty-state switching. initData keeps the map and lets
 * the base class fill the layout. It then shows either the review panel or the no-review panel,
 * and either the shop panel or the no-shop panel. gotoShopGoods later opens the kept map's shopUrl
 * in a web view that shows the page title.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Taobao comment and shop block: ShopCommentFragment (same layout) that also switches
 * between the "no review" / "no shop" states and opens the shop's goods.
 */
public class ShopTaoBaoCommentFragment extends ShopCommentFragment {

    RelativeLayout rl_score1, rl_score2, rl_score3;
    TextView gotoshopgoods_list;
    LinearLayout score_layout, ll_no_pl_detail, ll_ok_pl_detail, ll_no_dp_detail, ll_ok_dp_detail;
    ImageView form_shop_icon_img;

    private HashMap data;

    @Override
    public void initData(HashMap mMap) {
        // Kept before the base fill, so gotoShopGoods reads the map from the latest initData.
        data = mMap;
        super.initData(mMap);
        ArrayList rateList = null;
        // Only a map under "rate" is searched; a LinkedHashMap also passes this HashMap check.
        if (mMap.get("rate") instanceof HashMap) {
            rateList = (ArrayList) ((HashMap) mMap.get("rate")).get("rateList");
        }
        // An empty list counts as no review, the same as a missing one.
        boolean hasReview = rateList != null && rateList.size() > 0;
        ll_ok_pl_detail.setVisibility(hasReview ? View.VISIBLE : View.GONE);
        ll_no_pl_detail.setVisibility(hasReview ? View.GONE : View.VISIBLE);
        // Only a missing or null shopName shows the no-shop panel; an empty string still counts as
        // a shop.
        boolean hasShop = mMap.get("shopName") != null;
        ll_ok_dp_detail.setVisibility(hasShop ? View.VISIBLE : View.GONE);
        ll_no_dp_detail.setVisibility(hasShop ? View.GONE : View.VISIBLE);
    }

    void gotoShopGoods(View view) {
        // Without data or a shopUrl the tap does nothing.
        if (data != null && data.get("shopUrl") != null) {
            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
            intent.putExtra("url", String.valueOf(data.get("shopUrl")));
            startActivity(intent);
        }
    }
}
