package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Sign-in and the signed-in user's info.
 */
public class LoginService extends BaseServiceImp {

    private static LoginService service;

    private LoginService(Context context) {
        super(context);
    }

    public static LoginService getInstance(Context context) {
        if (service == null) {
            service = new LoginService(context);
        }
        return service;
    }

    /** The signed-in user (by the stored TOKEN). */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().GET_USERINFO, new HashMap(), listener);
    }

    /** Texts a code to mobile; type says what for ("login", "update"). */
    public void getSmsCode(String mobile, String type) {
        getSmsCode(mobile, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        });
    }

    public void getSmsCode(String mobile, String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("type", type);
        call(Url.getInstance().GET_SMS_CODE, hashMap, listener);
    }

    /** Signs in with the mobile number and its SMS code: data {token}. */
    public void mobileLogin(String mobile, String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("code", code);
        call(Url.getInstance().MOBILE_LOGIN, hashMap, listener);
    }
}
