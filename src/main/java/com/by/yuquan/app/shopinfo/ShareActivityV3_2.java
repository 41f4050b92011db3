package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The share page of version 3: ShareActivity_2 with the auto-send entries (to WeChat groups
 * in turn or first, and Moments).
 */
public class ShareActivityV3_2 extends ShareActivity_2 {

    LinearLayout share_layout, fadan_layout;
    ImageView qq_kongjian_img;
    TextView qq_kongjian_txt;

    @Override
    void showGood() {
        super.showGood();
        fadan_layout.setVisibility(View.VISIBLE);
    }
}
