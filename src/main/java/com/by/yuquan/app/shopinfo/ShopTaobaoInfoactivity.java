package com.by.yuquan.app.shopinfo;

import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The Taobao / Tmall goods page (types 11 and 12), with the Taobao comment and shop block.
 */
public class ShopTaobaoInfoactivity extends ShopBaseActivity {

    LinearLayout baobei_content;
    ImageView titleBar_close_btn;

    @Override
    ShopCommentFragment newCommentFragment() {
        return new ShopTaoBaoCommentFragment();
    }
}
