/*
 * Wraps each live-streaming host endpoint as one method that builds a String-to-String parameter
 * map and hands it to an inherited request method. Each call also gets an endpoint field from the
 * shared Url instance and the caller's listener. Results and errors reach the caller only through
 * that OnLoadListener<HashMap>, never as a return value. Most methods use call, five use callGet,
 * and getInvitationInfo uses callAsToken. The class keeps no request state of its own beyond one
 * shared instance.
 */
package com.by.live.bylivesdk.service;

import android.content.Context;
import android.util.Log;

import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class LiveHostService extends LiveBaseServiceImp {
  
  /**
   * The one shared instance, created lazily by getInstance; being static, it is shared by every
   * caller.
   */
  private static LiveHostService service;
  
  /**
   * Private so that instances come only from getInstance; the Context goes straight to the
   * inherited constructor.
   */
  private LiveHostService(Context context) { super(context);  }
  
  /**
   * Creates the instance on first use with the given Context; later calls ignore their Context
   * argument, so the instance keeps whichever Context arrived first, unlike
   * LiveInitUtli.getInstance, which replaces its stored Context each time.
   */
  public static LiveHostService getInstance(Context context) {
      if (service == null) {
          service = new LiveHostService(context);
      }
      return service;
  }
  
  /**
   * Sends an empty parameter map, so the endpoint field alone selects the request; getHostInfo,
   * getVideoList and getTalkList follow the same pattern.
   */
  public void getApplyHost(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      call(Url.getInstance().APPLY_HOST, hashMap, listener);
  }
  
  public void getHostInfo(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      call(Url.getInstance().GET_HOST_INFO, hashMap, listener);
  }
  
  /**
   * Both values go in as given, so a null stream_id or status becomes a null map value, which
   * HashMap permits, and the key is still present.
   */
  public void pushLiveStatus(String stream_id, String status,OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      hashMap.put("status",status);
      call(Url.getInstance().PUSH_STATUS, hashMap, listener);
  }
  
  public void getVideoList(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      call(Url.getInstance().VIDEO_LIST, hashMap, listener);
  }
  
  /**
   * Unlike the other methods, this uses a raw HashMap and logs the map at error level before the
   * request; for example, video_id "12" logs {video_id=12}.
   */
  public void getVideoListUrl(String video_id, OnLoadListener<HashMap> listener) {
      HashMap hashMap = new HashMap();
      hashMap.put("video_id", video_id);
      Log.e("delRecordFile","delRecordFile==="+hashMap.toString());
      call( Url.getInstance().GET_VIDEO_URL, hashMap,listener);
  }
  
  /**
   * Each of the six profile keys is always put, even with a null value, so the map always holds
   * six entries.
   */
  public void setHostInfo(String nickname, String avatar, String slogan,String province,String city,String area,OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("nickname",nickname);
      hashMap.put("avatar",avatar);
      hashMap.put("slogan",slogan);
      hashMap.put("province",province);
      hashMap.put("city",city);
      hashMap.put("area",area);
      call(Url.getInstance().SET_HOSTINFO, hashMap, listener);
  }
  
  public void setLiveImg(String stream_id, String slogan,String image, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      hashMap.put("slogan",slogan);
      hashMap.put("image",image);
      call(Url.getInstance().SET_LIVE_IMG, hashMap, listener);
  }
  public void getTalkList(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      call(Url.getInstance().TALK_LIST, hashMap, listener);
  }
  
  public void getHostGoodList(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HOST_GOODS_LIST, hashMap, listener);
  }
  
  /**
   * The item is keyed only by the generic id and type, with no stream_id in the map.
   */
  public void setCurrentGood(String id, String type, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("id",id);
      hashMap.put("type",type);
      call( Url.getInstance().SET_CURRENT_GOODS, hashMap,listener);
  }
  
  /**
   * Same endpoint as the paged overload below, but the map has no page key.
   */
  public void getOnlineList(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().ONLINE_USER_LIST, hashMap, listener);
  }

  /**
   * page is added as decimal text, so page 3 becomes "3"; both overloads share ONLINE_USER_LIST,
   * so only the map tells the two requests apart.
   */
  public void getOnlineList(String stream_id, int page, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      hashMap.put("page", String.valueOf(page));
      call(Url.getInstance().ONLINE_USER_LIST, hashMap, listener);
  }
  
  public void getOnlineNum(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().ONLINE_USER_NUM, hashMap, listener);
  }
  
  public void getTouPing(String stream_id, String msg, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      hashMap.put("msg",msg);
      call(Url.getInstance().TOUPING, hashMap, listener);
  }
  
  public void delRecordFile(String video_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("video_id",video_id);
      call( Url.getInstance().DEL_RECORD_FILE, hashMap,listener);
  }
  
  /**
   * Uses callGet rather than call, as do getLiveGiftList, getJubaoList, focusList and getLiveOver;
   * from this class, the inherited method chosen is the only difference in how these requests go
   * out.
   */
  public void getLiveClassify(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      callGet(Url.getInstance().HTYP_LIVE_CLASSIFY, hashMap, listener);
  }
  
  /**
   * page goes in through String.valueOf, so 1 becomes "1"; a null keyword is still put as a key
   * with a null value.
   */
  public void getHostList(String keyword, int page, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("keyword",keyword);
      hashMap.put("page",String.valueOf(page));
      call(Url.getInstance().HOST_LIST, hashMap, listener);
  }
  
  public void getLiveGiftList(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      callGet(Url.getInstance().HTYP_LIVE_GIFT_LIST, hashMap, listener);
  }
  
  public void giveLiveGift(String gift_id, String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("gift_id",gift_id);
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HTYP_LIVE_GIFT_GIVE, hashMap, listener);
  }
  
  public void liveLike(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HTYP_LIVE_LIKE, hashMap, listener);
  }
  
  public void getJubaoList(OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      callGet(Url.getInstance().HTYP_LIVE_JUBAO_LIST, hashMap, listener);
  }
  
  /**
   * All four report fields are put even when null, so the map always has four keys.
   */
  public void postJuBao(String reason, String stream_id, String content, String img,OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("reason",reason);
      hashMap.put("stream_id",stream_id);
      hashMap.put("content",content);
      hashMap.put("img",img);
      call( Url.getInstance().HTYP_LIVE_JUBAO, hashMap,listener);
  }
  
  public void postLiveClassify(String stream_id, String category_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      hashMap.put("category_id",category_id);
      call(Url.getInstance().HTYP_LIVE_POST_CLASSIFY, hashMap, listener);
  }
  
  /**
   * Same shape as getHostList but keyed by category_id; there is no range check, so page 0 or -1
   * passes through as "0" or "-1".
   */
  public void list(String category_id, int page, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("category_id",category_id);
      hashMap.put("page",String.valueOf(page));
      call(Url.getInstance().GET_LIVE_LIST, hashMap, listener);
  }
  
  /**
   * The only paged method sent through callGet; both status and page travel in its map.
   */
  public void focusList(String status, int page, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("status",status);
      hashMap.put("page",String.valueOf(page));
      callGet(Url.getInstance().HTYP_LIVE_FOCUS_LIST, hashMap, listener);
  }

  /**
   * The only method sent through callAsToken, and it sends an empty map.
   */
  public void getInvitationInfo( OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      callAsToken(Url.getInstance().INVITATION_POSTER_URL, hashMap, listener);
  }
  
  public void liveUpdata(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HTYP_LIVE_UPDATA_INFO, hashMap, listener);
  }
  
  public void getLiveOver(String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("stream_id",stream_id);
      callGet(Url.getInstance().HTYP_LIVE_OVER, hashMap, listener);
  }

  /**
   * getout and stoptalk build identical uid plus stream_id maps and differ only in the Url field,
   * so the endpoint alone decides the action.
   */
  public void getout( String uid, String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("uid",uid);
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HTYP_LIVE_GET_OUT, hashMap, listener);
  }

  public void stoptalk( String uid, String stream_id, OnLoadListener<HashMap> listener) {
      HashMap<String, String> hashMap = new HashMap();
      hashMap.put("uid",uid);
      hashMap.put("stream_id",stream_id);
      call(Url.getInstance().HTYP_LIVE_STOP_TALK, hashMap, listener);
  }

}
