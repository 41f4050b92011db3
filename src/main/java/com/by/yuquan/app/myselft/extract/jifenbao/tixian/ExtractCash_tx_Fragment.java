/*
 * Shows the cash withdrawal page, with the base class built as type "money". Each resume loads the
 * info, and showInfo fills the balance, both payout accounts, the payee name, the rule and the
 * fee. Two check boxes, kept opposite to each other, pick Alipay or WeChat. tixian sends the typed
 * amount to whichever is checked. The other public methods copy the balance into the input, toggle
 * the rule text or open the page that binds each account.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.WithdrawBaseFragment;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.StringUtils;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 提现: the cash balance, the payout account (Alipay or WeChat) and the amount to withdraw.
 */
public class ExtractCash_tx_Fragment extends WithdrawBaseFragment {

    LinearLayout right_text_layout;
    TextView right_text;
    TextView ketixian;
    TextView tixian_guize;
    EditText cash_number;
    TextView zhifubao_num_txt;
    RelativeLayout zhifubao_layout;
    RelativeLayout weixin_layout;
    TextView gobing_wx;
    TextView gobing_zfb;
    CheckBox check_zfb;
    CheckBox check_wx;
    TextView weixin_num_txt;
    TextView tixian_name;
    Button submit;
    LinearLayout withdraw_hongbao_line;
    ImageView withdraw_hongbao;
    LinearLayout withdraw_shouxufei_line;
    ImageView withdraw_shouxufei;
    TextView shouxufei;

    /**
     * The text of the last balance, copied into the amount by tiquAll_layout; it stays "0.00"
     * until the first info answer.
     */
    private String balance = "0.00";

    public ExtractCash_tx_Fragment() {
        super("money");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcash_tx_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("提现");
        right_text.setText("提现明细");
        // Each box sets the other to the opposite state, and the cascade stops because setChecked
        // fires no listener when the state is unchanged. For example, checking zfb unchecks wx;
        // the wx listener then sets zfb to true, which it already is.
        check_zfb.setOnCheckedChangeListener((button, checked) -> check_wx.setChecked(!checked));
        check_wx.setOnCheckedChangeListener((button, checked) -> check_zfb.setChecked(!checked));
        // Tapping a whole row checks its box, and through the listeners above this unchecks the
        // other box.
        zhifubao_layout.setOnClickListener(v -> check_zfb.setChecked(true));
        weixin_layout.setOnClickListener(v -> check_wx.setChecked(true));
        return mView;
    }

    @Override
    protected void showInfo(HashMap data) {
        // A null view means the fields are not bound, so the answer is dropped.
        if (ketixian == null) {
            return;
        }
        balance = String.valueOf(data.get("balance"));
        ketixian.setText(balance);
        String zfb = String.valueOf(data.get("account"));
        zhifubao_num_txt.setText(StringUtils.isEmpty(zfb) ? "未绑定" : zfb);
        gobing_zfb.setText(StringUtils.isEmpty(zfb) ? "去绑定" : "更换");
        String wx = String.valueOf(data.get("wx_number"));
        weixin_num_txt.setText(StringUtils.isEmpty(wx) ? "未绑定" : wx);
        gobing_wx.setText(StringUtils.isEmpty(wx) ? "去绑定" : "更换");
        String name = String.valueOf(data.get("realname"));
        // Without a name the line is left blank instead of showing 收款人：.
        tixian_name.setText(StringUtils.isEmpty(name) ? "" : "收款人：" + name);
        tixian_guize.setText(String.valueOf(data.get("rule")));
        // The fee is inserted as given, so a fee of 2 reads 手续费：2元.
        shouxufei.setText("手续费：" + data.get("fee") + "元");
    }

    public void tixian() {
        // WeChat is used only while its box is checked; otherwise, including when neither box is
        // checked, the payout goes to Alipay.
        withdraw(cash_number, "请输入提现金额", check_wx.isChecked() ? "wx" : "zfb");
    }

    public void tiquAll_layout() {
        cash_number.setText(balance);
    }

    public void showGuizeClick() {
        // The rule toggles between VISIBLE and GONE; an INVISIBLE rule counts as hidden and
        // becomes VISIBLE.
        tixian_guize.setVisibility(tixian_guize.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Alipay and WeChat accounts are bound on different pages.
     */
    public void gobing_zfbClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    public void gobing_wxClick() {
        startActivity(new Intent(getContext(), WeixNumberActivity.class));
    }
}
