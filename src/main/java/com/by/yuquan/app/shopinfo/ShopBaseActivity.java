/*
 * Shows one goods item: onCreate takes the "good" extra as goodInfo, sets up the tabs and buttons,
 * then loadGoodInfo asks GoodService for the detail. Each answer is posted to a main-looper
 * handler, which closes the loading dialog and, for data, merges it into goodInfo and calls
 * showGood. showGood fills the banner and comment fragment, then the price, coupon and earnings
 * texts when the full detail views are bound. str reads goodInfo, so every text and every share
 * page started from here uses the merged map.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * The goods detail page: loads the goods of the "good" extra (loadGoodInfo), whose answer reaches
 * the handler (what 1 = data, -1 = not found or unreadable, -2 = no answer), and fills the
 * views. The Taobao, JD and PDD pages extend it with their own bindings; those of JD and PDD
 * leave the title-bar fields null. The Kaola page has only this binding and a layout of its views.
 */
public class ShopBaseActivity extends BaseActivity {

    Banner shopinfo_banner;
    FloatingActionButton gotoTop_btn;
    ImageView _colletion_img, back_icon, good_from_logo, righ_row_shengji, shengjizhuan_icon_img;
    LinearLayout goods_name_layout, layout_shopping_detail_share, left_row_layout, new_share_zhuan_layout, ongetyhqlayout, pl_webView_layout, purchase_btn, rightTextLayout, sale_num_layout, share_layout, shops_down_layout, titleBar_back, titleBar_close, youhuaquan_layout, youhuaquan_layout_1, yugushouyi_layout_new, yujishouyi_layout_bg;
    NestedScrollView shopinfo_scrollView;
    RelativeLayout pinlun_layout, rl_shengji, superTitleLayout, yugushouyi_layout;
    TabLayout shopinfo_tablayout;
    TextView _colletion_txt, buy_fan, copy_bu, coupon_at_time, coupon_at_time_1, description, description_title_txt, goodName, momeny_jia, momeny_txt_1, momeny_txt_1_yang, momeny_txt_2, momeny_txt_2_yang, noquna_txt, noquna_txt_1, pingtai_fan, quanhou_tishi_txt, rightText, sale_num_txt, share_zhuan, share_zhuan_new, shegnjiyunyingshang, shengjizhuan, shengjizhuan_zhuan, shopinfo_jiage_x, shopinfo_jiage_x_yang, shopinfo_jiage_y, shopinfo_yhq_num, shopinfo_yhq_num_1, titleBar_title, volume, yujishouyi, yujishouyi_gone, zigou_zhuan;

