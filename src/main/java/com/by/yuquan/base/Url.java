/*
 * Holds one shared set of server endpoint strings. getInstance creates the instance on first use,
 * the constructor runs setAttributeValue, and setAttributeValue builds each endpoint as BASEURL
 * plus a fixed path. The endpoint fields are copies made at that moment, so after BASEURL changes
 * setAttributeValue must run again or every request keeps the old host.
 */
package com.by.yuquan.base;

/**
 * Server addresses. BASEURL and BASE_HTML_URL are chosen at start (AppApplication) or in
 * SettingIpActivity; setAttributeValue() derives every endpoint field from them.
 */
public class Url {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static Url url;

    /**
     * Default host until replaced; it has no trailing slash, since each path begins with one.
     */
    public String BASEURL = "http://test.service.example";
    /**
     * setAttributeValue does not read it, so changing it needs no recompute.
     */
    public String BASE_HTML_URL = "http://test.service.example/dist/#";

    /* ---- live: host and room ---- */
    public String APPLY_HOST;
    /**
     * Every endpoint field is null until setAttributeValue runs; the constructor runs it, so none
     * are null when reached through getInstance.
     */
    public String GET_HOST_INFO;
    public String PUSH_STATUS;
    public String VIDEO_LIST;
    public String GET_VIDEO_URL;
    public String SET_HOSTINFO;
    public String SET_LIVE_IMG;
    public String TALK_LIST;
    public String HOST_GOODS_LIST;
    public String SET_CURRENT_GOODS;
    public String ONLINE_USER_LIST;
    public String ONLINE_USER_NUM;
    public String TOUPING;
    public String DEL_RECORD_FILE;
    public String HOST_LIST;
    public String GET_LIVE_LIST;
    public String INVITATION_POSTER_URL;
    public String HTYP_LIVE_CLASSIFY;
    public String HTYP_LIVE_GIFT_LIST;
    public String HTYP_LIVE_GIFT_GIVE;
    public String HTYP_LIVE_LIKE;
    public String HTYP_LIVE_JUBAO_LIST;
    public String HTYP_LIVE_JUBAO;
    public String HTYP_LIVE_POST_CLASSIFY;
    public String HTYP_LIVE_FOCUS_LIST;
    public String HTYP_LIVE_UPDATA_INFO;
    public String HTYP_LIVE_OVER;
    public String HTYP_LIVE_GET_OUT;
    public String HTYP_LIVE_STOP_TALK;
    public String WEIPEIHUI_DETAIL_URL;

    /* ---- sign-in and user ---- */
    public String GET_USERINFO;
    /**
     * Assigning an endpoint by hand lasts only until the next setAttributeValue, which overwrites
     * each of these fields.
     */
    public String GET_SMS_CODE;
    public String MOBILE_LOGIN;

    /* ---- 我的 tab ---- */
    public String MY_PROFIT;
    public String PROFIT_DETAIL;
    public String ORDER_LIST;
    public String FANS_INFO;
    public String FANS_LIST;

    /* ---- settings, about ---- */
    public String GET_SECRET;
    public String GET_AGREEMENT;
    public String GET_USER_EQ_CENTER;
    public String USER_SERVICE_QRCODE;
    public String GET_PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String CHANGE_USERINFO;
    public String SET_PASSWORD;
    public String SET_MSG_REMIND;
    public String CHECK_APP_UPDATE;

    /* ---- withdrawal, exchange ---- */
    public String BIND_INFO_ZFB;
    public String WITHDRAW_INFO;
    public String WITHDRAW;
    public String WITHDRAW_LIST_USER_MONEY;
    public String FANYONG_LIST;
    public String EXCHANGE_RECORD;

    /* ---- goods ---- */
    public String GOODS_DETAIL;
    public String GOODS_KAOLA_DETAIL;
    public String GOODS_COLLECT;

    /* ---- home search ---- */
    public String GOODS_SEARCH;

    /* ---- video ---- */
    public String HTYP_VIDEO_COLLECT_LIST;
    public String HTYP_VIDEO_FOCUS_LIST;
    public String HTYP_VIDEO_RECOMMEND_LIST;
    public String HTYP_VIDEO_MINE_LIST;
    public String HTYP_VIDEO_UPLOAD;

