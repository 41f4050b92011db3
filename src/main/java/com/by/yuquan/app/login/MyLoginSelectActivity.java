/*
 * Signs a user in with a mobile number and an SMS code in two chained requests. The login answer's
 * token is written to TOKEN, and only then is the user-info request sent. When that second request
 * succeeds, the info is stored, the IM login starts and the screen closes. All three buttons route
 * through onClick, which reads the trimmed number at click time. Failures from every request show
 * the server's msg through toast.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.by.live.bylivesdk.utils.LiveInitUtli;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Sign-in: mobile number and SMS code. The token goes to the TOKEN preference, the user's info
 * to USERINFO, and the user logs in to the IM service. The WeChat button only says that WeChat
 * sign-in is not available.
 */
public class MyLoginSelectActivity extends BaseActivity {

    private EditText mobileEdit;
    private EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_select);
        setTitleName("登录");
        mobileEdit = findViewById(R.id.login_mobile);
        codeEdit = findViewById(R.id.login_code);
        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.login_get_code).setOnClickListener(this);
        findViewById(R.id.login_btn).setOnClickListener(this);
        findViewById(R.id.login_wx).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This is read once for every button, including the WeChat one, which ignores it; an empty
        // number is passed on to the service as typed.
        String mobile = mobileEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.login_get_code:
                // The purpose string "login" is sent together with the number; on failure the
                // answer's msg field is toasted.
                LoginService.getInstance(this).getSmsCode(mobile, "login", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap hashMap) {
                        toast("验证码已发送");
                    }

                    @Override
                    public void fail(HashMap hashMap) {
                        // String.valueOf turns a missing msg into the text "null" instead of
                        // throwing.
                        toast(String.valueOf(hashMap.get("msg")));
                    }
                }, this));
                break;
            case R.id.login_btn:
                login(mobile, codeEdit.getText().toString().trim());
                break;
            case R.id.login_wx:
                ToastUtils.showCenter(this, "微信登录暂不可用，请使用手机号登录");
                break;
            default:
                break;
        }
    }

    private void login(String mobile, String code) {
        LoginService.getInstance(this).mobileLogin(mobile, code, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                // The login answer carries the token inside its data map; String.valueOf stores
                // "null" when the token key is absent.
                HashMap data = (HashMap) hashMap.get("data");
                SharedPreferencesUtils.put(MyLoginSelectActivity.this, "TOKEN", String.valueOf(data.get("token")));
                // This request is sent only after TOKEN has been written, so the stored token is
                // already the new one.
                LoginService.getInstance(MyLoginSelectActivity.this).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap info) {
                        // The whole data object is stored as its Gson JSON text, not field by
                        // field.
                        SharedPreferencesUtils.put(MyLoginSelectActivity.this, "USERINFO", new Gson().toJson(info.get("data")));
                        // The callback can arrive off the main thread, so the IM login, the toast
                        // and finish are posted to it; the screen closes only after both requests
                        // have succeeded.
                        runOnUiThread(() -> {
                            LiveInitUtli.getInstance(MyLoginSelectActivity.this).loginIM();
                            ToastUtils.showCenter(MyLoginSelectActivity.this, "登录成功");
                            finish();
                        });
                    }

                    @Override
                    public void fail(HashMap info) {
                        // A failure here leaves the new TOKEN stored, USERINFO unchanged and the
                        // screen open.
                        toast(String.valueOf(info.get("msg")));
                    }
                }, MyLoginSelectActivity.this));
            }

            @Override
            public void fail(HashMap hashMap) {
                toast(String.valueOf(hashMap.get("msg")));
            }
        }, this));
    }

    private void toast(final String msg) {
        // Posts to the UI thread so that network callbacks on any thread can call it.
        runOnUiThread(() -> ToastUtils.showCenter(MyLoginSelectActivity.this, msg));
    }
}
