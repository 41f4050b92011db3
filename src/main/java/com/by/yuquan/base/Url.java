package com.by.yuquan.base;

/**
 * Server addresses. BASEURL and BASE_HTML_URL are chosen at start (AppApplication) or in
 * SettingIpActivity; setAttributeValue() derives every endpoint field from them.
 */
public class Url {

    private static Url url;

    public String BASEURL = "http://test.service.example";
    public String BASE_HTML_URL = "http://test.service.example/dist/#";

    /* ---- live: host and room ---- */
    public String APPLY_HOST;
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
    public String GET_SMS_CODE;
    public String MOBILE_LOGIN;

    /* ---- 我的 tab ---- */

    /* ---- settings, about ---- */

    /* ---- withdrawal, exchange ---- */

    /* ---- goods ---- */

    /* ---- home search ---- */

    /* ---- video ---- */

    /* ---- live config, custom, goods ---- */
    public String LIVE_CREATE;
    public String LIVE_SET;
    public String LIVE_CS_SET;

    public String LIVE_GOODS_INFO;
    public String LIVE_GOODS_MATERIAL_DETAIL;
    public String LIVE_GOODS_PDD_DETAIL;
    public String LIVE_GOODS_WPH_DETAIL;

    /* ---- end of fields ---- */

    private Url() {
        setAttributeValue();
    }

    public static Url getInstance() {
        if (url == null) {
            url = new Url();
        }
        return url;
    }

    public void setAttributeValue() {
        /* ---- live: host and room ---- */
        APPLY_HOST = BASEURL + "/api/live/applyHost";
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
        WEIPEIHUI_DETAIL_URL = BASEURL + "/api/goods/weipinhuiDetail";

        /* ---- sign-in and user ---- */
        GET_USERINFO = BASEURL + "/api/user/info";
        GET_SMS_CODE = BASEURL + "/api/user/smsCode";
        MOBILE_LOGIN = BASEURL + "/api/user/mobileLogin";

        /* ---- 我的 tab ---- */

        /* ---- settings, about ---- */

        /* ---- withdrawal, exchange ---- */

        /* ---- goods ---- */

        /* ---- home search ---- */

        /* ---- video ---- */

        /* ---- live config, custom, goods ---- */
        LIVE_CREATE = BASEURL + "/api/live/create";
        LIVE_SET = BASEURL + "/api/live/liveSet";
        LIVE_CS_SET = BASEURL + "/api/live/csLiveSet";

        LIVE_GOODS_INFO = BASEURL + "/api/live/goods/info";
        LIVE_GOODS_MATERIAL_DETAIL = BASEURL + "/api/live/goods/materialDetail";
        LIVE_GOODS_PDD_DETAIL = BASEURL + "/api/live/goods/pddDetail";
        LIVE_GOODS_WPH_DETAIL = BASEURL + "/api/live/goods/wphDetail";

        /* ---- end of endpoints ---- */
    }
}
