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

    /* ---- 我的 tab ---- */

    /** data: the earnings card's figures, balance, points and the help text. */
    public void getUserProfit(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().MY_PROFIT, new HashMap(), listener);
    }

    /** data: the earnings figures of one platform (tb, jd, pdd), each platform's total and the remind texts. */
    public void getProfitDetail(String platform, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("platform", platform);
        callAsToken(Url.getInstance().PROFIT_DETAIL, hashMap, listener);
    }

    /**
     * data: a page of orders. scope 1 = mine, 2 = my team's; status "all", "1" settled, "0" paid,
     * "2" invalid; orderType the platform; category the order kind; times a "yyyy-MM" month or "".
     */
    public void getOrderList(int scope, String status, int orderType, String category, String keyword, String times, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("scope", String.valueOf(scope));
        hashMap.put("status", status);
        hashMap.put("type", String.valueOf(orderType));
        hashMap.put("category", category);
        hashMap.put("keyword", keyword);
        hashMap.put("times", times);
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().ORDER_LIST, hashMap, listener);
    }

    /** data: {all, zhitui, jiantui, referrer, levels}. */
    public void getFansInfo(OnLoadListener<HashMap> listener) {
        callAsToken(Url.getInstance().FANS_INFO, new HashMap(), listener);
    }

    /** data: a page of fans; fansType all, zhitui, jiantui; sort as SearchFansViewFragment reports it. */
    public void getFansList(String fansType, String keyword, int sortType, int sortPosition, int page, OnLoadListener<HashMap> listener) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fans_type", fansType);
        hashMap.put("keyword", keyword);
        hashMap.put("sort_type", String.valueOf(sortType));
        hashMap.put("sort_position", String.valueOf(sortPosition));
        hashMap.put("page", String.valueOf(page));
        callAsToken(Url.getInstance().FANS_LIST, hashMap, listener);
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