    /** The goods: the "good" extra, then the loaded detail. */
    public HashMap goodInfo;
    public Dialog loadingDialog;
    /**
     * Built on the main looper so service callbacks on any thread end with view updates on the UI
     * thread.
     */
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Kaola subclass gets its own layout; every other page uses activity_shop_info.
        setContentView(this instanceof ShopKaoLaInfoactivity ? R.layout.activity_shop_kaola_info : R.layout.activity_shop_info);
        unbinder = ButterKnife.bind(this);
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        loadingDialog = new ProgressDialog(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Dismissed for every message, so the dialog closes whether the load worked or
                // not.
                loadingDialog.dismiss();
                // what 1 with an obj that is not a map changes nothing and shows no toast.
                if (msg.what == 1 && msg.obj instanceof HashMap) {
                    // putAll keeps extra keys the answer lacks, while keys in both take the
                    // answer's value.
                    goodInfo.putAll((HashMap) msg.obj);
                    showGood(goodInfo);
                } else if (msg.what == -1) {
                    ToastUtils.showCenter(ShopBaseActivity.this, "商品已下架或不存在");
                } else if (msg.what == -2) {
                    ToastUtils.showCenter(ShopBaseActivity.this, "获取商品信息失败");
                }
            }
        };
        // Positions 0, 1 and 2 drive onTabSelected, so this order matters.
        for (String tab : new String[]{"宝贝", "评价", "详情"}) {
            shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText(tab));
        }
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tab 2 scrolls to the bottom, tab 1 to the comment block's top, tab 0 to
                // the top.
                if (tab.getPosition() == 2) {
                    shopinfo_scrollView.fullScroll(View.FOCUS_DOWN);
                } else {
                    shopinfo_scrollView.smoothScrollTo(0, tab.getPosition() == 0 ? 0 : commentLayout().getTop());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting repeats the scroll, so tapping the current tab again still jumps.
                onTabSelected(tab);
            }
        });
        gotoTop_btn.setOnClickListener(this);
        if (copy_bu != null) {
            copy_bu.setOnClickListener(this);
        }
        // Runs after the handler and views are ready, since the answer reaches both.
        loadGoodInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == gotoTop_btn) {
            shopinfo_scrollView.smoothScrollTo(0, 0);
        } else if (v == copy_bu) {
            copyDes();
        }
    }

    String str(String key) {
        // A missing map or key gives "", so no caller sees null.
        return goodInfo == null || goodInfo.get(key) == null ? "" : String.valueOf(goodInfo.get(key));
    }

    /**
     * An empty or non-numeric type gives 0, which matches neither 11 nor 12 in shareOnClick.
     */
    int type() {
        try {
            return Integer.parseInt(str("type"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Loads the goods detail for goodInfo's type and origin_id. */
    public void loadGoodInfo() {
        // Without the extra nothing is loaded and the dialog never shows.
        if (goodInfo == null) {
            return;
        }
        loadingDialog.show();
        GoodService.getInstance(this).getGoodDetail(str("type"), str("origin_id"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // Sends the answer's data as obj; without a data key obj is null and the handler
                // ignores it.
                handler.sendMessage(handler.obtainMessage(1, result.get("data")));
            }

            @Override
            public void fail(HashMap result) {
                // A failure with a non-empty map counts as not found (-1); a null or empty one as
                // no answer (-2).
                handler.sendEmptyMessage(result != null && result.size() > 0 ? -1 : -2);
            }
        }, this));
    }

    static int platformLogo(String type) {
        // Types 12, 21, 31 and 51 have their own logo; any other string, "" included, gets
        // taobao_icon.
        switch (type) {
            case "12":
                return R.mipmap.tianmao_icon;
            case "21":
                return R.mipmap.jidong_icon;
            case "31":
                return R.mipmap.pinduoduo_icon;
            case "51":
                return R.mipmap.kaola_icon;
            default:
                return R.mipmap.taobao_icon;
        }
    }

    /** Where the reviews go: pl_webView_layout, which the JD and PDD pages don't bind. */
    View commentLayout() {
        // Falls back to pinlun_layout when pl_webView_layout is not bound.
        return pl_webView_layout != null ? pl_webView_layout : pinlun_layout;
    }

    /** Fills the views that this page's binding set: Kaola's only has the title bar and banner. */
    void showGood(HashMap good) {
        // Banner and comment block come first because every layout has them; a null goodName marks
        // a layout without the detail views, which gets only the title and coupon price in the
        // title bar.
        shopinfo_banner.setImages((ArrayList) good.get("images"));
        showShop(good);
        if (goodName == null) {
            titleBar_title.setText(str("title"));
            rightText.setText("¥" + str("coupon_price"));
            return;
        }
        // Null on the JD and PDD pages; elsewhere the bar gets a fixed heading.
        if (titleBar_title != null) {
            titleBar_title.setText("商品详情");
        }
        goodName.setText(str("title"));
        good_from_logo.setImageResource(platformLogo(str("type")));
        shopinfo_jiage_x.setText(str("coupon_price"));
        shopinfo_jiage_y.setText("原价¥" + str("price"));
        // setFlags replaces all paint flags, so anti-alias is set again with the strike-through on
        // the original price.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        volume.setText("已售" + str("volume"));
        sale_num_txt.setText("月销" + str("volume"));
        // Switches between the coupon block and noquna_txt, and the price label between 券后价 and
        // 到手价.
        boolean hasCoupon = hasCoupon(good);
        youhuaquan_layout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        noquna_txt.setVisibility(hasCoupon ? View.GONE : View.VISIBLE);
        quanhou_tishi_txt.setText(hasCoupon ? "券后价" : "到手价");
        shopinfo_yhq_num.setText(str("coupon") + "元优惠券");
        shopinfo_yhq_num_1.setText("¥" + str("coupon"));
        coupon_at_time.setText("使用期限：" + str("coupon_end_time"));
        coupon_at_time_1.setText(coupon_at_time.getText());
        yujishouyi.setText("预估收益¥" + str("commission"));
        share_zhuan.setText("分享赚¥" + str("commission"));
        share_zhuan_new.setText("¥" + str("commission"));
        zigou_zhuan.setText("自购省¥" + str("commission"));
        buy_fan.setText("购买返¥" + str("commission"));
        momeny_txt_1.setText(str("coupon"));
        momeny_txt_2.setText(str("commission"));
        description.setText(str("description"));
        // Only "1" shows the collected state.
        setCollected("1".equals(str("collected")));
    }

    /**
     * Example: coupon "5" gives true; "0", "" or a missing value (read as "null", which fails to
     * parse) give false.
     */
    static boolean hasCoupon(HashMap good) {
        try {
            return Double.parseDouble(String.valueOf(good.get("coupon"))) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The shop and its reviews: the comment block. */
    void showShop(HashMap good) {
        ShopCommentFragment fragment = newCommentFragment();
        // commitNow adds the fragment at once, so the setters below run on an attached fragment;
        // each call replaces the earlier one in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.pl_webView_layout, fragment).commitNow();
        fragment.setOrigin_id(str("origin_id"));
        fragment.initShopLogo(type());
        fragment.initData(good);
    }

    /**
     * Subclasses can override this to supply their own comment fragment.
     */
    ShopCommentFragment newCommentFragment() {
        return new ShopCommentFragment();
    }

    void setCollected(boolean collected) {
        _colletion_txt.setText(collected ? "已收藏" : "收藏");
        _colletion_img.setImageResource(collected ? R.mipmap.shop_collected : R.mipmap.shop_collect);
    }

    void openUrl(Class<?> activity, String url) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Passes the merged goodInfo under "good", the extra the share pages read; does nothing
     * without goods.
     */
    void startShare(Class<?> activity) {
        if (goodInfo != null) {
            Intent intent = new Intent(this, activity);
            intent.putExtra("good", goodInfo);
            startActivity(intent);
        }
    }

    /** 领券购买: the coupon / buying page. */
    void startApp() {
        openUrl(AutoWebViewActivity1.class, str("coupon_url"));
    }

    void shareOnClick() {
        // Type 11 or 12 opens the page with the auto-send rows; any other type, a non-numeric one
        // included, opens ShareActivity_2.
        startShare(type() == 11 || type() == 12 ? ShareActivityV3_2.class : ShareActivity_2.class);
    }

    void onTopShareBtnClick(View view) {
        // The top button opens the plain share page without the option boxes.
        startShare(ShareActivity.class);
    }

    /** 升级运营商: the member upgrade page. */
    void shegnjiyunyingshang() {
        startActivity(EquityUtils.getEquityIntent(this));
    }

    void _colletion_layout() {
        // The answer carries the new collected state, so one call toggles it either way.
        GoodService.getInstance(this).collect(str("type"), str("origin_id"), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                runOnUiThread(() -> {
                    // String.valueOf lets "1" and the integer 1 both count as collected; the state
                    // is stored back so later redraws and shares agree.
                    boolean collected = "1".equals(String.valueOf(((HashMap) result.get("data")).get("collected")));
                    goodInfo.put("collected", collected ? "1" : "0");
                    setCollected(collected);
                    ToastUtils.showCenter(ShopBaseActivity.this, collected ? "收藏成功" : "已取消收藏");
                });
            }

            @Override
            public void fail(final HashMap result) {
                // Shows the msg the failure answer carries.
                runOnUiThread(() -> ToastUtils.showCenter(ShopBaseActivity.this, String.valueOf(result.get("msg"))));
            }
        }, this));
    }

    void gohome() {
        Intent intent = new Intent(this, MainTabAcitivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main tab page forward and closes those
        // above it instead of stacking a new one; finish also closes this page.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** 进店逛逛 / the shop's goods. */
    void gotoShopGoods(View view) {
        openUrl(AutoTitleWebViewActivity1.class, str("shopUrl"));
    }

    void copyDes() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever description currently shows, which showGood set from the goods.
        clipboard.setPrimaryClip(ClipData.newPlainText("description", description.getText()));
        ToastUtils.showCenter(this, "复制成功");
    }

    void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the page's window.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
