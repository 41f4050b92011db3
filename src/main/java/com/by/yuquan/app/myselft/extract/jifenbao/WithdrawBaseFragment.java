package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * What the withdrawal pages (集分宝提现, 提现) share: the withdrawal info of their type, loaded on
 * resume, the withdrawal itself and the 提现明细 link.
 */
public abstract class WithdrawBaseFragment extends BaseFragment {

    private final String type;

    /** type "jifenbao" or "money", as MySelfService.getWithdrawInfo takes it. */
    protected WithdrawBaseFragment(String type) {
        this.type = type;
    }

    /** Shows the answer's data: {balance, withdrawing, account, wx_number, realname, rule, fee}. */
    protected abstract void showInfo(HashMap data);

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    private void loadInfo() {
        MySelfService.getInstance(getContext()).getWithdrawInfo(type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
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

    /** Withdraws the amount typed in `amount` to payType ("zfb", "wx"); none typed: toasts `empty`. */
    protected void withdraw(final EditText amount, String empty, String payType) {
        String number = amount.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showCenter(getContext(), empty);
            return;
        }
        MySelfService.getInstance(getContext()).withdraw(type, number, payType, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                mView.post(() -> {
                    ToastUtils.showCenter(getContext(), "提现申请已提交");
                    amount.setText("");
                    loadInfo();
                });
            }

            @Override
            public void fail(HashMap hashMap) {
                mView.post(() -> ToastUtils.showCenter(getContext(), String.valueOf(hashMap.get("msg"))));
            }
        }, this));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), ExtractcashDetailed_tx_Activity.class));
    }
}
