/*
 * The card inflates myself_profit_v3 into itself, then runs ButterKnife.bind on the result.
 * Figures arrive in one of two ways. initData fetches them from MySelfService and posts the result
 * to this view's handler. updateView takes a server map directly. Both paths end in show, which
 * writes each key into its TextView and keeps the help text for the help dialog. The click methods
 * start their pages with the view's context.
 */
package com.by.yuquan.app.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * The 我的 tab's earnings card: estimated earnings, order counts, balance and points from the
 * server; 查看详情 opens the earnings page, 余额 the withdrawal, 积分 the exchange, 帮助 the help text.
 */
public class MySelftProfitViewV3 extends BaseVewLinearlayout {

    LinearLayout lookDetails;
    TextView tvLjygsy;
    TextView one_txt;
    TextView one_numer;
    TextView two_txt;
    TextView two_numer;
    TextView three_txt;
    TextView three_numer;
    LinearLayout order_content_layout;
    TextView benyue_order_num;
    TextView all_order_num;
    LinearLayout balance_content_layout;
    TextView balance_tv;
    TextView balance_des;
    TextView exchange_gold_tv;
    TextView exchange_gold_des;
    private String help = "";
    /**
     * The Handler binds to the looper of the thread that builds the view, so show runs on that
     * thread.
     */
    private final Handler handler = new Handler();

    public MySelftProfitViewV3(Context context) {
        super(context);
        inflate(context, R.layout.myself_profit_v3, this);
        // Binding must follow inflate, because the views only exist after inflate.
        ButterKnife.bind(this);
    }

    /** Loads the figures of the signed-in user. */
    public void initData() {
        MySelfService.getInstance(getContext()).getUserProfit(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap hashMap) {
                // The response must carry a "data" map. show reads keys from it directly, so a
                // missing map fails inside show.
                handler.post(() -> show((Map) hashMap.get("data")));
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        });
    }

    @Override
    public void updateView(LinkedTreeMap data) throws Exception {
        show(data);
    }

    private void show(Map data) {
        // String.valueOf turns a missing key into the literal text "null", so every key is
        // expected in the map.
        tvLjygsy.setText(String.valueOf(data.get("ljygsy")));
        one_txt.setText(String.valueOf(data.get("one_txt")));
        one_numer.setText(String.valueOf(data.get("one_numer")));
        two_txt.setText(String.valueOf(data.get("two_txt")));
        two_numer.setText(String.valueOf(data.get("two_numer")));
        three_txt.setText(String.valueOf(data.get("three_txt")));
        three_numer.setText(String.valueOf(data.get("three_numer")));
        benyue_order_num.setText(String.valueOf(data.get("benyue_order_num")));
        all_order_num.setText(String.valueOf(data.get("all_order_num")));
        balance_tv.setText(String.valueOf(data.get("balance")));
        balance_des.setText(String.valueOf(data.get("balance_des")));
        exchange_gold_tv.setText(String.valueOf(data.get("exchange_gold")));
        exchange_gold_des.setText(String.valueOf(data.get("exchange_gold_des")));
        // Kept for onHelfLayoutClick. Until show first runs, help is "", so the help dialog has an
        // empty message.
        help = String.valueOf(data.get("help"));
    }

    void onViewClicked() {
        getContext().startActivity(new Intent(getContext(), ProfitMainActivity.class));
    }

    void onBalanceClick() {
        // The withdrawal page has no screen of its own, so it opens inside
        // FragmentContainerActivity with the title 提现 and no arguments.
        getContext().startActivity(FragmentContainerActivity.getIntent(getContext(), ExtractCash_tx_Fragment.class, "提现", null));
    }

    void onIntegralClick() {
        getContext().startActivity(new Intent(getContext(), ExchangeMainActivity.class));
    }

    void onHelfLayoutClick() {
        new AlertDialog.Builder(getContext()).setTitle("帮助").setMessage(help).setPositiveButton("知道了", null).show();
    }
}
