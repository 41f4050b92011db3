/*
 * Fills the shop header of a goods page and runs an inline description panel. showShop sets the
 * shop name, platform logo and Glide-loaded shop icon, then wires the more-details row to onClick.
 * onClick loads the description as a small HTML snippet into the web view when opening and hides
 * the view when closing; other clicks fall through to the base class. gotoShop hands the gotoShop
 * label to gotoShopGoods.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * The JD goods page (type 21): the shop header and the details in the X5 web view.
 */
public class ShopJingDongInfoactivity extends ShopBaseActivity {

    ImageView form_shop_icon_img, open_icon, shopLogo;
    LinearLayout goods_details_title_layout, tv_detail_more_layout;
    RelativeLayout shopName_layout;
    TextView gotoShop, shopName_txt, tv_detail_more;
    WebView shopdetailsfragment_webveiw;
    View v_line;

    @Override
    void showShop(HashMap good) {
        shopName_layout.setVisibility(View.VISIBLE);
        shopName_txt.setText(str("shopName"));
        form_shop_icon_img.setImageResource(platformLogo(str("type")));
        Glide.with(this).load(str("shopIcon")).into(shopLogo);
        tv_detail_more_layout.setVisibility(View.VISIBLE);
        tv_detail_more_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_detail_more_layout) {
            // The web view's own visibility is the toggle state: hidden or gone means this tap
            // opens it, so the first tap always opens.
            boolean open = shopdetailsfragment_webveiw.getVisibility() != View.VISIBLE;
            if (open) {
                // Reloaded on every opening, with the description wrapped in a single paragraph.
                shopdetailsfragment_webveiw.loadDataWithBaseURL(null, "<p>" + str("description") + "</p>", "text/html", "utf-8", null);
            }
            shopdetailsfragment_webveiw.setVisibility(open ? View.VISIBLE : View.GONE);
            // The label swaps to the collapse text while the panel is open and back to the
            // view-details text when it closes.
            tv_detail_more.setText(open ? "收起图文详情" : "查看图文详情");
        } else {
            super.onClick(v);
        }
    }

    void gotoShop() {
        gotoShopGoods(gotoShop);
    }
}
