/*
 * Extends ShareActivity with option check boxes that decide which lines go into the share text.
 * showGood fills the option rows from the goods map and wires the select-all box, which rewrites
 * selected and rebinds the image list; showOptions then shows the rows of ticked options and
 * refreshes tishi. shareText reads the boxes each time it runs, so the shown, copied and shared
 * text follows the current ticks. The token box, button and line are shown only for type 11 or 12.
 */
package com.by.yuquan.app.shopinfo;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The share page whose text is built from check boxes: earnings (再省), Taobao token,
 * download link and recommendation text.
 */
public class ShareActivity_2 extends ShareActivity {

    TextView coupon_money_txt, zaisheng_left_txt, zaisheng_txt, downloadpath_left_txt, downloadpath_txt, lingquan_txt, tuijian_txt, selectImg_txt;
    RelativeLayout top_coupon_money_layout;
    Button cope_tkl;
    LinearLayout show_path_box_layout, zaisheng_layout, downloadpath_layout, tishi_layout, tuijian_layout, quanxuan_layout, tkl_checkbox_layout, show_tjwa_box_layout;
    CheckBox quanxuan_box;
    ScrollView scrollview_layout;

    @Override
    int layoutId() {
        return R.layout.activity_share_2;
    }

    /**
     * Reads the box's state at call time, so no text depends on a stored copy of the ticks.
     */
    boolean checked(int id) {
        return ((CompoundButton) findViewById(id)).isChecked();
    }

    /**
     * Type 11 or 12 turns on the token check box row, the copy-token button and the token line in
     * shareText.
     */
    boolean isTaobao() {
        return "11".equals(str("type")) || "12".equals(str("type"));
    }

    /**
     * Replaces ShareActivity.showGood without calling super; tishi gets its text from showOptions
     * at the end.
     */
    @Override
    void showGood() {
        boolean hasCoupon = ShopBaseActivity.hasCoupon(good);
        top_coupon_money_layout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        coupon_money_txt.setText(str("coupon") + "元券");
        zaisheng_txt.setText("¥" + str("commission"));
        lingquan_txt.setText(str("tkl"));
        downloadpath_txt.setText(str("download_url"));
        tuijian_txt.setText(str("tuijian"));
        tkl_checkbox_layout.setVisibility(isTaobao() ? View.VISIBLE : View.GONE);
        cope_tkl.setVisibility(isTaobao() ? View.VISIBLE : View.GONE);
        // Set before the listener is attached, so starting ticked does not clear or refill
        // selected.
        quanxuan_box.setChecked(true);
        quanxuan_box.setOnCheckedChangeListener((button, all) -> {
            // Ticking refills selected with every image in order and unticking empties it; the
            // adapter then rebinds so each box shows the new state.
            selected.clear();
            if (all) {
                selected.addAll(images);
            }
            listView.getAdapter().notifyDataSetChanged();
            onSelectionChanged();
        });
        // Shows the starting count, for example 已选3张 with three images.
        onSelectionChanged();
        showOptions();
    }

    /** Shows the rows of the checked options and the text they make. */
    void showOptions() {
        zaisheng_layout.setVisibility(checked(R.id.show_shouyi_box) ? View.VISIBLE : View.GONE);
        downloadpath_layout.setVisibility(checked(R.id.show_path_box) ? View.VISIBLE : View.GONE);
        tuijian_layout.setVisibility(checked(R.id.show_tjwa_box) ? View.VISIBLE : View.GONE);
        // Needs both a token type and its box ticked, the same test shareText uses.
        lingquan_txt.setVisibility(isTaobao() && checked(R.id.show_tkl_box) ? View.VISIBLE : View.GONE);
        tishi.setText(shareText());
    }

    @Override
    String shareText() {
        StringBuilder text = new StringBuilder(str("title"))
                .append("\n【原价】¥").append(str("price"))
                .append("\n【券后价】¥").append(str("coupon_price"));
        // Example, type 11 with every box ticked: title, 原价, 券后价, 再省, token line, 下载链接, then the
        // recommendation text on its own line.
        if (checked(R.id.show_shouyi_box)) {
            text.append("\n【再省】¥").append(str("commission"));
        }
        // The token line takes the place of the order link: with it there is no 【下单链接】 line,
        // without it the link is always added.
        if (isTaobao() && checked(R.id.show_tkl_box)) {
            text.append("\n复制这条信息").append(str("tkl")).append("，打开手机淘宝即可领券购买");
        } else {
            text.append("\n【下单链接】").append(str("coupon_url"));
        }
        if (checked(R.id.show_path_box)) {
            text.append("\n【下载链接】").append(str("download_url"));
        }
        if (checked(R.id.show_tjwa_box)) {
            text.append("\n").append(str("tuijian"));
        }
        return text.toString();
    }

    @Override
    void onSelectionChanged() {
        selectImg_txt.setText("已选" + selected.size() + "张");
    }

    /**
     * Each option box change rebuilds the visible rows and tishi.
     */
    void onCheckBoxCheckedChanged(CompoundButton button, boolean checked) {
        showOptions();
    }

    /**
     * Copies only the token, not the whole share text.
     */
    void cope_tkl() {
        copy(str("tkl"), "淘口令复制成功");
    }

    @Override
    void shareLayoutClick(View view) {
        // One tap both copies the text and saves the picked images.
        if (view.getId() == R.id.down_copy_wenan_layout) {
            copy(shareText(), "文案复制成功");
            saveImages();
        } else if (view.getId() == R.id.auto_send_paidui_layout || view.getId() == R.id.auto_send_chadui_layout) {
            share("微信群");
        } else if (view.getId() == R.id.auto_send_pyq_layout) {
            share("朋友圈");
        } else {
            super.shareLayoutClick(view);
        }
    }
}
