package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * The signed-in user's own data: profile, settings, agreements, withdrawal.
 */
public class MySelfService extends BaseServiceImp {

    private static MySelfService service;

    private MySelfService(Context context) {
        super(context);
    }

    public static MySelfService getInstance(Context context) {
        if (service == null) {
            service = new MySelfService(context.getApplicationContext());
        }
        return service;
    }

    /* ---- settings, about ---- */

    /** data: {secret, service} (privacy policy, platform agreement). */
    public void getSecret(OnLoadListener<HashMap> listener) {
        callGet(Url.getInstance().GET_SECRET, new HashMap(), listener);
    }

    /** data: the user agreement's HTML. */
    public void getAgreement(OnLoadListener<HashMap> listener) {
        callGet(Url.getInstance().GET_AGREEMENT, new HashMap(), listener);
    }

    /** data: {title, descs} of the member level lvId. */
    public void getUserEqCenter(String lvId, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("lv", lvId);
        callGet(Url.getInstance().GET_USER_EQ_CENTER, hashMap, listener);
    }

    /** data: {openday, opentime, wechat}. */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        callGet(Url.getInstance().USER_SERVICE_QRCODE, new HashMap(), listener);
    }

    /** data: {if_show_user, if_show_order}; "1" = shown (the hide switch off). */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().GET_PRIVACY_SETTINGS, new HashMap(), listener);
    }

    /** type "user" or "order"; checked = hide it. */
    public void setPrivacySettings(String type, boolean checked, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("if_show", checked ? "0" : "1");
        callAsToken(Url.getInstance().SET_PRIVACY_SETTINGS, hashMap, listener);
    }

    /** Changes the non-empty ones of the given profile fields. */
    public void changeUserInfo(String nickname, String avatar, String realname, String mobile, String label,
                               String wx_number, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("nickname", nickname);
        hashMap.put("avatar", avatar);
        hashMap.put("realname", realname);
        hashMap.put("mobile", mobile);
        hashMap.put("label", label);
        hashMap.put("wx_number", wx_number);
        callAsToken(Url.getInstance().CHANGE_USERINFO, hashMap, listener);
    }

    /** type "login" (sign-in password) or "pay" (transaction password). */
    public void setPassword(String type, String password, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("password", password);
        callAsToken(Url.getInstance().SET_PASSWORD, hashMap, listener);
    }

    /** Flips the message reminder; data: {msg_remind}. */
    public void setMsgRemind(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().SET_MSG_REMIND, new HashMap(), listener);
    }

    /* ---- withdrawal, exchange ---- */

    public void bind_info_zfb(String realname, String account, String code, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("realname", realname);
        hashMap.put("account", account);
        hashMap.put("code", code);
        callAsToken(Url.getInstance().BIND_INFO_ZFB, hashMap, listener);
    }

    /** type "money" (cash) or "jifenbao"; data: {balance, withdrawing, account, realname, rule, fee}. */
    public void getWithdrawInfo(String type, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        callAsToken(Url.getInstance().WITHDRAW_INFO, hashMap, listener);
    }

    public void withdraw(String type, String money, String payType, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("money", money);
        hashMap.put("pay_type", payType);
        callAsToken(Url.getInstance().WITHDRAW, hashMap, listener);
    }

    /** data: the page's records [{money, status, time, account}]. */
    public void withdrawList_userMoney(int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().WITHDRAW_LIST_USER_MONEY, hashMap, listener);
    }

    public void getFanyongList(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().FANYONG_LIST, new HashMap(), listener);
    }

    public void getExchangeRecord(int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().EXCHANGE_RECORD, hashMap, listener);
    }
}
