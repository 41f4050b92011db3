/*
 * Sets up live streaming and IM for the signed-in user. initBYLive and initBYLiveCs fetch
 * streaming configuration from the server into LiveConstant's static fields and register the
 * licence. loginIM records the IM login outcome in shared preferences, and getHostInfo loads the
 * host profile into LiveConstant and picks the next screen. The results arrive through listener
 * callbacks, so LiveConstant holds new values only once success has run, not when the calling
 * method returns. A failed request leaves earlier values in place, because each fail callback is
 * empty.
 */
package com.by.live.bylivesdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.by.live.bylivesdk.activity.HostHeadSetActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.lvb.camerapush.CameraPusherActivity;
import com.by.live.bylivesdk.service.LiveConfigService;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.rtmp.TXLiveBase;

import java.util.HashMap;

/**
 * This is a shared instance that keeps the latest Context it is given. getHostInfo casts that
 * Context to Activity and starts screens from it, so it must be called with an Activity.
 */
public class LiveInitUtli {

	private static LiveInitUtli service;

	/**
	 * Replaced on every getInstance call; the listeners below read this field when they run, so
	 * they use whichever Context was passed last.
	 */
	Context context;

	private LiveInitUtli(Context context) {
		this.context = context;
	}

	public static LiveInitUtli getInstance(Context context) {
		if (service == null) {
			service = new LiveInitUtli(context);
		}
		service.context = context;
		return service;
	}

	/**
	 * 初始化直播
	 */
	public void initBYLive() {
		TXLiveBase.getSDKVersionStr();
		// 从服务端拉取推拉流地址与授权信息
		LiveConfigService.getInstance(context).getLiveSet(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap obj) {
				try {
					// A missing data map throws at the first get, and a non-String value throws at
					// its cast; the catch only prints the trace, so fields before the failing one
					// keep their new values while the rest, and the licence, keep their old ones.
					HashMap data = (HashMap) obj.get("data");

					LiveConstant.PUSHURL = (String) data.get("PUSHURL");
					LiveConstant.PUSHURLKEY = (String) data.get("PUSHURLKEY");
					LiveConstant.PULLURL = (String) data.get("PULLURL");
					LiveConstant.PULLURLKEY = (String) data.get("PULLURLKEY");
					LiveConstant.LICENSEURL = (String) data.get("LICENSEURL");
					LiveConstant.LICENSEKEY = (String) data.get("LICENSEKEY");
					LiveConstant.SDKAPPID = (String) data.get("SDKAPPID");
					LiveConstant.SDKAPPIDKEY = (String) data.get("SDKAPPIDKEY");
					LiveConstant.APPNAME = (String) data.get("APPNAME");
					// Runs after the assignments because it reads LICENSEURL and LICENSEKEY back
					// from LiveConstant.
					TXLiveBase.getInstance().setLicence(context,LiveConstant.LICENSEURL,LiveConstant.LICENSEKEY);

				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void fail(HashMap obj) {
			}
		});

	}

	/**
	 * 初始化直播
	 */
	public void initBYLiveCs() {
		TXLiveBase.getSDKVersionStr();
		// 从服务端拉取推拉流地址与授权信息
		LiveConfigService.getInstance(context).getCsLiveSet(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap obj) {
				try {
					HashMap data = (HashMap) obj.get("data");

					// Reads the same nine keys as initBYLive but stores them in the _CS fields, so
					// the two configurations sit side by side.
					LiveConstant.PUSHURL_CS = (String) data.get("PUSHURL");
					LiveConstant.PUSHURLKEY_CS = (String) data.get("PUSHURLKEY");
					LiveConstant.PULLURL_CS = (String) data.get("PULLURL");
					LiveConstant.PULLURLKEY_CS = (String) data.get("PULLURLKEY");
					LiveConstant.LICENSEURL_CS = (String) data.get("LICENSEURL");
					LiveConstant.LICENSEKEY_CS = (String) data.get("LICENSEKEY");
					LiveConstant.SDKAPPID_CS = (String) data.get("SDKAPPID");
					LiveConstant.SDKAPPIDKEY_CS = (String) data.get("SDKAPPIDKEY");
					LiveConstant.APPNAME_CS = (String) data.get("APPNAME");
					TXLiveBase.getInstance().setLicence(context,LiveConstant.LICENSEURL_CS,LiveConstant.LICENSEKEY_CS);
					// Unlike initBYLive, this also sets the app id and the app version, and only
					// after the licence call and every cast above have succeeded.
					TXLiveBase.setAppID(LiveConstant.SDKAPPID_CS);
					TXLiveBase.setAppVersion(AppUtils.getAppVersion());

				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void fail(HashMap obj) {
			}
		});

	}

