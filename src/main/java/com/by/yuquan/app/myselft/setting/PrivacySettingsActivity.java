/*
 * Shows three switches and keeps the first two in step with the server through MySelfService,
 * while the third lives only in shared preferences under "gexinghua". Server replies arrive in
 * callbacks that post their UI work through the Handler. Loading fills sbIosGrxxyc and sbIosDdyc
 * from the reply's data map and the third switch from preferences. A click sends "user" or "order"
 * with the new state, and a rejected change puts that switch back.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

public class PrivacySettingsActivity extends BaseActivity {


    /**
     * Created in initView on the thread running onCreate; both request callbacks post through it,
     * so onCreate must create it before dealData starts a request.
     */
    private Handler handler;

    /**
     * Hold the last loaded or clicked state of the first two switches; when the server rejects a
     * change, requestSetResult turns that switch back to the other state.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;
    @BindView(R.id.sb_ios_gxhtj)
    SwitchButton sbIosGxhtj;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        unbinder = ButterKnife.bind(this);

        initView();
        dealData();
    }

    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }

    private void dealData() {
        requestResult();
    }

    private void requestResult() {
        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (msg != null && msg.size() > 0) {
                                // If the reply has no "data" entry, map is null and the next line
                                // throws; the catch below then leaves both switches untouched.
                                HashMap map = (HashMap) msg.get("data");
                                String userStr = String.valueOf(map.get("if_show_user"));
                                String orderStr = String.valueOf(map.get("if_show_order"));

                                // Flag "1" unchecks the switch and any other value checks it: "0"
                                // gives true, and so does an absent key, which String.valueOf
                                // turns into the string "null".
                                if ("1".equals(userStr)) {
                                    userIsTrue = false;
                                } else {
                                    userIsTrue = true;
                                }
                                sbIosGrxxyc.setChecked(userIsTrue);

                                if ("1".equals(orderStr)) {
                                    orderIsTrue = false;
                                } else {
                                    orderIsTrue = true;
                                }
                                sbIosDdyc.setChecked(orderIsTrue);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            // A failed load is ignored, so the first two switches keep their layout state.
            @Override
            public void fail(HashMap msg) {

            }
        }, this));

        // Read right after the request starts, not in its callback, so the third switch is set
        // before any reply; with nothing stored the default "1" checks it.
        String gexinghua = String.valueOf(SharedPreferencesUtils.get(PrivacySettingsActivity.this, "gexinghua", "1"));
        if ("1".equals(gexinghua)) {
            sbIosGxhtj.setChecked(true);
        } else {
            sbIosGxhtj.setChecked(false);
        }
    }

    /**
     * Code "0" changes nothing. Any other code, such as "2", or a missing one (String.valueOf
     * gives "null") shows the toast and sets the switch to !isTrue. Type "user" reverts
     * sbIosGrxxyc and any other type reverts sbIosDdyc.
     */
    private void requestSetResult(String type, boolean isTrue) {
        MySelfService.getInstance(PrivacySettingsActivity.this).setPrivacySettings(type, isTrue, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {
                            String code = String.valueOf(msg.get("code"));// 结果 0成功 非0失败
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");

                                if (type.equals("user")) {
                                    sbIosGrxxyc.setChecked(!isTrue);
                                } else {
                                    sbIosDdyc.setChecked(!isTrue);
                                }
                            }

                        }
                    }
                });

            }

            @Override
            public void fail(HashMap msg) {
                // A refusal (a code other than 0) arrives here: the same toast and revert.
                success(msg);
            }
        }, this));

    }

    /**
     * Left empty; the generated binding delivers these switches' clicks to onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Each switch is read as the click arrives. The first two go to the server; the third is saved
     * only locally as "1" or "0", the strings requestResult reads back.
     */
    @OnClick({R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc, R.id.sb_ios_gxhtj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();

                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();

                requestSetResult("order", orderIsTrue);
                break;
            case R.id.sb_ios_gxhtj:
                boolean isChecked = sbIosGxhtj.isChecked();
                SharedPreferencesUtils.put(PrivacySettingsActivity.this, "gexinghua", isChecked ? "1" : "0");
                break;
            default:
                break;

        }
    }
}
