package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 集分宝提现: the 集分宝 balance, the Alipay account it goes to and the amount to withdraw.
 */
public class ExtractCashFragment extends BaseFragment {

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

    private String balance = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, container, false);
        unbinder = ButterKnife.bind(this, mView);
        setTitleName("集分宝提现");
        right_text.setText("提现明细");
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    private void loadInfo() {
        MySelfService.getInstance(getContext()).getWithdrawInfo("jifenbao", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                final HashMap data = (HashMap) hashMap.get("data");
                mView.post(() -> showInfo(data));
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        }, this));
    }

    private void showInfo(HashMap data) {
        if (jifenbaoNum == null) {
            return;
        }
        balance = String.valueOf(data.get("balance"));
        jifenbaoNum.setText(balance);
        ketixian.setText(balance);
        tixianzhong.setText(String.valueOf(data.get("withdrawing")));
        String account = String.valueOf(data.get("account"));
        String name = String.valueOf(data.get("realname"));
        zhifuName.setText(StringUtils.isEmpty(name) ? "支付宝" : "支付宝（" + name + "）");
        zhanghao.setText(StringUtils.isEmpty(account) ? "未绑定" : account);
        changedZhiFuType.setText(StringUtils.isEmpty(account) ? "去绑定" : "更换");
        tixian_guize.setText(String.valueOf(data.get("rule")));
    }

    public void submit() {
        String number = tixian_edt.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showCenter(getContext(), "请输入提现数量");
            return;
        }
        MySelfService.getInstance(getContext()).withdraw("jifenbao", number, "zfb", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                mView.post(() -> {
                    ToastUtils.showCenter(getContext(), "提现申请已提交");
                    tixian_edt.setText("");
                    loadInfo();
                });
            }

            @Override
            public void fail(HashMap hashMap) {
                mView.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(hashMap.get("msg"))));
            }
        }, this));
    }

    public void onAllClick() {
        tixian_edt.setText(balance);
    }

    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    public void zhifuLayoutClick() {
        startActivity(new Intent(getContext(), AddAccountNumberActivity.class));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }
}