	/**
	 * 登录IM: the signed-in user (uid and user_sig of USERINFO); by_im_openstate "1" once logged in
	 */
	public void loginIM() {
		UserInfoUtils user = UserInfoUtils.getInstance(context);
		V2TIMManager.getInstance().login(user.getUid(), user.getUserSig(), new V2TIMCallback() {
			@Override
			public void onSuccess() {
				// Stored as "1" only in this callback, so the flag reads "1" only after a
				// successful login.
				SharedPreferencesUtils.put(context, "by_im_openstate", "1");
			}

			@Override
			public void onError(int code, String desc) {
				// Set to an empty string rather than removed, so after a failed login the key
				// exists but does not hold "1".
				SharedPreferencesUtils.put(context, "by_im_openstate", "");
			}
		});
	}

	/**
	 * 获取主播信息
	 *
	 */
	public void getHostInfo() {
		LiveHostService.getInstance(context).getHostInfo(new OnLoadListener<HashMap>() {
			@Override
			public void success(HashMap obj) {
				try {
					HashMap data = (HashMap) obj.get("data");
					if(null != data) {
						// String.valueOf turns a missing status into "null", which fails the "1"
						// check below and leads to the else toast; a missing applyInfo or address
						// map throws instead, and the catch means no screen opens.
						String applyInfoStasus = String.valueOf(((HashMap) data.get("applyInfo")).get("status"));
						String.valueOf(((HashMap) data.get("applyInfo")).get("message"));
						String address_city =String.valueOf(((HashMap) data.get("address")).get("city"));
						// Each (String) cast throws if the server sends a non-String value, such
						// as a number for fansNum; the catch then swallows the exception, and
						// neither screen opens.
						String avatar =(String) data.get("avatar");
						String slogan =(String) data.get("slogan");
						String fansNum =(String) data.get("fansNum");
						String intimateValue =(String) data.get("intimateValue");
						String room_id =(String) data.get("room_id");
						String biz_live_name =(String) data.get("biz_live_name");
						String videoNum =(String) data.get("videoNum");
						String nickName =(String) data.get("nickname");

						LiveConstant.HOSTSLOGAN = slogan;
						LiveConstant.HOSThEADURL = avatar;
						LiveConstant.HOSTCITY = address_city;
						LiveConstant.FANSNUM = fansNum;
						LiveConstant.VIDEONUM = videoNum;
						LiveConstant.NICKNAME = nickName;
						LiveConstant.INTIMATEVALUE = intimateValue;
						LiveConstant.ROOMID = room_id;
						LiveConstant.BIZ_LIVE_NAME = biz_live_name;
						Intent intent ;
						// The check reads the LiveConstant fields just assigned, so it must stay
						// after them; an approved host with an empty avatar or nickname goes to
						// HostHeadSetActivity, and only when both are set does
						// CameraPusherActivity open.
						if("1".equals(applyInfoStasus)) {//审核通过
							if(StringUtils.isEmpty(LiveConstant.HOSThEADURL) ||StringUtils.isEmpty(LiveConstant.NICKNAME)){
								((Activity)context).runOnUiThread(()->ToastUtils.show(context, "请先设置个人信息"));
								 intent = new Intent(context, HostHeadSetActivity.class);
								context.startActivity(intent);
							}else {
								intent = new Intent(context, CameraPusherActivity.class);
								context.startActivity(intent);
							}
						}else{
							((Activity)context).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtils.show(context, "请联系管理员");
								}
							});
						}
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			@Override
			public void fail(HashMap obj) {
			}
		});

	}

}
