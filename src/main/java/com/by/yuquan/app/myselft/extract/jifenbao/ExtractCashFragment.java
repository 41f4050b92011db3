/*
 * Shows the 集分宝 withdrawal page. The base class is built with type "jifenbao", loads that type's
 * info on each resume and hands the data to showInfo. showInfo fills the balance, the amount being
 * withdrawn, the Alipay account and the rule. The public methods send the typed amount to Alipay
 * ("zfb"), copy the last balance into the input, or open the account page.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.StringUtils;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 集分宝提现: the 集分宝 balance, the Alipay account it goes to and the amount to withdraw.
 */
public class ExtractCashFragment extends WithdrawBaseFragment {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView jifenbaoNum;
    TextView ketixian;
    TextView tixianzhong;
    ImageView zhifubao_logo;
    TextView zhifuName;
    TextView changedZhiFuType;
    TextView tixian_guize;
    TextView tishi_guize;
    TextView zhanghao;
    EditText tixian_edt;
    TextView jifenbaoNum_txt;
    TextView ketixian_txt;
    TextView tixianzhong_txt;

    /**
     * The last balance shown, kept as text so onAllClick can copy it into the input; it stays "0"
     * until the first info answer.
     */
    private String balance = "0";

    public ExtractCashFragment() {
        // The type string picks which withdrawal info and which withdrawal request the base class
        // sends.
        super("jifenbao");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        // Binding fills the view fields above and returns the unbinder kept in unbinder.
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("集分宝提现");
        right_text.setText("提现明细");
        return mView;
    }

    @Override
    protected void showInfo(HashMap data) {
        // A null field means the views are not bound, so the answer is dropped.
        if (jifenbaoNum == null) {
            return;
        }
        balance = String.valueOf(data.get("balance"));
        jifenbaoNum.setText(balance);
        ketixian.setText(balance);
        tixianzhong.setText(String.valueOf(data.get("withdrawing")));
        String account = String.valueOf(data.get("account"));
        String name = String.valueOf(data.get("realname"));
        // With a realname X the label reads 支付宝（X）; without one it is just 支付宝.
        zhifuName.setText(StringUtils.isEmpty(name) ? "支付宝" : "支付宝（" + name + "）");
        zhanghao.setText(StringUtils.isEmpty(account) ? "未绑定" : account);
        // The same emptiness test drives both the account text and this button. An unbound account
        // shows 未绑定 with 去绑定, and a bound one shows its number with 更换.
        changedZhiFuType.setText(StringUtils.isEmpty(account) ? "去绑定" : "更换");
        tixian_guize.setText(String.valueOf(data.get("rule")));
    }

    public void submit() {
        // This always withdraws to Alipay; the base class stops an empty input with the prompt
        // given here.
        withdraw(tixian_edt, "请输入提现数量", "zfb");
    }

    public void onAllClick() {
        tixian_edt.setText(balance);
    }

    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    /**
     * The account row and its change button open the same account page.
     */
    public void zhifuLayoutClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }
}
