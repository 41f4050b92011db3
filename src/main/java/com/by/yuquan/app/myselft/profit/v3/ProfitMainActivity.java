/*
 * Shows the earnings of one platform (tb, jd or pdd) with getProfitDetail, writing each figure of
 * the answer into its TextView. A platform tap moves the check marker and loads that platform
 * again. The answer's remind list holds the notes that the remind taps show in a dialog. The views
 * and click methods are bound with ButterKnife, and the 明细 and 提现 taps open the withdrawal records
 * and the withdrawal form.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 我的收益: the earnings figures of one platform (淘宝, 京东, 拼多多), each platform's total, and a
 * note on each figure; 明细 opens the withdrawal records, 提现 the withdrawal.
 */
public class ProfitMainActivity extends BaseActivity {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView credit3;
    TextView sum_price;
    TextView withdraw;
    TextView unliquidated;
    TextView tb_sum_price;
    TextView jd_sum_price;
    TextView pdd_sum_price;
    TextView last_month_Settlement;
    TextView thismonth_settlement;
    TextView last_month_payment;
    TextView today_payment;
    TextView today_payment_share;
    TextView yesterday_payment;
    TextView yesterday_share;
    LinearLayout tb_checked;
    LinearLayout jd_checked;
    LinearLayout pdd_checked;
    /** The platform shown: tb, jd or pdd. */
    String platform = "tb";
    /**
     * Empty until the first answer, so a remind tap before then shows nothing.
     */
    private ArrayList remind = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        // The shared title bar's right text becomes the 明细 entry.
        right_text.setText("明细");
        initData();
    }

    private void initData() {
        // The markers change before the request, so the new selection shows at once; the old
        // figures stay until the answer arrives.
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        MySelfService.getInstance(this).getProfitDetail(platform, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                final HashMap data = (HashMap) hashMap.get("data");
                // The answer may arrive off the main thread, so the views are filled through
                // runOnUiThread.
                runOnUiThread(() -> show(data));
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        }, this));
    }

    private void show(HashMap data) {
        // Views and keys are paired by index: both arrays must keep the same length and order.
        TextView[] views = {credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
                last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
                yesterday_payment, yesterday_share};
        String[] keys = {"credit3", "sum_price", "withdraw", "unliquidated", "tb_sum_price", "jd_sum_price", "pdd_sum_price",
                "last_month_Settlement", "thismonth_settlement", "last_month_payment", "today_payment", "today_payment_share",
                "yesterday_payment", "yesterday_share"};
        for (int i = 0; i < views.length; i++) {
            // String.valueOf turns a missing key into the text "null".
            views[i].setText(String.valueOf(data.get(keys[i])));
        }
        // Each load replaces the notes with the ones for the shown platform.
        remind = (ArrayList) data.get("remind");
    }

    void onMingxiBtnClick() {
        startActivity(new Intent(this, ExtractcashDetailed_tx_Activity.class));
    }

    void onTixianClick() {
        startActivity(FragmentContainerActivity.getIntent(this, ExtractCash_tx_Fragment.class, "提现", null));
    }

    void onTbJdPddClick(View view) {
        switch (view.getId()) {
            case R.id.jd_layout:
                platform = "jd";
                break;
            case R.id.pdd_layout:
                platform = "pdd";
                break;
            default:
                // The default covers tb_layout and any other id, so an unknown view shows Taobao.
                platform = "tb";
                break;
        }
        initData();
    }

    void onRemindClick(View view) {
        // remind1 to remind7 map to remind entries 0 to 6: a tap on remind3 shows remind.get(2),
        // but only when the list has at least 3 entries.
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId() && i < remind.size()) {
                new AlertDialog.Builder(this).setMessage(String.valueOf(remind.get(i))).setPositiveButton("知道了", null).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
    }
}
