/*
 * Builds the customer service page: onViewCreated creates the handler, sets the title and requests
 * the service info through MySelfService. On success the data map is sent as message 0, and the
 * handler fills in the service time and the contact account. The copy button and the add button
 * both copy that account text to the clipboard and then try to open another app's launcher
 * activity, showing a centered toast when that fails. The add button and the close icon also hide
 * the rlPartA panel.
 */
package com.by.yuquan.app.myselft;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class CustomerServiceFragment extends BaseFragment {


    @BindView(R.id.riv_imageview)
    RoundImageView rivImageview;
    @BindView(R.id.iv_closeWin)
    ImageView ivCloseWin;
    @BindView(R.id.btn_goAdd)
    Button btnGoAdd;
    @BindView(R.id.rl_partA)
    RelativeLayout rlPartA;
    @BindView(R.id.service_time)
    public TextView service_time;
    @BindView(R.id.service_weixin)
    public TextView service_weixin;
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.customerservicefragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initHandler runs before initData because the success callback sends to handler and would
        // fail while it is null.
        initHandler();
        initView();
        initData();
    }

    private void initView() {
        setTitleName("联系客服");
    }


    @OnClick(R.id.fuzhi)
    public void fuzhi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        copyAndGoWx();
    }

    @OnClick(R.id.iv_closeWin)
    public void onIvCloseWinClicked() {
        // Has no ClickUtils check, so every click that reaches it hides the panel.
        rlPartA.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_goAdd)
    public void onBtnGoAddClicked() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Hides the panel after the copy and launch attempt, even when launching failed.
        copyAndGoWx();
        rlPartA.setVisibility(View.GONE);
    }

    private void copyAndGoWx() {
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever the label shows at that moment; before the request returns, that is the
        // layout's initial text.
        ClipData mClipData = ClipData.newPlainText("text", service_weixin.getText().toString());
        cm.setPrimaryClip(mClipData);
        try {
            Intent intent = new Intent();
            // Explicit component of another app's launcher activity; if that app is absent,
            // startActivity throws ActivityNotFoundException, which the catch turns into a toast.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(getContext(), "打开微信失败");
        }
    }

    private void initHandler() {
        // Bound to the thread that calls onViewCreated, the main thread, so handleMessage may
        // update the views.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    HashMap map = (HashMap) msg.obj;
                    // Missing keys become the text "null"; for example openday "Mon-Fri" and
                    // opentime "9:00-18:00" show as 服务时间：Mon-Fri 9:00-18:00.
                    String openday = String.valueOf(map.get("openday"));
                    String opentime = String.valueOf(map.get("opentime"));
                    String wechart = String.valueOf(map.get("wechat"));
                    service_time.setText("服务时间：" + openday + " " + opentime);
                    service_weixin.setText(wechart);
                }
                return false;
            }
        });
    }

    private void initData() {
        MySelfService.getInstance(getContext()).user_service_qrcode(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                // A null data value sends nothing and leaves the labels as laid out; any other
                // value must be a map, because handleMessage casts it.
                if (data.get("data") != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = data.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        }, this));

    }


}
