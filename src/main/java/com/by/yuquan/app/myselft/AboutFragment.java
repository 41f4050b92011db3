/*
 * Builds the About page: it shows the app version, opens a version details dialog, launches
 * AboutAgreementActivity with type "1", "2" or "3" for the three documents, and checks for app
 * updates. onCreateView creates the handler before asking UpdateAppUtil for a silent check, and
 * the handler writes the result into isupdate_app_txt. The update button later reads that label
 * back and starts an update only when it shows the new-version text, so the label text doubles as
 * the update state.
 */
package com.by.yuquan.app.myselft;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

/**关于我们页面*/
public class AboutFragment extends BaseFragment  {

    @BindView(R.id.version)
    public TextView version;  //版本号
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;//点击版本号展示tips
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;//更新状态提示
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes false with the handler so the result comes back as a message; if initHander
        // threw, handler is still null here.
        UpdateAppUtil.getInstance(getContext()).updateApp(false,handler);
        return mView;
    }

    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // what 0 sets the new-version text that updateApp compares against, 201 sets
                    // the no-update text, and other codes leave the label unchanged.
                    switch (msg.what) {
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                    }

                } catch (Exception e) {

                }
                return false;
            }
        });

    }

    private void initView() {
       setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(view -> {
            // Html.fromHtml turns the <br/> into a line break and String.valueOf flattens the
            // result to plain text, so the dialog shows the app version and interface version on
            // two lines.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion())), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Both buttons only dismiss the dialog.
                    if (confirm) {

                        dialog.dismiss();
                    } else {

                        dialog.dismiss();
                    }
                }
            }).setTitle("");
            // Passes View.GONE for the cancel button, leaving only confirm.
            dialog.isShowCancel(View.GONE);
            dialog.show();


        });


    }


    /**
     * 平台服务协议和交易规则
     */

    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Proceeds only when ClickUtils.isFastClick() returns true; the same check guards every
        // navigation handler here.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // Sent as a string because AboutAgreementActivity reads it with getStringExtra and parses
        // it; "3" shows the "service" text from getSecret.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    /**
     * 用户服务协议
     */
    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // "2" routes AboutAgreementActivity to getAgreement.
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * 隐私政策
     */

    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // "1" is also that activity's fallback type.
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String txt = String.valueOf(isupdate_app_txt.getText());
        // Must match the what-0 text in initHander exactly; before the check replies, or when it
        // reports no update, the tap does nothing.
        if ("发现新版本".equals(txt)) {
            // Called with true and no handler, so this call does not update the label.
            UpdateAppUtil.getInstance(getContext()).updateApp(true,null);
        }
    }

}
