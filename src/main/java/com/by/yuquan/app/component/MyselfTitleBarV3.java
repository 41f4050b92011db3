/*
 * Shows the signed-in user's header on a profile screen: avatar, name, invite code, level, team
 * level, an upgrade banner and a prompt shown when no wx_number is stored. initData asks
 * LoginService for the user and posts the result to the handler created with the view. It saves
 * the parsed fields into SharedPreferences and then calls initView, which reads those saved values
 * back to fill the views and posts an EventBus message. onWindowVisibilityChanged re-checks the
 * stored USERINFO each time the window becomes visible. If USERINFO cannot be parsed, the header
 * falls back to a logged-out look. Click handlers open the login screen when no user or token is
 * stored, and otherwise open settings or the intent from EquityUtils.
 */
package com.by.yuquan.app.component;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyselfTitleBarV3 extends BaseVewLinearlayout {
    @BindView(R.id.user_logo)
    RoundImageView userLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_leve_img)
    ImageView ivLeveImg;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_user_yqm)
    TextView tvUserYqm;
    @BindView(R.id.yaoqingma_layout)
    LinearLayout yaoqingmaLayout;
    @BindView(R.id.yqm_layout)
    RelativeLayout yqmLayout;
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.ll_usrifo)
    LinearLayout llUsrifo;
	@BindView(R.id.rl_upgrade)
	RelativeLayout rlUpgrade;
	@BindView(R.id.bingdingweixin_tishi_layout)
	LinearLayout bingdingweixin_tishi_layout;
	@BindView(R.id.team_leve)
	TextView team_leve;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the view;
     * initData uses it to move the LoginService result onto that thread before touching views.
     */
    private Handler handler;
    /**
     * Used for preferences, the clipboard and starting activities; onFuzhiClick and the btn_join
     * case cast it to Activity, so those paths need the view to be built with an Activity context.
     */
    private Context mContext;

    public MyselfTitleBarV3(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.myself_title_v3, this);
        this.setTag("myselftitlebarv3");
        // Binding must follow inflate because the bound ids live in the inflated layout, and the
        // listener below needs bingdingweixin_tishi_layout already set.
        ButterKnife.bind(this, view);
        handler = new Handler();
        bingdingweixin_tishi_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps open settings only while the layout is mostly opaque (alpha above 0.8), so
                // a faded-out prompt ignores clicks.
                if (bingdingweixin_tishi_layout.getAlpha()>0.8){
	                    Intent	intent = new Intent(context, SettingMainActivity.class);
						context.startActivity(intent);
				}
            }
        });
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Runs on every return to visible, so a user change stored by another screen shows here
        // without a new initData.
        if (visibility==VISIBLE){
            String userStr= String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO",""));
            HashMap userInfo=null;
            try {
                // Any exception from parsing or from reading wx_number is swallowed; whether the
                // header then shows as logged out depends only on userInfo being null.
                userInfo = new Gson().fromJson(userStr, HashMap.class);
				String wxNumber =  String.valueOf(userInfo.get("wx_number"));
                // String.valueOf turns a missing key into the text "null", so both that and an
                // empty string count as no wx_number.
                if (TextUtils.isEmpty(wxNumber) || "null".equals(wxNumber)) {
					bingdingweixin_tishi_layout.setVisibility(VISIBLE);
				}else{
					bingdingweixin_tishi_layout.setVisibility(GONE);
				}
            }catch (Exception e){}
            // Logged-out look: default avatar, hidden invite row, level row kept in the layout but
            // invisible, and a fixed login label in place of the name.
            if (userInfo==null){
	            userLogo.setImageDrawable(getResources().getDrawable(R.mipmap.userlogo_default));
	            yqmLayout.setVisibility(GONE);
	            llLevel.setVisibility(INVISIBLE);
	            tvName.setText("点击登录");
	            bingdingweixin_tishi_layout.setVisibility(GONE);
            }
        }
    }


    public void initData() {
        Log.i("USERS", "=========initData===");
        HashMap config = AppApplication.USER_CONFIG;
        String token=String.valueOf(SharedPreferencesUtils.get(mContext,"TOKEN",""));
        // With no stored token the upgrade banner is shown up front unless IS_APP_STORE is set; a
        // successful response below may change it again.
        if (TextUtils.isEmpty(token) && AppApplication.IS_APP_STORE==0) {
            rlUpgrade.setVisibility(VISIBLE);
        }
	    LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // The callback thread is not assumed to be the UI thread, so every view change
                // below runs inside this posted Runnable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String code= String.valueOf(msg.get("code"));
                        // Only a code of "0" counts as success; any other code, or data that is
                        // null or empty, leaves both views and preferences as they were.
                        if ("0".equals(code)) {
                            Log.i("USERS", "==========success=======");
                            HashMap userInfo= (HashMap) msg.get("data");
                            if (userInfo!=null && userInfo.size()>0) {
                                // Saved before initView runs, because initView and
                                // onWindowVisibilityChanged read the user only from preferences,
                                // never from this response.
                                SharedPreferencesUtils.put(mContext,"USERINFO",new Gson().toJson(userInfo));
                                String password= String.valueOf(userInfo.get("pay_password"));
                                String invite_code= String.valueOf(userInfo.get("invite_code"));
                                String isTopLevel= String.valueOf(userInfo.get("isTopLevel"));
                                String lv= String.valueOf(userInfo.get("lv"));
                                String team_level= String.valueOf(userInfo.get("team_level"));
                                String lv_logo= String.valueOf(userInfo.get("lv_logo"));
                                // Missing keys arrive as the text "null" through String.valueOf,
                                // and these puts store a default instead; for example, an absent
                                // pay_password is saved as "0" and an absent invite_code as an
                                // empty string.
                                SharedPreferencesUtils.put(mContext,"PAY_PASSWORD", !TextUtils.isEmpty(password) && !"null".equals(password) ?password:"0");
                                SharedPreferencesUtils.put(mContext,"INVITE_CODE", !TextUtils.isEmpty(invite_code) && !"null".equals(invite_code) ?invite_code:"");
                                SharedPreferencesUtils.put(mContext,"LV", !TextUtils.isEmpty(lv) && !"null".equals(lv) ?lv:"");
                                SharedPreferencesUtils.put(mContext,"LV_LOGO", !TextUtils.isEmpty(lv_logo) && !"null".equals(lv_logo) ?lv_logo:"");
								 // The banner is hidden when isTopLevel is "1" or IS_APP_STORE is
								 // 1, and shown otherwise, overriding the choice made before the
								 // request.
								 if ("1".equals(isTopLevel) || 1==AppApplication.IS_APP_STORE){
									 rlUpgrade.setVisibility(INVISIBLE);
								 }else{
									 rlUpgrade.setVisibility(VISIBLE);
								 }
								initView();
								// team_leve is only ever made visible here; a later response
								// without team_level leaves whatever it showed before.
								if (!TextUtils.isEmpty(team_level) && !"null".equals(team_level) ) {
									team_leve.setText(team_level);
									team_leve.setVisibility(VISIBLE);
								}
                            }
						}
					}
				});

			}


			@Override
			public void fail(HashMap msg) {
              // A failed request only logs, and the header keeps its previous content.
              Log.i("USERS", "==========fail=======");
			}
		});

	}

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Returns true at the first entry whose "total" parses to a positive integer; a null or empty
     * list gives false, and a total that is not an integer string throws NumberFormatException.
     */
    private boolean getIsHaveNewMessage(List<HashMap> msgCount) {
        if (msgCount != null && msgCount.size() > 0) {
            for (int i = 0; i < msgCount.size(); i++) {
                if (Integer.parseInt(String.valueOf(msgCount.get(i).get("total"))) > 0) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    private void initView() {
        // Everything shown comes from preferences written by initData, so a call before any
        // successful load shows whatever was saved last, or the hidden state if nothing was.
        String userStr= String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO",""));
        String invite_code= String.valueOf(SharedPreferencesUtils.get(mContext,"INVITE_CODE",""));
        String lv= String.valueOf(SharedPreferencesUtils.get(mContext,"LV",""));
        String lv_logo= String.valueOf(SharedPreferencesUtils.get(mContext,"LV_LOGO",""));
        HashMap userInfo=null;
        try {
            userInfo = new Gson().fromJson(userStr, HashMap.class);
        }catch (Exception e){}
        // Unlike onWindowVisibilityChanged, this path leaves the avatar and name untouched and
        // only hides the invite, level and prompt rows.
        if (userInfo==null){
            yqmLayout.setVisibility(GONE);
            llLevel.setVisibility(INVISIBLE);
	        bingdingweixin_tishi_layout.setVisibility(GONE);
            return;
        }
	    String wxNumber =  String.valueOf(userInfo.get("wx_number"));
	    if (TextUtils.isEmpty(wxNumber) || "null".equals(wxNumber)) {
		    bingdingweixin_tishi_layout.setVisibility(VISIBLE);
	    }else{
			bingdingweixin_tishi_layout.setVisibility(GONE);
	    }
        // The invite and level rows are turned on only when the app flag allows; once a user
        // exists, this method never hides them.
        if (AppApplication.isLevelYqmShow){
            yqmLayout.setVisibility(VISIBLE);
            llLevel.setVisibility(VISIBLE);
        }
        String avatar=  String.valueOf(userInfo.get("avatar"));
        // Both transformations use a radius of 30 dp, converted to pixels through ScreenTools.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(30)))
                .transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(30)));
        if (!TextUtils.isEmpty(avatar)) {
            try {
                GlideUrl urlObject = new GlideUrl(avatar, new LazyHeaders.Builder()
                        .build());
                userLogo.setTag(urlObject);
                // The image is requested at 200 by 200 pixels, and the error and fallback images
                // both show the default avatar.
                Glide.with(getContext()).load(urlObject).apply(options).override(200, 200).error(R.mipmap.userlogo_default).fallback(R.mipmap.userlogo_default).into(userLogo);
            }catch (Exception e){}
        }
        String nickname=String.valueOf(userInfo.get("nickname"));
        // Falls back to the mobile number for an empty or missing ("null") nickname.
        if (TextUtils.isEmpty(nickname) || "null".equals(nickname)){
            String mobile=String.valueOf(userInfo.get("mobile"));
            // The fixed placeholder is used only when mobile is an empty string; any other value
            // is shown in place of the name.
            if (TextUtils.isEmpty(mobile)){
                nickname="暂无昵称";
            }else{
                nickname=mobile;
            }
        }
        tvName.setText(nickname);
        tvUserYqm.setText(invite_code);
        tvLevel.setText(lv);
        // The error and fallback images show the default level picture when the level logo cannot
        // be loaded.
        Glide.with(getContext()).load(lv_logo).error(R.mipmap.level_default).fallback(R.mipmap.level_default).into(ivLeveImg);

		Message	eventMessage = new Message();
		// Posted after every view is filled, so a subscriber sees the refreshed header; the what
		// value of 72 is the only data the message carries.
		eventMessage.what = 72;
		EventBus.getDefault().post(eventMessage);

    }

	// 到设置也
	public void settingClick() {
		// Same rule as the ll_usrifo click: no parsable USERINFO means the login screen, and
		// otherwise settings.
		String userStr=String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO",""));
		HashMap userInfo=null;
		try {
			userInfo= new Gson().fromJson(userStr,HashMap.class);
		}catch (Exception e){}
		if (userInfo==null) {
			Intent intent = new Intent(mContext, MyLoginSelectActivity.class);
			mContext.startActivity(intent);
		}else{
			Intent intent = new Intent(mContext, SettingMainActivity.class);
			mContext.startActivity(intent);
		}

	}

    public void onFuzhiClick() {
        // Copies whatever tvUserYqm shows, which initView filled from the saved INVITE_CODE; with
        // no code it copies an empty string.
        ClipboardManager cmb = (ClipboardManager) ((Activity)mContext).getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", tvUserYqm.getText().toString()));
        ToastUtils.showCenter(getContext(),"复制成功");
    }

    @Override
    public void updateView(LinkedTreeMap data) throws Exception {

    }


    /**
     * Reached through the generated binding's debounced listeners, so rapid repeat taps are
     * dropped before this switch.
     */
    @OnClick({ R.id.fuzhi, R.id.ll_usrifo, R.id.btn_join })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fuzhi:
                onFuzhiClick();
                break;
            case R.id.ll_usrifo:
                // Only a missing user opens login; with a stored user this tap does nothing, and
                // parse errors are swallowed.
                String userStr=String.valueOf(SharedPreferencesUtils.get(mContext,"USERINFO",""));
                try {
                    HashMap userInfo= new Gson().fromJson(userStr,HashMap.class);
                    if (userInfo==null){
                        Intent intent=new Intent(mContext, MyLoginSelectActivity.class);
                        mContext.startActivity(intent);
                    }
                }catch (Exception e){}
                break;
			case R.id.btn_join:
				Intent upgradeIntent =  new Intent();
				 String token=String.valueOf(SharedPreferencesUtils.get(mContext,"TOKEN",""));
				// This case decides by the stored TOKEN rather than by USERINFO, unlike the other
				// two.
				if (TextUtils.isEmpty(token)){
					upgradeIntent.setClass(mContext,MyLoginSelectActivity.class);
				}else{
					upgradeIntent = EquityUtils.getEquityIntent((Activity) mContext);
				}
				mContext.startActivity(upgradeIntent);
				break;
        }
    }
}
