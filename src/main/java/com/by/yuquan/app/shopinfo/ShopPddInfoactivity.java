/*
 * Shows the shop block of a goods page. showShop reveals the name and score rows by id, sets the
 * name, the platform logo and the Glide-loaded shop icon, then copies the goods map's score list
 * into the score text views. gotoShop passes its view on to gotoShopGoods.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The PDD goods page (type 31): the shop block with its three scores.
 */
public class ShopPddInfoactivity extends ShopBaseActivity {

    ImageView form_shop_icon_img, shopIcon, shopcomment_from_logo;
    RelativeLayout rl_score1, rl_score2, rl_score3;
    TextView gotoShop, score_1, score_1_txt, score_2, score_2_txt, score_3, score_3_txt, shopName;

    @Override
    void showShop(HashMap good) {
        findViewById(com.by.yuquan.app.R.id.shopName_layout).setVisibility(View.VISIBLE);
        findViewById(com.by.yuquan.app.R.id.score_layout).setVisibility(View.VISIBLE);
        shopName.setText(str("shopName"));
        shopcomment_from_logo.setImageResource(platformLogo(str("type")));
        Glide.with(this).load(str("shopIcon")).into(shopIcon);
        ArrayList score = (ArrayList) good.get("score");
        TextView[] scores = {score_1, score_2, score_3};
        // Stops at the shorter of the list and the three views, and does nothing when score is
        // null; e.g. [4.8, 4.7] fills score_1 and score_2 and leaves score_3 as it was.
        for (int i = 0; score != null && i < score.size() && i < scores.length; i++) {
            scores[i].setText(String.valueOf(score.get(i)));
        }
    }

    void gotoShop(View view) {
        gotoShopGoods(view);
    }
}