    /* ---- live config, custom, goods ---- */
    public String LIVE_CREATE;
    public String LIVE_SET;
    public String LIVE_CS_SET;

    public String LIVE_GOODS_INFO;
    public String LIVE_GOODS_MATERIAL_DETAIL;
    public String LIVE_GOODS_PDD_DETAIL;
    public String LIVE_GOODS_WPH_DETAIL;
    public String CUSTOM_HOST_INFO;
    public String CUSTOM_VIDEO_LIST;
    public String CUSTOM_SET_FANS;

    /**
     * Private, so every caller goes through getInstance and shares one set of strings.
     */
    private Url() {
        setAttributeValue();
    }

    /**
     * Each caller gets the same object, so changing BASEURL and then calling setAttributeValue
     * redirects every later request that reads these fields.
     */
    public static Url getInstance() {
        if (url == null) {
            url = new Url();
        }
        return url;
    }

    public void setAttributeValue() {
        /* ---- live: host and room ---- */
        APPLY_HOST = BASEURL + "/api/live/applyHost";
        // The live host and room paths sit under /api/live.
        GET_HOST_INFO = BASEURL + "/api/live/getHostInfo";
        PUSH_STATUS = BASEURL + "/api/live/pushStatus";
        VIDEO_LIST = BASEURL + "/api/live/videoList";
        GET_VIDEO_URL = BASEURL + "/api/live/getVideoUrl";
        SET_HOSTINFO = BASEURL + "/api/live/setHostInfo";
        SET_LIVE_IMG = BASEURL + "/api/live/setLiveImg";
        TALK_LIST = BASEURL + "/api/live/talkList";
        HOST_GOODS_LIST = BASEURL + "/api/live/hostGoodsList";
        SET_CURRENT_GOODS = BASEURL + "/api/live/setCurrentGoods";
        ONLINE_USER_LIST = BASEURL + "/api/live/onlineUserList";
        ONLINE_USER_NUM = BASEURL + "/api/live/onlineUserNum";
        TOUPING = BASEURL + "/api/live/touping";
        DEL_RECORD_FILE = BASEURL + "/api/live/delRecordFile";
        HOST_LIST = BASEURL + "/api/live/hostList";
        GET_LIVE_LIST = BASEURL + "/api/live/liveList";
        // Built on /api/user even though it is grouped with the live fields.
        INVITATION_POSTER_URL = BASEURL + "/api/user/invitationPoster";
        HTYP_LIVE_CLASSIFY = BASEURL + "/api/live/classify";
        HTYP_LIVE_GIFT_LIST = BASEURL + "/api/live/giftList";
        HTYP_LIVE_GIFT_GIVE = BASEURL + "/api/live/giveGift";
        HTYP_LIVE_LIKE = BASEURL + "/api/live/like";
        HTYP_LIVE_JUBAO_LIST = BASEURL + "/api/live/jubaoList";
        HTYP_LIVE_JUBAO = BASEURL + "/api/live/jubao";
        HTYP_LIVE_POST_CLASSIFY = BASEURL + "/api/live/postClassify";
        HTYP_LIVE_FOCUS_LIST = BASEURL + "/api/live/focusList";
        HTYP_LIVE_UPDATA_INFO = BASEURL + "/api/live/updateInfo";
        HTYP_LIVE_OVER = BASEURL + "/api/live/over";
        HTYP_LIVE_GET_OUT = BASEURL + "/api/live/getOut";
        HTYP_LIVE_STOP_TALK = BASEURL + "/api/live/stopTalk";
        // Grouped with the live fields but built on /api/goods.
        WEIPEIHUI_DETAIL_URL = BASEURL + "/api/goods/weipinhuiDetail";

        /* ---- sign-in and user ---- */
        GET_USERINFO = BASEURL + "/api/user/info";
        // The SMS code and login paths share /api/user with GET_USERINFO.
        GET_SMS_CODE = BASEURL + "/api/user/smsCode";
        MOBILE_LOGIN = BASEURL + "/api/user/mobileLogin";

        /* ---- 我的 tab ---- */
        MY_PROFIT = BASEURL + "/api/myself/profit";
        // The profit, order and fans paths use /api/myself.
        PROFIT_DETAIL = BASEURL + "/api/myself/profitDetail";
        ORDER_LIST = BASEURL + "/api/myself/orderList";
        FANS_INFO = BASEURL + "/api/myself/fansInfo";
        FANS_LIST = BASEURL + "/api/myself/fansList";

        /* ---- settings, about ---- */
        GET_SECRET = BASEURL + "/api/myself/getSecret";
        // Settings paths also use /api/myself, except CHECK_APP_UPDATE.
        GET_AGREEMENT = BASEURL + "/api/myself/getAgreement";
        GET_USER_EQ_CENTER = BASEURL + "/api/myself/getUserEqCenter";
        USER_SERVICE_QRCODE = BASEURL + "/api/myself/userServiceQrcode";
        GET_PRIVACY_SETTINGS = BASEURL + "/api/myself/getPrivacySettings";
        SET_PRIVACY_SETTINGS = BASEURL + "/api/myself/setPrivacySettings";
        CHANGE_USERINFO = BASEURL + "/api/myself/changeUserInfo";
        SET_PASSWORD = BASEURL + "/api/myself/setPassword";
        SET_MSG_REMIND = BASEURL + "/api/myself/setMsgRemind";
        // The only path under /api/app.
        CHECK_APP_UPDATE = BASEURL + "/api/app/checkUpdate";

        /* ---- withdrawal, exchange ---- */
        BIND_INFO_ZFB = BASEURL + "/api/withdraw/bindInfoZfb";
        // Withdrawal paths use /api/withdraw.
        WITHDRAW_INFO = BASEURL + "/api/withdraw/info";
        WITHDRAW = BASEURL + "/api/withdraw/withdraw";
        WITHDRAW_LIST_USER_MONEY = BASEURL + "/api/withdraw/withdrawList";
        FANYONG_LIST = BASEURL + "/api/withdraw/fanyongList";
        // The exchange history uses its own /api/exchange prefix.
        EXCHANGE_RECORD = BASEURL + "/api/exchange/record";

        /* ---- goods ---- */
        GOODS_DETAIL = BASEURL + "/api/goods/detail";
        // Goods detail, collect and search share /api/goods.
        GOODS_KAOLA_DETAIL = BASEURL + "/api/goods/kaolaDetail";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";

        /* ---- home search ---- */
        GOODS_SEARCH = BASEURL + "/api/goods/search";

        /* ---- video ---- */
        HTYP_VIDEO_COLLECT_LIST = BASEURL + "/api/video/collectList";
        // Video lists and upload use /api/video.
        HTYP_VIDEO_FOCUS_LIST = BASEURL + "/api/video/focusList";
        HTYP_VIDEO_RECOMMEND_LIST = BASEURL + "/api/video/recommendList";
        HTYP_VIDEO_MINE_LIST = BASEURL + "/api/video/mineList";
        HTYP_VIDEO_UPLOAD = BASEURL + "/api/video/upload";

        /* ---- live config, custom, goods ---- */
        LIVE_CREATE = BASEURL + "/api/live/create";
        // These two settings paths differ only in the cs prefix: liveSet and csLiveSet.
        LIVE_SET = BASEURL + "/api/live/liveSet";
        LIVE_CS_SET = BASEURL + "/api/live/csLiveSet";

        // These go one level deeper, under /api/live/goods.
        LIVE_GOODS_INFO = BASEURL + "/api/live/goods/info";
        LIVE_GOODS_MATERIAL_DETAIL = BASEURL + "/api/live/goods/materialDetail";
        LIVE_GOODS_PDD_DETAIL = BASEURL + "/api/live/goods/pddDetail";
        LIVE_GOODS_WPH_DETAIL = BASEURL + "/api/live/goods/wphDetail";
        // These go under /api/live/custom.
        CUSTOM_HOST_INFO = BASEURL + "/api/live/custom/hostInfo";
        CUSTOM_VIDEO_LIST = BASEURL + "/api/live/custom/videoList";
        CUSTOM_SET_FANS = BASEURL + "/api/live/custom/setFans";
    }
}
