/*
 * Drives a host's camera live broadcast from preparation to teardown. CreatLive asks the server
 * for a live record, and its reply reaches the main-thread handler as message 0, which fills
 * streamid, the stream time offset and the previous cover and slogan. Once checkForLive passes,
 * the start button runs a countdown through the same handler. startPush then configures the
 * TXLivePusher from the settings and more fragments, and startLive opens the chat socket, loads
 * goods and pushes to a URL built from streamid. Socket listeners reach views only through the
 * handler or runOnUiThread, and the close paths stop pushing, report status "2" and finish.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.ByLiveBaseActivity;
import com.by.live.bylivesdk.adapter.SearchLiveRoomListAdapter;
import com.by.live.bylivesdk.fragment.ReportFragment;
import com.by.live.bylivesdk.haitangyoupinLive.LiveUserCenterActivity;
import com.by.live.bylivesdk.haitangyoupinLive.adapter.OnLineAndLikeAdapter;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveClassifyActivity;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.lvb.common.utils.FileUtils;
import com.by.live.bylivesdk.service.LiveConfigService;
import com.by.live.bylivesdk.service.LiveCustomService;
import com.by.live.bylivesdk.service.LiveGoodService;
import com.by.live.bylivesdk.service.LiveHostService;
import com.by.live.bylivesdk.utils.BlurTransformation;
import com.by.live.bylivesdk.utils.JumpAppActivity;
import com.by.live.bylivesdk.widget.BarrageView;
import com.by.live.bylivesdk.widget.CenterCropRoundCornerTransform;
import com.by.live.bylivesdk.widget.ClearScreenLayout;
import com.by.live.bylivesdk.widget.CommomDialog;
import com.by.live.bylivesdk.widget.RoundImageView;
import com.by.yuquan.base.ImageThumbnail;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.PermissionUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.StringUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.CommonPopupWindow;
import com.by.yuquan.base.view.MarqueeText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.guoqi.actionsheet.ActionSheet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.beauty.BeautyPanel;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播摄像头推流页面
 */
public class CameraPusherActivity extends ByLiveBaseActivity implements ITXLivePushListener, PusherSettingFragment.OnSettingChangeListener, PusherMoreFragment.OnMoreChangeListener,
        PusherBGMFragment.OnBGMControllCallback, TXLivePusher.OnBGMNotify, ActionSheet.OnActionSheetSelected {
    private final static String TAG = CameraPusherActivity.class.getSimpleName();

    /**
     * Delay before the first countdown tick and between later ticks; the countdown case in the
     * handler reschedules itself with this value.
     */
    public static final int DELAY_MILLIS = 1000;
    /**
     * Number the countdown starts from. Traced: a tap posts 3 one second later, then 2, 1 and 0
     * follow a second apart. The tick carrying 0 hides the timer at once and starts pushing, so
     * streaming begins about four seconds after the tap, with 3, 2 and 1 on screen.
     */
    public static final int MAX_COUNT = 3;
    /**
     * Minimum gap in milliseconds between two accepted taps on the start button. The check in
     * initToolBottom uses a strict greater-than, so a tap exactly 1000 ms after the last accepted
     * one is dropped.
     */
    public static final long TIME_INTERVAL = 1000L;

    /**
     * Config object handed to the pusher with setConfig. setPushScene replaces this reference with
     * mLivePusher.getConfig(), so after its first call this field and the pusher's own config are
     * the same object. Edits made here take effect only when setConfig is called again.
     */
    private TXLivePushConfig mLivePushConfig;
    private TXLivePusher mLivePusher;
    private TXCloudVideoView mPusherView;

    // 以下变量表示当前推流的状态
    private int mBeautyLevel = 5;
    /**
     * These beauty values, together with mBeautyLevel above, are only read, in startPush, which
     * passes them to setBeautyFilter. The beauty panel drives the pusher through PusherBeautyKit
     * instead.
     */
    private int mBeautyStyle = 0;
    private int mWhiteningLevel = 3;
    private int mRuddyLevel = 2;
    /**
     * The camera the host last picked with the switch button. startPush restarts the preview and
     * calls switchCamera once more when this is false, so the choice carries over into the push.
     */
    private boolean mFrontCamera = true;
    /**
     * True once a camera preview runs; onCreate and startPush set it. The switch button does
     * nothing while it is false, and stopRTMPPush uses it to choose between stopCameraPreview and
     * stopScreenCapture.
     */
    private boolean mIsUseCamera = false;
    /**
     * Resolution index that startPush applies through setVideoResolution. setPushScene writes it,
     * but startPush reads it before calling setPushScene, so the first value applied comes from
     * the previous quality choice.
     */
    private int mCurrentVideoResolution = 1;
    /**
     * Watermark image, decoded once in initPusher at the resource's own density.
     */
    private Bitmap mWaterMarkBitmap;

    private BeautyPanel mBeautyPanelView;
    private TextView mTvNetBusyTips;
    private Button mBtnShowQRCode;
    private ProgressDialog mFetchProgressDialog;
    private ImageView mIvAccRTMP;
    private LinearLayout ll_live_prepare, ll_live_start, ll_live_playing, ll_goods_jieshuo, ll_close_jsgood, ll_live_talk, ll_hostad, ll_comein;
    private ImageView iv_host_goods, iv_modify_livebg, goodsLogo, iv_beauty;
    private RelativeLayout rl_host_goodspre, rl_push_root;
    private TextView tv_host_goodsdes, tv_timer_live, tv_goodname_living, tv_price_jieshuo, tv_good_nums, tv_good_numspre, tv_comein;
    private OkHttpClient mOkHttpClient = null;
    private TextView tv_host_roomid, tv_hostroom_name, tv_host_nickname, tv_host_city, tv_host_slogan, tv_fansnum;
    private LinearLayout pusher_ll_return;
    private MarqueeText tv_hostad;
    private LinearLayout live_classify_line;
    private TextView classify_name;
    private LinearLayout room_des_layout;
    private ImageView user_logo;
    private EditText et_live_tip;

    private PusherTroubleshootingFragment mPusherTroublieshootingFragment;

    /**
     * This activity's own push flag: it turns true at the end of startPush and false at the end of
     * stopRTMPPush. Some guards ask mLivePusher.isPushing() instead, so when changing a check,
     * note which of the two it reads.
     */
    private boolean mIsPushing;
    private boolean mIsGettingRTMPURL;
    /**
     * Server id of this live session. It stays empty until handler message 0 stores it. The socket
     * query, push URL, goods page, status reports and most host service calls use it, so none of
     * them can work before CreatLive succeeds.
     */
    private String streamid = "";
    /**
     * Set true only when startPusher returns 0. It decides whether the clear-screen slide hides
     * the live overlay or the preparation controls.
     */
    private Boolean isLivingFlag = false;
    private PhoneStateListener mPhoneListener = null;
    /**
     * Watches the system auto-rotate setting. initListener creates it and unInitPhoneListener
     * unregisters it.
     */
    private ActivityRotationObserver mActivityRotationObserver;
    private LinearLayout mLlQrCode;


    /**
     * 背景音乐：地址、循环次数、是否为在线地址
     */
    private boolean mBGMIsOnline;
    /**
     * Background music parameters stored by onStartPlayBGM so that onBGMComplete can replay the
     * same track. mBGMLoopTimes goes down by one on each completion. A start value of 3 plays the
     * track three times. A start of 0 or below steps past zero and keeps replaying until
     * onStopBGM.
     */
    private String mBGMURL;
    private int mBGMLoopTimes;

    /**
     * 两次点击开始直播时间间隔不得小于1秒
     */
    private long mLastClickTime;

    /**
     * 设置，更多，背景音乐Fragment
     */
    private PusherSettingFragment mPushSettingFragment;
    /**
     * The settings, more and music dialogs, with mPushSettingFragment above, are created once in
     * initFragment and then reused, so their state persists between openings. startPush and
     * several callbacks read settings directly from them.
     */
    private PusherMoreFragment mPushMoreFragment;
    private PusherBGMFragment mPushBGMFragment;


    /**
     * Goods list dialog. Its arguments are replaced with the current goodlist every time the list
     * button opens it, and its talk-goods clicks go to onBindGoodDataEvent.
     */
    private HostGoodsFragment hostGoodsFragment;
    private OnLineUserFragment onLineUserFragment;

    /**
     * Created in handler message 0 with streamid in its arguments, so it is null until the live
     * record arrives. The report button in showUserPop shows it.
     */
    private ReportFragment reportFragment;

    private LinearLayout send_comment;

    /**
     * Handler built in initHandler on the thread running onCreate. Socket listeners and network
     * callbacks post numbered messages here so that view updates run on the UI thread; onDestroy
     * clears its queue.
     */
    private Handler handler;
    /**
     * Previous cover URL and slogan from the live record, used to prefill the preparation form. A
     * non-empty last_live_img lets checkForLive pass without a new photo.
     */
    private String last_live_img = "";
    private String last_live_slogan = "";
    /**
     * Offset in seconds added to the current time when the push URL is built. It is null until
     * message 0, which sets it to 0 before parsing, so a missing or unparsable value still lets
     * startLive proceed with an offset of 0.
     */
    private Long streamtimelong = null;

    /**
     * 存储和相机权限
     */
    private String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Request code used with PERMISSIONS_STORAGE. onRequestPermissionsResult reads grantResults[0]
     * and [1], which matches the two entries of that array.
     */
    public final int REQUEST_PERMISSION_STORAGE = 0X32;
    /**
     * Request codes for picking a gallery image and for taking a photo; onActivityResult handles
     * both.
     */
    public final int REQUEST_SELECT_CODE = 0X14;
    public final int REQUEST_TAKE_CODE = 0X0A;
    public final int REQUESTCODE_CUTTING = 0X137;

    /**
     * Capture target set by takePic and read back in onActivityResult. That handler rebuilds the
     * same temp.jpg path to read its EXIF rotation, so the two paths must stay identical.
     */
    private File mFile;
    private Uri mImageUri;  //图片路径

    private TextView tv_hostqinmi_num;
    /**
     * Screen height hidden below the visible frame while the keyboard is closed. The layout
     * listener in initMainView measures it and subtracts it when the keyboard opens, so the chat
     * bar is not lifted by that height twice.
     */
    private int hidesoftKeyoffset = 0;

    /**
     * Cover image as a PNG data URI, made of the "data:image/png;base64," prefix followed by the
     * encoded bytes. It is filled from the previous cover in message 0 or from a new photo in
     * onActivityResult, and cleared when the record has no previous cover.
     */
    private String userLogoBase64 = "";
    /**
     * Push address that startLive builds from streamid and a hex timestamp.
     */
    String pushUrl = "";
    String livetips = "";
    /**
     * Text the host pinned with toupingclick, empty when nothing is pinned. While it is non-empty,
     * every "user join" event emits it again as a "notice" with status "1".
     */
    private String toupingtx = "";
    /**
     * Chat socket. It is null until startLive calls initTalkCompant, and onDestroy sends "end" on
     * it and then disconnects it.
     */
    Socket socket = null;
    /**
     * Lines handed to barrageView as HTML spans. Most writers clear it and add a single line
     * before calling setBarrageData, but the entrance notice in message 7 appends without
     * clearing.
     */
    List<String> barrageData = new ArrayList<>();
    private BarrageView barrageView;
    private EditText et_touping;
    private TextView tv_touping;
    /**
     * True when the next toupingclick pins text, false when it unpins. It flips only after a
     * successful pin or after an unpin.
     */
    private Boolean toupingFlag = true;
    private ClearScreenLayout left_cleanscreen;
    /**
     * Whether the goods explanation card is active; onRestored uses it to bring the card back
     * after a clear-screen slide.
     */
    private Boolean jieshuoFlag = false;
    /**
     * Last goods state sent in a "goods" emit (origin_id, Index and jieshuoStatus below). It is
     * kept so that each "user join" can send it again.
     */
    private String origin_id = "", Index = "";
    private String jieshuoStatus = "0";
    /**
     * Goods of this live session, taken from message 2 and passed to the goods dialog as a
     * parcelable list.
     */
    ArrayList goodlist = new ArrayList<>();
    /**
     * Viewer total, integral, like count, and the last joiner's uid and nickname. Socket threads
     * write these fields and the handler reads them on the main thread, so a later event can
     * overwrite a value before an earlier message is shown.
     */
    private String userToal = "";
    private String totleIntegral = "0";
    private String totleLike = "";
    private String userUid = "";
    private String userNickname = "";
    private String notice_content = "";
    /**
     * Name colour palette from getTalkList, with come_in_color inserted at index 0. Entries may be
     * maps holding "color" or plain values, and getUserNameColorFormUid accepts both.
     */
    public ArrayList color_list = new ArrayList();
    public ArrayList user_color_list = new ArrayList();

    /**
     * Maps each uid to a colour, filled the first time the uid is seen. The map's size picks the
     * palette slot for the next new uid.
     */
    public HashMap userUidColorMap = new LinkedHashMap();

    /**
     * Colour of the entrance notice, replaced by getTalkList.
     */
    private String come_in_color = "#000";
    /**
     * Last chat or gift text from the socket. Message 7 also writes it after the notice content.
     */
    private String message = "";

    private TextView anchor_top_jifen;
    private TextView online_people_num, live_like_num;
    OnLineAndLikeAdapter onLineAndLikeAdapter;
    private LinearLayout top_second;
    private LinearLayout top_third;
    RequestOptions options, options1;
    /**
     * Classification id chosen in LiveClassifyActivity; checkForLive refuses to start while it is
     * empty.
     */
    private String choseClassifyId = "";
    /**
     * Request code for the classification picker, handled in onActivityResult.
     */
    private final static int CHOOSE_LIVE_CLASSIFY = 30;
    private RelativeLayout top_rela;
    /**
     * Message code for countdown ticks; each tick carries the second to show in arg1.
     */
    public static final int COUNTDOWN_TIME_CODE = 0x1869F;
    /**
     * "1" when the host follows the user shown in the user popup. The follow button sends the
     * opposite value, and csSetFans updates this field once the server accepts.
     */
    private String isFans;
    /**
     * Popups built anew on each opening. anchorClosePop is the end-broadcast confirmation shared
     * by the back key and the top close button.
     */
    private CommonPopupWindow liveLikePop;
    CommonPopupWindow liveOnLinePop;
    CommonPopupWindow anchorClosePop;

    /**
     * Builds the handler that all UI-bound events pass through. The senders in this class are: 0
     * from CreatLive, 1 from "user join", 2 from getHostGoodList, 7 from getTalkList, 8 from
     * "forbid", 9 from "user left", and COUNTDOWN_TIME_CODE from the start button and from itself.
     * It must run before CreatLive, because the reply to CreatLive posts here.
     */
    private void initHandler() throws Exception {
        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 8:
                        // Case 8 dialog. Stopping the push and reporting status "2" sit outside
                        // the confirm check, so they run on any click. Only confirm also clears
                        // the stored goods count and finishes.
                        CommomDialog dialog = new CommomDialog(CameraPusherActivity.this, R.style.dialog, "您的直播内容涉嫌非法请关闭主播", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");
                                    finish();
                                }
                                if (mIsPushing) {
                                    stopRTMPPush();
                                }
                                pushLiveStatus(streamid, "2");
                                dialog.dismiss();
                            }

                        }).setTitle("提示");
                        dialog.isShowCancel(View.GONE);
                        dialog.show();
                        break;
                    case 7://进场公告
                        // Appends to barrageData without clearing, so the notice joins any line
                        // already there. message is HTML-encoded, while notice_content and the
                        // colour go in as given.
                        barrageData.add("<span style='color:" + come_in_color + "'>" + notice_content + "</span> " + TextUtils.htmlEncode(message));
                        barrageView.setBarrageData(barrageData,come_in_color);
                        break;
                    case 9:
                        // Case 9: an empty userToal shows 0 in the viewer label, the online label
                        // and the fans count.
                        if (StringUtils.isEmpty(userToal)) {
                            tv_host_slogan.setText("0人观看");
                            online_people_num.setText("0人在线");
                        } else {
                            tv_host_slogan.setText(userToal + "人观看");
                            online_people_num.setText(userToal + "人在线");
                        }
                        if (StringUtils.isEmpty(userToal)) {
                            tv_fansnum.setText("0");
                        } else {
                            tv_fansnum.setText(userToal);

                        }

                        break;
                    case 11:
                        live_like_num.setText(totleLike + "人点赞");
                        break;
                    case 10:
                        anchor_top_jifen.setText("本场积分: " + totleIntegral);
                        break;
                    case 1:
                        // Case 1 repeats the counter update of case 9 and adds a welcome banner
                        // for the joining nickname.
                        if (StringUtils.isEmpty(userToal)) {
                            tv_host_slogan.setText("0人观看");
                            online_people_num.setText("0人在线");
                        } else {
                            tv_host_slogan.setText(userToal + "人观看");
                            online_people_num.setText(userToal + "人在线");
                        }
                        if (StringUtils.isEmpty(userToal)) {
                            tv_fansnum.setText("0");
                        } else {
                            tv_fansnum.setText(userToal);
                        }
                        if (!StringUtils.isEmpty(userNickname)) {
                            ll_comein.setVisibility(View.VISIBLE);
                            tv_comein.setText("欢迎" + userNickname + "进入直播间");
                        }
                        // Hides the banner 2000 ms after this join; every join posts its own hide
                        // runnable.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ll_comein.setVisibility(View.GONE);
                            }
                        }, 2000);

                        break;
                    case 2:
                        // Case 2 replaces goodlist with the "list" entry of the goods reply and
                        // shows its size.
                        HashMap map = (HashMap) msg.obj;
                        goodlist = (ArrayList) map.get("list");
                        tv_good_nums.setText(String.valueOf(goodlist.size()));
                        break;
                    case COUNTDOWN_TIME_CODE:
                        // Case COUNTDOWN_TIME_CODE shows arg1. It then either schedules the next
                        // lower second or, when that value would drop below 0, switches to the
                        // live layout and starts pushing. See MAX_COUNT for the timing.
                        int second = msg.arg1;
                        tv_timer_live.setVisibility(View.VISIBLE);
                        tv_timer_live.setText(String.valueOf(second));
                        int newSecond = second - 1;
                        if (newSecond >= 0) {
                            Message message = Message.obtain();
                            message.what = COUNTDOWN_TIME_CODE;
                            message.arg1 = newSecond;
                            handler.sendMessageDelayed(message, DELAY_MILLIS);
                        } else {
                            // Drops any countdown ticks still queued, for example from a second
                            // start tap, so they cannot start the push again.
                            handler.removeMessages(COUNTDOWN_TIME_CODE);
                            tv_timer_live.setVisibility(View.GONE);
                            startRTMPPush();

                            // Swaps the preparation controls for the live overlay: the talk bar,
                            // the barrage and the three top bars.
                            ll_live_start.setVisibility(View.GONE);
                            ll_live_prepare.setVisibility(View.GONE);
                            iv_host_goods.setVisibility(View.GONE);
                            rl_host_goodspre.setVisibility(View.GONE);
                            live_classify_line.setVisibility(View.GONE);

                            tv_host_goodsdes.setVisibility(View.GONE);
                            ll_live_talk.setVisibility(View.VISIBLE);
                            barrageView.setVisibility(View.VISIBLE);
                            top_rela.setVisibility(View.VISIBLE);
                            top_second.setVisibility(View.VISIBLE);
                            top_third.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 0:
                        // Case 0. The live record reply can arrive after the activity has gone, so
                        // it is dropped once the activity is destroyed.
                        if (isDestroyed()) {
                            break;
                        }
                        HashMap data = (HashMap) msg.obj;
                        streamid = (String) data.get("stream_id");
                        Log.e(TAG, "hoststreamid===" + streamid);
                        // Also published in LiveConstant.STREAMID so other screens can read it.
                        LiveConstant.STREAMID = streamid;
                        // Loads the like and gift totals as soon as the stream id is known.
                        upliveData();
                        try {
                            streamtimelong = 0L;
                            String streamtime = String.valueOf(data.get("stream_time_long"));
                            streamtimelong = Long.parseLong(streamtime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Prefills the form with the previous cover and slogan. When a cover
                        // exists, it is shown rounded, decoded again to build userLogoBase64, and
                        // used blurred as the page background.
                        last_live_img = (String) data.get("last_live_img");
                        last_live_slogan = (String) data.get("last_live_slogan");
                        if (!StringUtils.isEmpty(last_live_img)) {
                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(CameraPusherActivity.this).dip2px(3)));
                            Glide.with(CameraPusherActivity.this)
                                    .load(last_live_img)
                                    .apply(options)
                                    .error(R.mipmap.live_fengmian)
                                    .fallback(R.mipmap.live_fengmian)
                                    .into(iv_modify_livebg);

                            Glide.with(CameraPusherActivity.this)
                                    .asBitmap()
                                    .load(last_live_img)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            // Glide calls this later than the handler case that
                                            // started the load. A start attempt made before it
                                            // runs still passes checkForLive through
                                            // last_live_img.
                                            userLogoBase64 = "data:image/png;base64," + ImageUtils.bitmapToBase64(resource);
                                        }
                                    });
                        } else {
                            userLogoBase64 = "";
                        }

                        if (!StringUtils.isEmpty(last_live_slogan)) {
                            et_live_tip.setText(last_live_slogan);
                        }
                        if (!StringUtils.isEmpty(last_live_img)) {
                            // The blurred copy is darkened with a multiply colour filter before it
                            // becomes the root background.
                            Glide.with(CameraPusherActivity.this).load(last_live_img).apply(RequestOptions.bitmapTransform(new BlurTransformation(CameraPusherActivity.this, 15, 1))).into(new SimpleTarget<Drawable>() {
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Drawable bg = DrawableCompat.wrap(resource);
                                    bg.setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                                    rl_push_root.setBackground(bg);
                                }
                            });
                        }
                        // Created only once, so its arguments carry the streamid from the first
                        // record.
                        if (reportFragment == null) {
                            reportFragment = new ReportFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("streamid", streamid);
                            reportFragment.setArguments(bundle);
                        }

                        break;
                }
                // Returning false lets the Handler's own handleMessage run after this callback;
                // that method does nothing here.
                return false;
            }
        });
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during a push opens the end-broadcast popup and consumes the key. Otherwise default
        // back handling applies, so pressing back before going live closes the page without a
        // status report.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //点击了退回键
                if (mLivePusher != null && mLivePusher.isPushing()) {
                    anchorClosePop = new CommonPopupWindow.Builder(this)
                            .setView(R.layout.pop_live_anchor_close)
                            .setBackGroundLevel(0.6f)
                            .setOutsideTouchable(true)
                            .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                                @Override
                                public void getChildView(View view, int layoutResId) {
                                    view.findViewById(R.id.cacle).setOnClickListener(v -> {
                                        anchorClosePop.dismiss();
                                    });
                                    view.findViewById(R.id.sure).setOnClickListener(v -> {
                                        anchorClosePop.dismiss();
                                        // Confirm path: stop pushing, post an EventBus Message
                                        // with what 1002, report status "2", finish, clear the
                                        // stored goods count, then open LiveAnchorOverActivity
                                        // with type 0 and streamid as "uid". The top close button
                                        // in initMainView repeats these steps.
                                        if (mIsPushing) {
                                            stopRTMPPush();
                                        }
                                        Message mes = new Message();
                                        mes.what = 1002;
                                        EventBus.getDefault().post(mes);
                                        pushLiveStatus(streamid, "2");
                                        finish();
                                        SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");


                                        // Started after finish(). finish only schedules the close,
                                        // so this activity's context can still launch the summary
                                        // screen.
                                        Intent intent = new Intent(CameraPusherActivity.this, LiveAnchorOverActivity.class);
                                        //主播关闭直播
                                        intent.putExtra("type", 0);
                                        intent.putExtra("uid", streamid);
                                        startActivity(intent);
                                    });
                                }
                            }).create();
                    anchorClosePop.showAtLocation(rl_push_root,Gravity.CENTER, 0, 0);
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order of set-up matters. initPusher builds mLivePusher, which initMainView hands to
        // PusherBeautyKit. initMainView creates the handler and looks up views that initToolBottom
        // then wires. initFragment must run before any start, because startPush reads the
        // fragments. CreatLive comes last because its reply posts to the handler.
        super.onCreate(savedInstanceState);
        // Resizing the window for the keyboard gives the global layout listener in initMainView a
        // visible frame to measure. Keep-screen-on stops the display from sleeping during a
        // broadcast.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setTheme(R.style.BeautyTheme);
        setContentView(R.layout.activity_camera_pusher);

        // Requests any missing permissions under code 100 and returns at once; set-up continues
        // without waiting for the answer.
        checkPublishPermission();


        initPusher();
        initTitleBar();
        initToolBar();
        initMainView();
        initToolBottom();
        initFragment();
        // EventBus.register needs at least one @Subscribe method, and eventUp provides it.
        EventBus.getDefault().register(this);
        mPusherView.setVisibility(View.VISIBLE);
        // The preview starts right away so the host sees the camera on the preparation screen;
        // startPush later restarts it with the chosen settings.
        mLivePusher.startCameraPreview(mPusherView);
        mIsUseCamera = true;
        // Fetches the live record. Nothing that depends on streamid can work before its reply
        // arrives.
        CreatLive();


    }

    /**
     * Receives android.os.Message events on the main thread; the switch handles no case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUp(Message mes) {
        switch (mes.what) {

        }
    }

    private void upliveData() {
        LiveHostService.getInstance(this).liveUpdata(streamid, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap result) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The reply's "data" is cast to LinkedHashMap. "likes" and "gift_num" pass
                        // through String.valueOf, so a missing key shows as the text "null".
                        LinkedHashMap data = (LinkedHashMap) result.get("data");
                        String likes = String.valueOf(data.get("likes"));
                        String giftNum = String.valueOf(data.get("gift_num"));
                        anchor_top_jifen.setText("本场积分: " + giftNum);
                        live_like_num.setText(likes + "人点赞");
                    }
                });
            }

            @Override
            public void fail(HashMap errer) {

            }
        });
    }

    /**
     * Opens a socket.io connection to the chat room. The query carries streamid and the stored
     * TOKEN, so this must run after message 0. All listeners are attached before connect(). Each
     * listener runs on the socket's own thread, which is why UI work goes through the handler or
     * runOnUiThread.
     */
    private void initTalkCompant() {
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        IO.Options options;
        try {
            options = new IO.Options();
            // forceNew gives this activity its own Manager instead of sharing a cached connection
            // to the same URL.
            options.forceNew = true;
            options.query = LiveConstant.getTalkUrlQuey(streamid, token);
            socket = IO.socket(LiveConstant.getTalkUrl(this), options);

            // On connect, a "login" emit announces the host. The payload is built inside a try
            // block, so a JSON failure still sends whatever fields were already added.
            socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    JSONObject payload = new JSONObject();
                    try {
                        payload.put("hello", "server");
                        payload.put("binary", new byte[42]);
                    } catch (JSONException e) {
                    }
                    socket.emit("login", payload);
                    Log.e(TAG, "欢迎加入");
                }

            }).on("login", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e(TAG, "socket...login");
                }

            }).on("forbid", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    Log.e(TAG, "socket...forbid");
                    // A "forbid" event raises the dialog in handler case 8.
                    Message msg = new Message();
                    msg.what = 8;
                    handler.sendMessage(msg);
                }

            }).on("user left", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    Log.e(TAG, "socket...userleft");
                    // The first argument is cast to JSONObject. A missing "userTotal" is only
                    // logged, and no update is posted.
                    JSONObject payload = (JSONObject) args[0];
                    try {
                        userToal = payload.getString("userTotal");
                        Message msg = new Message();
                        msg.what = 9;
                        handler.sendMessage(msg);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

            }).on("user join", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    Log.e(TAG, "user join...");
                    JSONObject payload = (JSONObject) args[0];
                    try {
                        // Stores the joiner and the total, posts message 1, sends any pinned text
                        // again, then sends the current goods state again. A missing field returns
                        // from the catch before either emit.
                        userUid = payload.getString("userUid");
                        userToal = payload.getString("userTotal");
                        userNickname = payload.getString("userNickname");
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                        if (!StringUtils.isEmpty(toupingtx)) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("message", toupingtx);
                                jsonObject.put("status", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            socket.emit("notice", jsonObject);
                        }

                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                        return;
                    }
                    // Emitted on every join, even before any goods item was chosen; in that case
                    // origin_id and Index are still empty and the status is "0".
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("goodsId", origin_id);
                        jsonObject.put("status", jieshuoStatus);
                        jsonObject.put("index", Index);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    socket.emit("goods", jsonObject);
                }
            }).on("new message", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    // The payload is parsed inside the UI-thread runnable. The new line replaces
                    // whatever barrageData held. Nickname and text are HTML-encoded, and the
                    // colour comes from the sender's uid, so one viewer keeps one colour.
                    JSONObject payload = (JSONObject) args[0];
                    CameraPusherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String uid = payload.getString("userUid");
                                String nicheng = payload.getString("userNickname");
                                message = payload.getString("message");
                                Log.e(TAG, "new message...");
                                if (!StringUtils.isEmpty(message)) {
                                    String name_color = getUserNameColorFormUid(uid);
                                    barrageData.clear();
                                    barrageData.add("<span style='color:" + name_color + "'>" + TextUtils.htmlEncode(nicheng) + ": </span>" + TextUtils.htmlEncode(message));
                                    barrageView.setBarrageData(barrageData,name_color);
                                }
                                Log.e(TAG, "recever message..." + message);
                            } catch (JSONException e) {
                                Log.e(TAG, e.getMessage());
                            }
                        }
                    });
                }

            }).on("arrave_gift", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // A gift line shows the host's own uid colour and nickname from UserInfoUtils,
                    // followed by the gift name. gift_num from the payload becomes the displayed
                    // integral.
                    Log.e(TAG, "new message123...");
                    JSONObject payload = (JSONObject) args[0];
                    try {
                        message = payload.getString("message");
                        JSONObject jsondata = payload.getJSONObject("data");
                        final String gift_name = jsondata.getString("gift_name");

                        totleIntegral = jsondata.getString("gift_num");

                        Log.e(TAG, "talk===收到聊天信息==" + message);
                        CameraPusherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String name_color = getUserNameColorFormUid(UserInfoUtils.getInstance(CameraPusherActivity.this).getUid());
                                String nick_name = UserInfoUtils.getInstance(CameraPusherActivity.this).getNickname();
                                barrageData.clear();
                                if (!StringUtils.isEmpty(nick_name)) {
                                    barrageData.add("<span style='color:" + name_color + "'>" + TextUtils.htmlEncode(nick_name) + ":</span> 送出" + TextUtils.htmlEncode(gift_name));
                                } else {
                                    barrageData.add("<span style='color:" + name_color + "'>佚名:</span> 送出" + TextUtils.htmlEncode(gift_name));
                                }
                                barrageView.setBarrageData(barrageData,name_color);

                                anchor_top_jifen.setText("本场积分: " + totleIntegral);
                            }
                        });

                        Log.e(TAG, "recever message..." + message);
                    } catch (JSONException e) {
                        Log.e(TAG, e.getMessage());
                    }
                }

            }).on("get_like", new Emitter.Listener() {

                @Override
                public void call(Object... args) {
                    // Like totals. Any parsing exception is discarded without logging.
                    JSONObject payload = (JSONObject) args[0];
                    try {
                        JSONObject jsondata = payload.getJSONObject("data");

                        totleLike = jsondata.getString("like_num");

                        CameraPusherActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                live_like_num.setText(totleLike + "人点赞");
                            }
                        });

                    } catch (Exception e) {

                    }
                }

            });
            // Because every listener is attached before connecting, no event arrives before its
            // handler exists.
            socket.connect();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Picks a colour for a uid. The slot is the number of uids already mapped, modulo the palette
     * size. With a palette of 4 and 5 mapped uids, a new uid gets slot 1. A uid keeps the colour
     * it got first, because the map is written only when the uid is absent.
     */
    private String getUserNameColorFormUid(String uid) {
        String color = "#000000";
        try {
            int listSize = userUidColorMap.size();
            int i = 0;
            int colorSize = color_list.size();
            if ( colorSize!= 0) {
                i = listSize % colorSize;
            }
            // With an empty palette there is no slot 0. get throws, the catch keeps "#000000", and
            // that default is stored for the uid.
            Object colormap = color_list.get(i);
            // Map entries give their "color" value. Other entries, such as the come_in_color
            // string at slot 0, are used as they are.
            color = String.valueOf(colormap instanceof Map ? ((Map) colormap).get("color") : colormap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userUidColorMap.get(uid) == null) {
            userUidColorMap.put(uid, color);
        }
        color = String.valueOf(userUidColorMap.get(uid));
        return color;
    }

    /**
     * Creates or loads the live record. A success carrying "data" posts message 0, and a reply
     * without it does nothing. A failure hides and disables the start button, so no broadcast can
     * begin from this screen.
     */
    private void CreatLive() {
        LiveConfigService.getInstance(CameraPusherActivity.this).create(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                HashMap<String, Object> data = (HashMap<String, Object>) msg.get("data");
                if (data != null) {
                    Message mes = new Message();
                    mes.what = 0;
                    mes.obj = data;
                    handler.sendMessage(mes);
                }
            }

            @Override
            public void fail(HashMap error) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_live_start.setClickable(false);
                        ll_live_start.setFocusable(false);
                        ll_live_start.setVisibility(View.GONE);
                    }
                });
            }
        });
    }


    private void initPusher() {
        mLivePusher = new TXLivePusher(this);
        mLivePushConfig = new TXLivePushConfig();
        // Touch focus starts off; onFocusChange changes it later.
        mLivePushConfig.setTouchFocus(false);
        mLivePushConfig.setVideoEncodeGop(5);
        mLivePusher.setConfig(mLivePushConfig);
        // Decoded once here so every startPush can reuse it.
        mWaterMarkBitmap = decodeResource(getResources(), R.drawable.watermark);
    }

    /**
     * Builds each fragment only once. The settings and more fragments load their saved config from
     * this context first, and goods clicks in the host goods dialog are routed to
     * onBindGoodDataEvent.
     */
    private void initFragment() {
        if (mPushSettingFragment == null) {
            mPushSettingFragment = new PusherSettingFragment();
            mPushSettingFragment.loadConfig(this);
            mPushSettingFragment.setOnSettingChangeListener(this);
        }

        if (mPushMoreFragment == null) {
            mPushMoreFragment = new PusherMoreFragment();
            mPushMoreFragment.loadConfig(this);
            mPushMoreFragment.setMoreChangeListener(this);
        }

        if (mPushBGMFragment == null) {
            mPushBGMFragment = new PusherBGMFragment();
            mPushBGMFragment.setBGMControllCallback(this);
        }


        if (mPusherTroublieshootingFragment == null) {
            mPusherTroublieshootingFragment = new PusherTroubleshootingFragment();
        }


        if (hostGoodsFragment == null) {
            hostGoodsFragment = new HostGoodsFragment();
            hostGoodsFragment.setOnTalkGoodsLinster(new SearchLiveRoomListAdapter.OnTalkGoodsLinster() {
                @Override
                public void goodClick(int status, HashMap good) {
                    onBindGoodDataEvent(status, good);
                }
            });
        }

        if (onLineUserFragment == null) {
            onLineUserFragment = new OnLineUserFragment();
        }
    }

    /**
     * 底部按钮区域
     */
    private TextView tvStartPush;

    /**
     * Looks up the preparation views and wires every bottom button. iv_beauty, mBeautyPanelView
     * and live_classify_line must already be set by initMainView.
     */
    private void initToolBottom() {
        tvStartPush = (TextView) findViewById(R.id.pusher_btn_start);
        ll_live_start = (LinearLayout) findViewById(R.id.ll_live_start);//未开播页面
        ll_live_prepare = (LinearLayout) findViewById(R.id.ll_live_prepare);//新增页面
        iv_host_goods = (ImageView) findViewById(R.id.iv_host_goods);//选择商品
        rl_host_goodspre = (RelativeLayout) findViewById(R.id.rl_host_goodspre);
        tv_host_goodsdes = (TextView) findViewById(R.id.tv_host_goodsdes);
        tvStartPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long curtime = System.currentTimeMillis();
                // Taps within TIME_INTERVAL of the last accepted tap are dropped; only accepted
                // taps move mLastClickTime.
                if (curtime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = curtime;
                    // When not yet pushing, validate first, then start the countdown one second
                    // later instead of pushing at once.
                    if (!mIsPushing) {
                        if (checkForLive()) {
                            Message msg = Message.obtain();
                            msg.what = COUNTDOWN_TIME_CODE;
                            msg.arg1 = MAX_COUNT;
                            handler.sendMessageDelayed(msg, DELAY_MILLIS);
                        }
                    } else {
                        // Stops without reporting any status to the server, unlike the close
                        // popups.
                        stopRTMPPush();
                    }
                }
            }
        });

        iv_beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing the panel pauses the clear-screen slide and hiding it restarts the
                // slide; the button image follows the state.
                if (mBeautyPanelView.isShown()) {
                    mBeautyPanelView.setVisibility(View.GONE);
                    v.setBackgroundResource(R.mipmap.meiyan);
                    left_cleanscreen.startClear();
                } else {
                    mBeautyPanelView.setVisibility(View.VISIBLE);
                    v.setBackgroundResource(R.mipmap.meiyan_1);
                    left_cleanscreen.stopClear();
                }
            }
        });
        // Takes the same close path when the panel dismisses itself, so the button image and the
        // clear-screen state stay in step.
        mBeautyPanelView.setOnDismissLister(new BeautyPanel.OnDismissLister() {
            @Override
            public void dismiss() {
                if (mBeautyPanelView.isShown()) {
                    mBeautyPanelView.setVisibility(View.GONE);
                    left_cleanscreen.startClear();
                    iv_beauty.setBackgroundResource(R.mipmap.meiyan);
                }
            }
        });


        findViewById(R.id.pusher_btn_show_log).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPusherTroublieshootingFragment.isVisible()) {
                    try {
                        mPusherTroublieshootingFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPusherTroublieshootingFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                }
            }
        });


        findViewById(R.id.iv_host_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the goods selection page in the host app's web view by class name, passing
                // streamid as STREAMID.
                String urls = Url.getInstance().BASEURL + "/uqWeb/html/live_telecast/select_goods.html?STREAMID=" + streamid;
                JumpAppActivity.getInstance(CameraPusherActivity.this).StartJump("com.by.yuquan.app.webview.AutoWebViewActivity1", urls);
            }
        });
        // The classification result returns in onActivityResult under CHOOSE_LIVE_CLASSIFY. The
        // current id is sent along so the picker can mark it.
        live_classify_line.setOnClickListener(v -> {
           Intent intent = new Intent(this, LiveClassifyActivity.class);
           intent.putExtra("selectId", choseClassifyId);
            startActivityForResult(intent, CHOOSE_LIVE_CLASSIFY);
        });
        findViewById(R.id.iv_hosgoods_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the goods list is empty. Otherwise it refreshes the dialog
                // arguments and toggles the dialog.
                if (goodlist.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("goodList", goodlist);
                    hostGoodsFragment.setArguments(bundle);
                    if (hostGoodsFragment.isVisible()) {
                        try {
                            hostGoodsFragment.dismissAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        hostGoodsFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                    }
                }
            }
        });
        findViewById(R.id.tv_fansnum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fans count opens or closes the online users dialog.
                if (onLineUserFragment.isVisible()) {
                    try {
                        onLineUserFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    onLineUserFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                }
            }
        });

        // 设置
        findViewById(R.id.pusher_btn_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings, more and music buttons each toggle their own dialog.
                // dismissAllowingStateLoss avoids the state-loss exception if the activity has
                // already saved its state.
                if (mPushSettingFragment.isVisible()) {
                    try {
                        mPushSettingFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPushSettingFragment.show(getFragmentManager(), "push_setting_fragment");
                }
            }
        });

        // 更多
        findViewById(R.id.pusher_btn_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPushMoreFragment.isVisible()) {
                    try {
                        mPushMoreFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPushMoreFragment.show(getFragmentManager(), "push_more_fragment");
                }
            }
        });

        // 背景音乐
        findViewById(R.id.pusher_btn_bgm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPushBGMFragment.isVisible()) {
                    try {
                        mPushBGMFragment.dismissAllowingStateLoss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mPushBGMFragment.show(getFragmentManager(), "push_bgm_fragment");
                }
            }
        });

        // 切换前后置摄像头
        findViewById(R.id.iv_switch_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while a camera preview is in use.
                if (!mIsUseCamera) {
                    return;
                }
                // The view tag holds the front-camera state. It starts null, so the first tap
                // takes the else branch, marks the back camera and sets mFrontCamera to false,
                // which matches a preview that started on the front camera.
                if (v.getTag() != null && !(boolean) v.getTag()) {
                    v.setTag(true);
                    v.setBackgroundResource(R.mipmap.fanzhuan);
                    mFrontCamera = true;
                } else {
                    v.setTag(false);
                    v.setBackgroundResource(R.mipmap.fanzhuan_1);
                    mFrontCamera = false;
                }
                // switchCamera toggles the camera, so this call must stay in step with
                // mFrontCamera, which startPush replays.
                mLivePusher.switchCamera();
            }
        });
    }

    /**
     * Handles a goods item from the host goods dialog. Status 0 hides the card and broadcasts
     * status "0". Status 1 fills the card, broadcasts status "1" and makes the card open the goods
     * details. Other statuses do nothing. Fields are read with String.valueOf, so absent keys
     * become the text "null".
     */
    public void onBindGoodDataEvent(int status, HashMap good) {
        if (status == 0) {
            jieshuoFlag = false;
            try {
                ll_goods_jieshuo.setVisibility(View.INVISIBLE);
                origin_id = String.valueOf(good.get("origin_id"));
                Index = String.valueOf(good.get("Index"));
                jieshuoStatus = "0";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsId", origin_id);
                    jsonObject.put("status", jieshuoStatus);
                    jsonObject.put("index", Index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The emit sits inside the outer try, so any exception it throws is caught and
                // printed.
                socket.emit("goods", jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (status == 1) {
            jieshuoFlag = true;
            try {
                ll_goods_jieshuo.setVisibility(View.VISIBLE);
                tv_goodname_living.setText(String.valueOf(good.get("title")));
                tv_price_jieshuo.setText("￥ " + good.get("coupon_price"));
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(mContext).dip2px(3)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .override(300, 300);
                options = options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(mContext).dip2px(3)));
                String imgpath = String.valueOf(good.get("thumb"));
                // Skips loading when the thumb key is absent, because String.valueOf turns null
                // into "null".
                if (!TextUtils.isEmpty(imgpath) && !"null".equals(imgpath)) {
                    GlideUrl glideUrl = null;
                    try {
                        glideUrl = new GlideUrl(imgpath, new LazyHeaders.Builder().build());
                    } catch (Exception e) {
                    }
                    Glide.with(mContext)
                            .load(glideUrl)
                            .apply(options)
                            .override(300,300)
                            .placeholder(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                            .fallback(ImageUtils.getDefault_img(mContext, R.mipmap.default_img))
                            .error(ImageUtils.getFailure_img(mContext, R.mipmap.default_img))
                            .into(goodsLogo);
                }
                origin_id = String.valueOf(good.get("origin_id"));
                Index = String.valueOf(good.get("Index"));
                final String type = String.valueOf(good.get("type"));
                jieshuoStatus = "1";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsId", origin_id);
                    jsonObject.put("status", jieshuoStatus);
                    jsonObject.put("index", Index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                socket.emit("goods", jsonObject);
                // type is captured for this goods item, while origin_id is read from the field
                // when the card is clicked.
                ll_goods_jieshuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int goodsType = 0;
                        try {
                            // A type that is not a number becomes 0. No branch in
                            // toGoodsdetailPage matches 0, so the click does nothing.
                            goodsType = Integer.valueOf(type);
                        } catch (Exception e) {

                        }
                        try {
                            toGoodsdetailPage(origin_id, goodsType);
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Pins or unpins the text typed in et_touping, depending on toupingFlag. Any non-empty typed
     * text is then echoed into the barrage in the host's colour.
     */
    public void toupingclick(View view) {
        // Captured before either branch clears the input, so the echo below still has the text.
        String typedText = et_touping.getText().toString();
        if (toupingFlag) {
            toupingtx = et_touping.getText().toString();
            // Empty input shows a toast and leaves toupingFlag unchanged.
            if (toupingtx != null && !TextUtils.isEmpty(toupingtx)) {
                tv_hostad.setText(toupingtx);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("message", toupingtx);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Sends the pinned text as a "message" and shows it in the marquee; toupingtx
                // keeps it for viewers who join later.
                socket.emit("message", jsonObject);

                et_touping.clearFocus();
                ll_hostad.setVisibility(View.VISIBLE);
                tv_touping.setText("取消投屏");
                et_touping.setText("");
                tv_touping.setBackgroundResource(R.drawable.shape_bg_yuan_22_gray);
                toupingFlag = !toupingFlag;
            } else {
                ToastUtils.showCenter(this, "请输入内容");
            }
        } else {
            // Unpin: clearing toupingtx stops joins from sending it again. The marquee is hidden,
            // and whatever is now in the input is sent, usually empty because a pin clears the
            // input.
            toupingtx = "";
            ll_hostad.setVisibility(View.INVISIBLE);
            tv_touping.setText("投屏");
            tv_touping.setBackgroundResource(R.drawable.shape_bg_yuan_22_defalut);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("message", et_touping.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            socket.emit("message", jsonObject);

            et_touping.clearFocus();
            et_touping.setText("");
            toupingFlag = !toupingFlag;
        }
        // Nothing was typed, so there is nothing to echo locally.
        if (StringUtils.isEmpty(typedText)) {
            return;
        }
        // The barrage shows only this one line, coloured by the host's own uid.
        String name_color = getUserNameColorFormUid(UserInfoUtils.getInstance(CameraPusherActivity.this).getUid());
        String nick_name = UserInfoUtils.getInstance(CameraPusherActivity.this).getNickname();
        barrageData.clear();
        if (!StringUtils.isEmpty(nick_name)) {
            barrageData.add("<span style='color:" + name_color + "'>" + TextUtils.htmlEncode(nick_name) + ":</span> " + TextUtils.htmlEncode(typedText));
        } else {
            barrageData.add("<span style='color:" + name_color + "'>佚名:</span> " + TextUtils.htmlEncode(typedText));
        }
        barrageView.setBarrageData(barrageData,name_color);

    }

    /**
     * Acts only while the SDK reports pushing. The message includes the viewer count when one is
     * known. Confirm stops pushing, reports "2", finishes and clears the stored goods count.
     */
    public void hostleave(View view) {
        if (mLivePusher != null && mLivePusher.isPushing()) {
            if (StringUtils.isEmpty(userToal)) {
                new CommomDialog(this, R.style.dialog, "您的粉丝正在赶来的路上，确认要关闭直播吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (mIsPushing) {
                                stopRTMPPush();
                            }
                            pushLiveStatus(streamid, "2");
                            finish();
                            SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");
                        }
                        dialog.dismiss();
                    }

                }).setTitle("提示").show();

            } else {
                new CommomDialog(this, R.style.dialog, "您当前直播间有" + userToal + "位粉丝，确认要关闭直播吗？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            if (mIsPushing) {
                                stopRTMPPush();
                            }
                            pushLiveStatus(streamid, "2");
                            finish();
                            SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");
                        }
                        dialog.dismiss();
                    }

                }).setTitle("提示").show();
            }
        }
    }

    /**
     * The return button stops an active push and leaves with no status report and no summary
     * screen.
     */
    private void initTitleBar() {
        findViewById(R.id.pusher_ll_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsPushing) {
                    stopRTMPPush();
                }
                SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");
                finish();
            }
        });
    }


    /**
     * Opens the photo source sheet; the choice arrives in onClick(int).
     */
    public void changeUserLogo(View view) {
        PermissionUtils.checkPermission(this);
        ActionSheet.showSheet(this, this, null);
    }


    /**
     * 更换直播背景图和标语
     */
    private void setLiveImg(final String stream_id, final String slogan, final String img) {
        // Sends the slogan and the base64 cover; the results are only logged.
        LiveHostService.getInstance(CameraPusherActivity.this).setLiveImg(stream_id, slogan, img, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("setLiveImg", "setLiveImg===" + msg.toString());
            }

            @Override
            public void fail(final HashMap msg) {
                Log.e("msg", "msg===" + msg.toString());
            }
        });
    }

    /**
     * 设置分类
     */
    private void setLiveClassify(final String stream_id, final String classify_id) {
        // Stores the chosen classification on the server; the results are only logged.
        LiveHostService.getInstance(CameraPusherActivity.this).postLiveClassify(stream_id, classify_id, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("postLiveClassify", "postLiveClassify===" + msg.toString());
            }

            @Override
            public void fail(final HashMap msg) {
                Log.e("msg", "msg===" + msg.toString());
            }
        });
    }

    /**
     * Loads the entrance notice and the colour palette, then posts message 7 to show the notice.
     */
    private void getTalkList() {
        LiveHostService.getInstance(CameraPusherActivity.this).getTalkList(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("getTalkList", "getTalkList===" + msg.toString());
                HashMap map = (HashMap) msg.get("data");
                notice_content = String.valueOf(map.get("notice_content"));
                come_in_color = String.valueOf(map.get("come_in_color"));
                color_list = (ArrayList) map.get("color_list");
                // Putting come_in_color at slot 0 makes it the colour of the first uid that
                // getUserNameColorFormUid sees.
                color_list.add(0, come_in_color);
                Message mes = new Message();
                mes.what = 7;
                handler.sendMessage(mes);
            }

            @Override
            public void fail(final HashMap msg) {

            }
        });
    }

    private void getTouPing(String streamid, String text) {
        LiveHostService.getInstance(CameraPusherActivity.this).getTouPing(streamid, text, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("getTouPing", "getTouPing===" + msg.toString());
                // A code of "0" counts as success and is logged.
                String code = (String) msg.get("code");
                if ("0".equals(code)) {
                    Log.e(TAG, "getTouPing===投屏成功");
                }
            }

            @Override
            public void fail(final HashMap msg) {

            }
        });
    }

    /**
     * 显示网络不稳定请重试
     */
    private void showNetBusyTips() {
        // Shows one tip at a time. A second call while the tip is visible adds no extra timer, and
        // the tip hides 5000 ms after it was shown.
        if (mTvNetBusyTips.isShown()) {
            return;
        }
        mTvNetBusyTips.setVisibility(View.VISIBLE);
        mTvNetBusyTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTvNetBusyTips.setVisibility(View.GONE);
            }
        }, 5000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPusherView != null) {
            mPusherView.onResume();
        }
        if (mIsPushing && mIsUseCamera && mLivePusher != null) {
            // Resumes pushing and music only if this activity was pushing; private mode keeps the
            // video paused.
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.resumePusher();
            }
            mLivePusher.resumeBGM();   //  恢复伴音
        }
        // Shows the stored goods count only if it was written after this activity's last onPause,
        // because onPause clears it.
        String shuliang = String.valueOf(SharedPreferencesUtils.get(this, "liveSelectedGoodsNum", ""));
        if (!StringUtils.isEmpty(shuliang)) {
            tv_good_numspre.setText(shuliang);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");
        LiveConstant.CHOOSEPOSITION = -1024;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPusherView != null) {
            mPusherView.onPause();
        }
        // Pauses the push and music while the activity is in the background, unless private mode
        // already paused the video.
        if (mIsPushing && mIsUseCamera && mLivePusher != null) {
            if (!mPushMoreFragment.isPrivateMode()) {
                mLivePusher.pausePusher();
            }
            mLivePusher.pauseBGM(); // 暂停伴音
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the queue first stops a pending countdown tick from starting a push after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        // Stops the preview and push without a status report; the close paths report before they
        // finish.
        stopRTMPPush();
        if (mPusherView != null) {
            mPusherView.onDestroy();
        }
        if (socket != null) {
            // Tells the chat room that the broadcast ended, then disconnects.
            socket.emit("end", "");
            socket.disconnect();
        }
        EventBus.getDefault().unregister(this);
        // Needs the listener and observer created in initListener.
        unInitPhoneListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the display rotation to the push config again after a configuration change.
        setRotationForActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // Code 100 stops at the first denied permission; in either outcome nothing further
                // happens here.
                for (int ret : grantResults) {
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                }
            }
            break;
            case REQUEST_PERMISSION_STORAGE:
                // Both entries must be granted. Only a toast reports the result, so the host has
                // to pick the photo option again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    Toast toast = Toast.makeText(this, "申请成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {
                    Toast toast = Toast.makeText(this, "拒绝权限", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;

        }
    }

    private boolean checkPublishPermission() {
        // Runtime permissions apply only from API 23; earlier versions grant them at install time.
        if (Build.VERSION.SDK_INT < 23) return true;
        List<String> permissions = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                .RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.RECORD_AUDIO);
        }

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission
                .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        // One request covers every missing permission. A return of false means a request was made.
        if (permissions.size() != 0) {
            ActivityCompat.requestPermissions(this, permissions.toArray(new
                    String[0]), 100);
            return false;
        }
        return true;
    }

    /**
     * Passes an empty URL because startLive builds the real one; the return value is always true.
     */
    private boolean startRTMPPush() {
        startPush("", true);
        return true;
    }

    private void startPush(String rtmpUrl, final boolean useCamera) {
        mIsUseCamera = useCamera;
        mPusherView.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putString("EVT_MSG", "检查地址合法性");
        mPusherTroublieshootingFragment.setLogText(null, bundle, 999);
        // The listener and music notifier are attached before starting, so push events and music
        // completion reach this activity.
        mLivePusher.setPushListener(this);
        mLivePusher.setBGMNofify(this);

        // Pause image settings used while the pusher is paused; stopRTMPPush clears the image
        // again.
        Bitmap bitmap = decodeResource(getResources(), R.drawable.pause_publish);
        mLivePushConfig.setPauseImg(bitmap);

        mLivePushConfig.setPauseImg(300, 5);
        mLivePushConfig.setPauseFlag(1);
        // Resolution taken from the previous setPushScene call.
        mLivePushConfig.setVideoResolution(mCurrentVideoResolution);
        mLivePusher.setBeautyFilter(mBeautyStyle, mBeautyLevel, mWhiteningLevel, mRuddyLevel);


        // Follows the display rotation when auto-rotate is allowed; orientation is applied again
        // below.
        if (mPushMoreFragment.isActivityCanRotation(this)) {
            setRotationForActivity();
        }
        Log.i(TAG, "startRTMPPush: mPushMore = " + mPushMoreFragment.toString());

        mLivePusher.setMute(mPushMoreFragment.isMuteAudio());
        int renderRotation = 0;

        // Portrait uses home orientation 1 with no render rotation; landscape uses home
        // orientation 0 with 90 degrees.
        if (mPushMoreFragment.isPortrait()) {
            mLivePushConfig.setHomeOrientation(1);
        } else {
            mLivePushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }
        mLivePusher.setRenderRotation(renderRotation);

        setRotationForActivity();
        mLivePusher.setMirror(mPushMoreFragment.isMirrorEnable());

        mPusherView.showLog(mPushMoreFragment.isDebugInfo());

        if (mPushMoreFragment.isWaterMarkEnable()) {
            mLivePushConfig.setWatermark(mWaterMarkBitmap, 0.02f, 0.05f, 0.2f);
        } else {
            mLivePushConfig.setWatermark(null, 0.f, 0.f, 0.0f);
        }

        mLivePushConfig.setEnableZoom(mPushMoreFragment.isZoomEnable());
        mLivePushConfig.enablePureAudioPush(mPushMoreFragment.isPureAudio());
        mLivePushConfig.enableAudioEarMonitoring(mPushSettingFragment.isEarmonitoringEnable()); // 开启耳机监听
        mLivePushConfig.enableAudioEarMonitoring(mPushSettingFragment.isEarmonitoringEnable());
        mLivePushConfig.enablePureAudioPush(mPushMoreFragment.isPureAudio());
        mLivePushConfig.setWatermark(null, 0, 0, 0);

        // Every config edit above takes effect only through this setConfig.
        mLivePusher.setConfig(mLivePushConfig);

        // Applies the quality setting. This also replaces mLivePushConfig with the pusher's config
        // and may turn on hardware acceleration.
        setPushScene(mPushSettingFragment.getQualityType(), mPushSettingFragment.isEnableAdjustBitrate());
        if (useCamera) {
            mLivePusher.startCameraPreview(mPusherView);
            // Replays a back-camera choice with one more switch after the preview restarts.
            if (!mFrontCamera) mLivePusher.switchCamera();
        } else {
            mLivePusher.startScreenCapture();
        }

        // Starts the chat, the goods list and the push itself, after the preview has started.
        startLive();


        mLivePusher.setReverb(mPushSettingFragment.getReverbIndex()); // 设置混响
        mLivePusher.setVoiceChangerType(mPushSettingFragment.getVoiceChangerIndex());

        // Set after startLive returns, whatever the outcome there.
        mIsPushing = true;
    }

    /**
     * 检查启播前信息
     */
    private Boolean checkForLive() {
        // Checks, in this order, profile, cover, slogan and classification. The first failure
        // shows a toast and stops the start.
        if (StringUtils.isEmpty(LiveConstant.HOSThEADURL)||StringUtils.isEmpty(LiveConstant.NICKNAME)){
            ToastUtils.show(this, "请先设置个人信息");
            return false;
        }
            if (StringUtils.isEmpty(userLogoBase64)) {
                if (TextUtils.isEmpty(last_live_img)) {
                    ToastUtils.show(this, "直播封面不能为空");
                    return false;
                }
            }
            if (StringUtils.isEmpty(et_live_tip.getText().toString().trim())) {
                ToastUtils.show(this, "直播标语不能为空");
                return false;
            } else {
                if (TextUtils.isEmpty(choseClassifyId)) {
                    ToastUtils.show(this, "请先选择直播分类");
                    return false;
                }

                return true;
            }

    }

    /**
     * Loads chat settings, connects the socket, loads the goods, and then pushes; all of these use
     * streamid.
     */
    private void startLive() {
        getTalkList();
        initTalkCompant();
        getHostGoodList(streamid);
        if (!TextUtils.isEmpty(streamid) && streamtimelong != null) {
            // The URL timestamp is the hex of the current seconds plus streamtimelong. For
            // example, 1,000,000 s plus an offset of 600 gives 1,000,600, written as "f4498".
            String currenttime = Long.toHexString(System.currentTimeMillis() / 1000 + streamtimelong);
            pushUrl = LiveConstant.getPushUrl(streamid, currenttime);
        } else {
            ToastUtils.show(this, "直播地址不能为空");
            return;
        }
        // A result of 0 means the push started, and -5 opens the licence dialog. Any other result
        // leaves the screen as it is.
        int result = mLivePusher.startPusher(pushUrl);
        if (result == -5) {
            // The span bounds are the lengths of the message prefix, so only the bracketed guide
            // title is blue and clickable.
            int licenceUrlIndex = ("License 校验失败" + " 详情请点击[").length();
            int licenceUrlStop = ("License 校验失败" + " 详情请点击[License 使用指南").length();

            SpannableStringBuilder sb = new SpannableStringBuilder("License 校验失败" + " 详情请点击[License 使用指南]");

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse("https://cloud.tencent.com/document/product/454/34750");
                    intent.setData(content_url);
                    startActivity(intent);
                }
            };

            sb.setSpan(new ForegroundColorSpan(Color.BLUE), licenceUrlIndex, licenceUrlStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(clickableSpan, licenceUrlIndex, licenceUrlStop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView textView = new TextView(this);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(sb);
            textView.setPadding(20, 0, 20, 0);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("推流失败").setView(textView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    stopRTMPPush();
                }
            });

            builder.show();

        } else if (result == 0) {
            // Only this path marks the session live and reports status "1" to the server.
            isLivingFlag = true;
            pushLiveStatus(streamid, "1");
        }
    }

    /**
     * Tears down in this order: clear the log, stop music, stop the preview or capture, detach the
     * listener, stop the pusher, hide the view, drop the pause image, and leave private mode.
     * Reporting the end to the server is left to the callers.
     */
    final void stopRTMPPush() {
        mPusherTroublieshootingFragment.clear();
        mLivePusher.stopBGM();
        if (mIsUseCamera) {
            mLivePusher.stopCameraPreview(true);
        } else {
            mLivePusher.stopScreenCapture();
        }
        mLivePusher.setPushListener(null);
        mLivePusher.stopPusher();

        mPusherView.setVisibility(View.GONE);
        mLivePushConfig.setPauseImg(null);

        if (mPushMoreFragment != null) {
            mPushMoreFragment.closePrivateModel();
        }
        mIsPushing = false;
    }

    /** For CloseConfirmChildView, which ends the broadcast from the close popup. */
    final boolean isPushing() {
        return mIsPushing;
    }

    /**
     * Gives other classes in this package the current session id.
     */
    final String getStreamid() {
        return streamid;
    }

    /**
     * Maps display rotation to home orientation: 0° gives 1, 90° gives 0, 180° gives 3, 270° gives
     * 2, and anything else gives 1. Render rotation is reset to 0.
     */
    private void setRotationForActivity() {
        int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
        int orientation;
        switch (rotation) {
            case Surface.ROTATION_0:
                orientation = 1;
                break;
            case Surface.ROTATION_90:
                orientation = 0;
                break;
            case Surface.ROTATION_180:
                orientation = 3;
                break;
            case Surface.ROTATION_270:
                orientation = 2;
                break;
            default:
                orientation = 1;
                break;
        }
        mLivePusher.setRenderRotation(0);
        mLivePushConfig.setHomeOrientation(orientation);

        // While pushing, the new config is applied and the camera preview is restarted, unless
        // private mode is on or the screen is being captured.
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            if (!mPushMoreFragment.isPrivateMode() && mIsUseCamera) {
                mLivePusher.stopCameraPreview(true);
                mLivePusher.startCameraPreview(mPusherView);
            }
        }
    }

    @Override
    public void onPushEvent(int event, Bundle bundle) {
        // Every push event is logged and shown in the troubleshooting panel; the specific codes
        // below add behaviour.
        Log.d(TAG, "receive event: " + event + ", " + bundle.getString("EVT_MSG"));

        mPusherTroublieshootingFragment.setLogText(null, bundle, event);

        // Event 1002 in private mode pauses the push again.
        if (event == 1002 && mPushMoreFragment.isPrivateMode()) {
            mLivePusher.pausePusher();
        }
        // Negative events also show their message as a toast.
        if (event < 0) {
            Toast.makeText(getApplicationContext(), bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
        }
        // These four codes stop the push locally, without a server status report.
        if (event == -1301 || event == -1307 || event == -1313 || event == -1302) {
            //主动结束推流
            stopRTMPPush();
        } else if (event == 1103) {
            Toast.makeText(getApplicationContext(), bundle.getString("EVT_MSG"), Toast.LENGTH_SHORT).show();
            // Event 1103 turns hardware acceleration off and applies the config again.
            mLivePushConfig.setHardwareAcceleration(0);
            mLivePusher.setConfig(mLivePushConfig);
        } else if (event == 1005) {
            Log.d(TAG, "change resolution to " + bundle.getInt("EVT_PARAM2") + ", bitrate to" + bundle.getInt("EVT_PARAM1"));
        } else if (event == 1006) {
            Log.d(TAG, "change bitrate to" + bundle.getInt("EVT_PARAM1"));
        } else if (event == 1101) {
            showNetBusyTips();
        } else if (event == 1003) {
            mLivePusher.turnOnFlashLight(mPushMoreFragment.isFlashEnable());
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

        // Logs the current stats and passes the bundle to the troubleshooting panel.
        getStatus(bundle);
        Log.d(TAG, "Current status, CPU:" + bundle.getString("CPU_USAGE") + ", RES:" + bundle.getInt("VIDEO_WIDTH") + "*" + bundle.getInt("VIDEO_HEIGHT") + ", SPD:" + bundle.getInt("NET_SPEED") + "Kbps" + ", FPS:" + bundle.getInt("VIDEO_FPS") + ", ARA:" + bundle.getInt("AUDIO_BITRATE") + "Kbps" + ", VRA:" + bundle.getInt("VIDEO_BITRATE") + "Kbps");

        mPusherTroublieshootingFragment.setLogText(bundle, null, 0);
    }

    private String getStatus(Bundle status) {
        // Formats twelve values from the status bundle into four rows of 3, 4, 3 and 2 left-padded
        // columns, 14, 12 or 8 characters wide.
        return String.format("%-14s %-14s %-12s\n%-8s %-8s %-8s %-8s\n%-14s %-14s %-12s\n%-14s %-14s",
                        "CPU:" + status.getString("CPU_USAGE"),
                        "RES:" + status.getInt("VIDEO_WIDTH") + "*" + status.getInt("VIDEO_HEIGHT"),
                        "SPD:" + status.getInt("NET_SPEED") + "Kbps",
                        "JIT:" + status.getInt("NET_JITTER"),
                        "FPS:" + status.getInt("VIDEO_FPS"),
                        "GOP:" + status.getInt("VIDEO_GOP") + "s",
                        "ARA:" + status.getInt("AUDIO_BITRATE") + "Kbps",
                        "QUE:" + status.getInt("AUDIO_CACHE") + "|" + status.getInt("VIDEO_CACHE"),
                        "DRP:" + status.getInt("AUDIO_DROP") + "|" + status.getInt("VIDEO_DROP"),
                        "VRA:" + status.getInt("VIDEO_BITRATE") + "Kbps",
                        "SVR:" + status.getString("SERVER_IP"),
                        "AUDIO:" + status.getString("AUDIO_PLAY_INFO"));
    }

    @Override
    public void onPrivateModeChange(boolean start) {
        // Has effect only during a push. Private mode pauses the video, and the mode is passed to
        // setMotionTmplEnable.
        if (mLivePusher.isPushing()) {
            mBeautyPanelView.setMotionTmplEnable(start);
            if (start) {
                mLivePusher.pausePusher();
            } else {
                mLivePusher.resumePusher();
            }
        }
    }

    @Override
    public void onMuteAudioChange(boolean enable) {
        mLivePusher.setMute(enable);
    }

    @Override
    public void onOrientationChange(boolean portrait) {
        // Uses the same portrait and landscape mapping as startPush. Outside a push nothing is
        // applied here; startPush reads the setting from the more fragment again.
        int renderRotation = 0;
        if (portrait) {
            mLivePushConfig.setHomeOrientation(1);
        } else {
            mLivePushConfig.setHomeOrientation(0);
            renderRotation = 90;
        }
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
            mLivePusher.setRenderRotation(renderRotation);
        }
    }

    @Override
    public void onMirrorChange(boolean mirror) {
        mLivePusher.setMirror(mirror);
    }

    @Override
    public void onFlashLightChange(boolean enable) {
        mLivePusher.turnOnFlashLight(enable);
    }

    @Override
    public void onDebugInfoChange(boolean show) {
        mPusherView.showLog(show);
    }

    @Override
    public void onWaterMarkChange(boolean enable) {
        mLivePushConfig.setWatermark(null, 0.f, 0.f, 0.0f);
        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    @Override
    public void onHwAccChange(boolean enable) {
        // Stored in the config, and applied at once only during a push.
        if (enable)
            mLivePushConfig.setHardwareAcceleration(1);
        else
            mLivePushConfig.setHardwareAcceleration(0);

        if (mLivePusher.isPushing()) {
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    @Override
    public void onFocusChange(boolean enable) {
        // Focus needs a new push: a change during a push stops it, and the host has to start
        // again.
        mLivePushConfig.setTouchFocus(enable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭对焦需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
        }
    }

    @Override
    public void onZoomChange(boolean enable) {
        // Zoom follows the same rule as focus: a change during a push stops it.
        mLivePushConfig.setEnableZoom(enable);
        if (mLivePusher.isPushing()) {
            Toast.makeText(this, "当前正在推流，启动或关闭缩放需要重新推流", Toast.LENGTH_SHORT).show();
            stopRTMPPush();
        }
    }

    @Override
    public void onClickSnapshot() {
        if (mLivePusher != null) {
            mLivePusher.snapshot(new TXLivePusher.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bitmap) {
                    // The callback checks pushing again, because the snapshot can arrive after the
                    // push has stopped.
                    if (mLivePusher.isPushing()) {
                        if (bitmap != null) {
                            saveAndSharePic(bitmap);
                        } else {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CameraPusherActivity.this, "截图失败，请先发起推流", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    @Override
    public void onSendMessage(String msg) {
        if (mLivePusher != null) {
            // Sends the text as bytes in the platform default charset through the pusher.
            mLivePusher.sendMessageEx(msg.getBytes());
        }
    }

    @Override
    public void onAdjustBitrateChange(boolean enable) {
        // Ignores enable and reads the current setting from the settings fragment.
        setPushScene(mPushSettingFragment.getQualityType(), mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onQualityChange(final int qualityType) {
        setPushScene(qualityType, mPushSettingFragment.isEnableAdjustBitrate());
    }

    @Override
    public void onReverbChange(int reverbType) {
        if (mLivePusher != null) {
            mLivePusher.setReverb(reverbType);
        }
    }

    @Override
    public void onVoiceChange(int voiceType) {
        if (mLivePusher != null) {
            mLivePusher.setVoiceChangerType(voiceType);
        }
    }

    @Override
    public void onEarmonitoringChange(boolean enable) {
        if (mLivePusher != null) {
            // Edits the pusher's own config and applies it again; after setPushScene, that object
            // is also mLivePushConfig.
            mLivePusher.getConfig().enableAudioEarMonitoring(enable);
            mLivePusher.setConfig(mLivePusher.getConfig());
        }
    }

    @Override
    public void onFpsChanged(int value) {
        if (mLivePusher != null) {
            mLivePusher.getConfig().setVideoFPS(value);
            mLivePusher.setConfig(mLivePusher.getConfig());
        }
    }

    /**
     * 设置推流清晰度
     *
     * @param type
     * @param enableAdjustBitrate
     */
    public void setPushScene(final int type, final boolean enableAdjustBitrate) {

        // Quality types 1 to 7 pass the same number to setVideoQuality and set these resolution
        // indexes: 1→0, 2→1, 3→2, 4→1, 5→6, 6→0, 7→30. Other types change neither.
        Log.i(TAG, "setPushScene: type = " + type + " enableAdjustBitrate = " + enableAdjustBitrate);
        switch (type) {
            case 1:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(1, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 0;
                }
                break;
            case 2:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(2, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 3:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(3, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 2;
                }
                break;
            case 4:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(4, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 1;
                }
                break;
            case 5:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(5, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 6;
                }
                break;
            case 6:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(6, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 0;
                }
                break;
            case 7:
                if (null != mLivePusher) {
                    mLivePusher.setVideoQuality(7, enableAdjustBitrate, false);
                    mCurrentVideoResolution = 30;
                }
                break;
            default:
                break;
        }
        // From here on, mLivePushConfig is the pusher's own config. This method only ever turns
        // hardware acceleration on, never off.
        mLivePushConfig = mLivePusher.getConfig();
        if (mPushSettingFragment.isHWAcc()) {
            mLivePushConfig.setHardwareAcceleration(1);
            mLivePusher.setConfig(mLivePushConfig);
        }
    }

    @Override
    public void onStartPlayBGM(final String url, final int loopTimes, final boolean isOnline) {
        // Stored so that onBGMComplete can replay the track.
        mBGMURL = url;
        mBGMLoopTimes = loopTimes;
        mBGMIsOnline = isOnline;
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
            // Online URLs are played through AsyncTask's serial executor rather than on the
            // caller's thread.
            if (isOnline) {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        mLivePusher.playBGM(url);
                    }
                });
            } else {
                mLivePusher.playBGM(url);
            }
        }
    }

    @Override
    public void onResumeBGM() {
        if (mLivePusher != null) {
            mLivePusher.resumeBGM();
        }
    }

    @Override
    public void onPauseBGM() {
        if (mLivePusher != null) {
            mLivePusher.pauseBGM();
        }
    }

    @Override
    public void onStopBGM() {
        // Resets the stored track so no later replay reuses it.
        mBGMURL = null;
        mBGMLoopTimes = 0;
        mBGMIsOnline = false;
        if (mLivePusher != null) {
            mLivePusher.stopBGM();
        }
    }

    @Override
    public void onBGMVolumeChange(float volume) {
        if (mLivePusher != null) {
            mLivePusher.setBGMVolume(volume);
        }
    }

    @Override
    public void onMICVolumeChange(float volume) {
        if (mLivePusher != null) {
            mLivePusher.setMicVolume(volume);
        }
    }

    @Override
    public void onBGMPitchChange(float pitch) {
        if (mLivePusher != null) {
            mLivePusher.setBGMPitch(pitch);
        }
    }

    @Override
    public void onBGMStart() {

    }

    @Override
    public void onBGMProgress(long progress, long duration) {

    }

    @Override
    public void onBGMComplete(int errCode) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each completion stops the track and counts one loop down; the track plays again
                // while the count is not 0.
                mLivePusher.stopBGM();
                mBGMLoopTimes--;
                if (mBGMLoopTimes != 0) {  // run BGM like cycle
                    if (mBGMIsOnline) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                mLivePusher.playBGM(mBGMURL);
                            }
                        });
                    } else {
                        mLivePusher.playBGM(mBGMURL);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // Pauses and resumes the push as the call state changes. The pusher is held weakly, so the
        // system service's reference to the listener does not keep the pusher alive.
        mPhoneListener = new TXPhoneStateListener(mLivePusher);
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        // The observer's callbacks run on the main looper, where setRotationForActivity can safely
        // touch the pusher.
        mActivityRotationObserver = new ActivityRotationObserver(new Handler(Looper.getMainLooper()));
        mActivityRotationObserver.startObserver();
    }

    private void unInitPhoneListener() {
        // Mirrors initListener: LISTEN_NONE ends call updates, and the rotation observer is
        // unregistered.
        TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
        mActivityRotationObserver.stopObserver();
    }

    private Bitmap decodeResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        resources.openRawResource(id, value);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The target density equals the resource's density, so the bitmap keeps its pixel size
        // instead of being scaled for the screen.
        opts.inTargetDensity = value.density;
        return BitmapFactory.decodeResource(resources, id, opts);
    }

    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix) {
        try {
            // Null or empty content returns null, and an encoding failure also returns null.
            if (content != null && !"".equals(content)) {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                int[] pixels = new int[widthPix * heightPix];
                for (int y = 0; y < heightPix; y++) {
                    for (int x = 0; x < widthPix; x++) {
                        if (bitMatrix.get(x, y)) {
                            // Row-major index: with width 200, x 3 and y 2 map to pixel 403. Set
                            // modules become opaque black and all other pixels opaque white.
                            pixels[y * widthPix + x] = 0xff000000;
                        } else {
                            pixels[y * widthPix + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
                return bitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void saveAndSharePic(final Bitmap bmp) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a background executor. Each snapshot gets a random file name in the
                // app's external files directory.
                String fileName = UUID.randomUUID().toString();
                FileOutputStream out = null;
                File sdcardDir = getExternalFilesDir(null);
                if (sdcardDir == null) {
                    Log.e(TAG, "sdcardDir is null");
                    return;
                }
                String path = sdcardDir + File.separator + fileName + ".png";
                final File file = new File(path);
                try {
                    file.getParentFile().mkdirs();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value is ignored.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Only a non-empty file is shared; the toast and the chooser run on the UI thread.
                if (file.exists() && file.length() > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            // The authority must match the FileProvider declared as the package
                            // name plus ".fileProvider".
                            Uri uri = FileUtils.getUri(CameraPusherActivity.this, getPackageName() + ".fileProvider", file);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("image/*");
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(Intent.createChooser(intent, "图片分享"));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(CameraPusherActivity.this, "截图失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    final void pushLiveStatus(String stream_id, String status) {
        // Status "1" is sent after a successful start and "2" on the close paths; replies are only
        // logged.
        LiveHostService.getInstance(CameraPusherActivity.this).pushLiveStatus(stream_id, status, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("msg", "msg===" + msg.toString());
            }

            @Override
            public void fail(final HashMap msg) {
                Log.e("msg", "map===" + msg.toString());
            }
        });
    }

    @Override
    public void onClick(int whichButton) {
        // 100 is the album choice and 200 the camera. Both need storage and camera permission;
        // otherwise a request is made and the host must choose again.
        switch (whichButton) {
            case 100:
                // 从相册选择
                try {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        choosePic();
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    }
                } catch (Exception e) {
                }
                break;
            case 200:
                // 拍照
                try {
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        takePic();
                    } else {
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_STORAGE);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    public void choosePic() {
        // The result arrives under REQUEST_SELECT_CODE.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_SELECT_CODE);
    }

    public void takePic() {
        try {
            // Without mounted external storage the photo cannot be saved, so only a toast is
            // shown.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name is fixed, so each capture overwrites the previous temp.jpg.
                mFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "temp.jpg");
                mImageUri = Uri.fromFile(mFile);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", mFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE_CODE);
            } else {
                Toast toast = Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermission(Activity activity, Context context) {
        // Requests storage and camera permission under REQUEST_PERMISSION_STORAGE if either one is
        // missing.
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        try {
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSION_STORAGE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("===", "---" + requestCode + "----" + resultCode);
        // Any cancelled result is ignored, including one from the classification picker.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_CODE:
                try {
                    // Camera result: decode a reduced copy, rotate it by the EXIF angle of
                    // temp.jpg, shrink and crop it to a 200 px square, then encode it for upload.
                    Bitmap photo = getBitmapFormUri(mImageUri);
                    ImageThumbnail thumbnail = new ImageThumbnail();
                    Bitmap rotated = thumbnail.rotaingImageView(thumbnail.readPictureDegree(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/temp.jpg"), photo);
                    // Both sides are divided by the scale from reckonThumbnail before the centre
                    // square is cropped.
                    int scale = thumbnail.reckonThumbnail(rotated.getWidth(), rotated.getHeight(), 200, 200);
                    Bitmap square = thumbnail.centerSquareScaleBitmap(thumbnail.PicZoom(rotated, rotated.getWidth() / scale, rotated.getHeight() / scale), 200);
                    userLogoBase64 = "data:image/png;base64," + fileToBase64(thumbnail.getFile(square));
                    livetips = et_live_tip.getText().toString().trim();
                    // The new cover stays in userLogoBase64 even when the slogan is empty; only
                    // the upload and the preview are skipped.
                    if (StringUtils.isEmpty(livetips)) {
                        ToastUtils.show(this, "直播标语不能为空");
                        return;
                    }
                    setLiveImg(streamid, livetips, userLogoBase64);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(3))).override(200, 200);
                    Glide.with(this).load(square).apply(options).into(iv_modify_livebg);
                } catch (Exception e) {
                    ToastUtils.show(this, "图片读取失败");
                }
                break;
            case REQUEST_SELECT_CODE:
                try {
                    // Gallery result: the DATA column gives a file path for reading the EXIF
                    // angle, while the pixels are read through the content URI.
                    Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    String imgPath;
                    try {
                        cursor.moveToFirst();
                        imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                    } finally {
                        cursor.close();
                    }
                    Bitmap photo = getBitmapFormUri(uri);
                    ImageThumbnail thumbnail = new ImageThumbnail();
                    Bitmap rotated = thumbnail.rotaingImageView(thumbnail.readPictureDegree(imgPath), photo);
                    int scale = thumbnail.reckonThumbnail(rotated.getWidth(), rotated.getHeight(), 200, 200);
                    Bitmap square = thumbnail.centerSquareScaleBitmap(thumbnail.PicZoom(rotated, rotated.getWidth() / scale, rotated.getHeight() / scale), 200);
                    userLogoBase64 = "data:image/png;base64," + fileToBase64(thumbnail.getFile(square));
                    livetips = et_live_tip.getText().toString().trim();
                    if (StringUtils.isEmpty(livetips)) {
                        ToastUtils.show(this, "直播标语不能为空");
                        return;
                    }
                    setLiveImg(streamid, livetips, userLogoBase64);
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(3))).override(200, 200);
                    Glide.with(this).load(square).apply(options).into(iv_modify_livebg);
                } catch (Exception e) {
                    ToastUtils.show(this, "图片读取失败");
                }
                break;
            case CHOOSE_LIVE_CLASSIFY:
                if (data != null) {
                    // Stores the picked classification and sends it to the server when the id is
                    // not empty.
                    String choseClassify = data.getStringExtra("choseClassify");
                    choseClassifyId = data.getStringExtra("choseClassifyId");
                    classify_name.setText(choseClassify);
                    if (!TextUtils.isEmpty(choseClassifyId)) {
                        setLiveClassify(streamid, choseClassifyId);
                    }
                }
                break;
        }
    }

    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer with available() and reads once; the encoded length is whatever
            // that single read returned.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            // Base64.DEFAULT inserts line breaks into the output.
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    public Bitmap getBitmapFormUri(Uri uri) throws FileNotFoundException, IOException {
        // Decodes in two passes: first only the bounds, then a subsampled RGB_565 image. The
        // stream is reopened because the first pass consumed it.
        InputStream input = getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Bounds of -1 mean the data could not be decoded.
        if (originalWidth == -1 || originalHeight == -1) {
            return null;
        }
        // 目标尺寸 480x800，按长边计算缩放比
        float hh = 800f;
        float ww = 480f;
        int be = 1;
        // The sample size is the integer ratio of the long side to 480 for landscape or 800 for
        // portrait. A 4000×3000 image gives 8 and decodes at about 500×375. A 3000×4000 image
        // gives 5, which the decoder rounds down to 4, about 750×1000. A square image keeps 1.
        if (originalWidth > originalHeight && originalWidth > ww) {
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {
            be = (int) (originalHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        input = getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // The decoded bitmap is compressed again before it is returned.
        return compressImage(bitmap);
    }

    public Bitmap compressImage(Bitmap image) {
        // Re-encodes as JPEG until the data is at most 100 KB, counted in whole kilobytes, or
        // quality reaches 0. Quality goes 100, 90, 80 and so on, and the first retry repeats 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // 压缩到 100KB 以内
        while (baos.toByteArray().length / 1024 > 100) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
            // Stops after the pass at quality 10, whatever the size.
            if (quality <= 0) {
                break;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private void getHostGoodList(String stream_id) {
        LiveHostService.getInstance(CameraPusherActivity.this).getHostGoodList(stream_id, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("getHostGoodList", "getHostGoodList===" + msg.toString());
                // Posts message 2 with the reply's data only when that data is present.
                HashMap data = (HashMap) msg.get("data");
                if (data != null) {
                    Message mes = new Message();
                    mes.what = 2;
                    mes.obj = data;
                    handler.sendMessage(mes);
                }
            }

            @Override
            public void fail(final HashMap msg) {

            }
        });
    }

    private void toGoodsdetailPage(String goodsId, int type) {
        // Types 11 and 12 load details by id and open one detail activity by class name. Types 21,
        // 31 and 41 each use their own service call and screen, and any other type does nothing.
        if (type == 11 || type == 12) {
            LiveGoodService.getInstance(mContext).getGoodsInfoFromId(goodsId, new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    ((ByLiveBaseActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap good = (HashMap) msg.get("data");
                                if (good != null) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, Class.forName("com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity"));
                                    intent.putExtra("good", good);
                                    mContext.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        } else if (type == 21) {
            LiveGoodService.getInstance(mContext).getmaterial_detail(String.valueOf(type), goodsId, new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    if (msg.get("data") != null) {
                        try {
                            // Only the first item is used, and its origin_id must not be empty; a
                            // missing key becomes "null" and still passes.
                            if (TextUtils.isEmpty(String.valueOf(((HashMap) ((ArrayList) msg.get("data")).get(0)).get("origin_id")))) {
                                return;
                            }
                            ((ByLiveBaseActivity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        HashMap good = (HashMap) ((ArrayList) msg.get("data")).get(0);
                                        if (good != null) {
                                            Intent intent = new Intent();
                                            intent.setClass(mContext, Class.forName("com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity"));
                                            intent.putExtra("good", good);
                                            mContext.startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        } else if (type == 31) {
            LiveGoodService.getInstance(mContext).getGoods_pdd_DetailFromId(goodsId, new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {
                    ((ByLiveBaseActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HashMap good = (HashMap) msg.get("data");
                                if (good != null) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, Class.forName("com.by.yuquan.app.shopinfo.ShopPddInfoactivity"));
                                    intent.putExtra("good", good);
                                    mContext.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        } else if (type == 41) {
            // Type 41 stores the goods as JSON in shared preferences under
            // "weipinhui_goods_detail" and opens the web view with a fixed URL from Url.
            LiveGoodService.getInstance(mContext).getWeipinhui_detail(goodsId, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                    try {
                        HashMap good = (HashMap) msg.get("data");
                        if (good != null) {
                            Intent intent = new Intent(mContext, Class.forName("com.by.yuquan.app.webview.AutoWebViewActivity1"));
                            intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
                            SharedPreferencesUtils.put(mContext, "weipinhui_goods_detail", new Gson().toJson(good));
                            mContext.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void fail(HashMap msg) {

                }
            });
        }
    }

    private void initToolBar() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }


    private void initMainView() {
        try {
            // The handler must exist before any network reply or socket event posts to it.
            initHandler();
        } catch (Exception e) {
        }
        barrageView = (BarrageView) findViewById(R.id.bv_barrage_view);
        tv_comein = (TextView) findViewById(R.id.tv_comein);
        ll_comein = (LinearLayout) findViewById(R.id.ll_comein);
        rl_push_root = (RelativeLayout) findViewById(R.id.rl_push_root);
        left_cleanscreen = (ClearScreenLayout) findViewById(R.id.left_cleanscreen);
        tv_host_roomid = (TextView) findViewById(R.id.tv_host_roomid);
        tv_hostroom_name = (TextView) findViewById(R.id.tv_hostroom_name);
        ll_live_playing = (LinearLayout) findViewById(R.id.ll_live_playing);
        ll_goods_jieshuo = (LinearLayout) findViewById(R.id.ll_goods_jieshuo);
        ll_close_jsgood = (LinearLayout) findViewById(R.id.ll_close_jsgood);
        tv_good_numspre = (TextView) findViewById(R.id.tv_good_numspre);
        mLlQrCode = (LinearLayout) findViewById(R.id.pusher_ll_code_viewer);
        ll_live_talk = (LinearLayout) findViewById(R.id.ll_live_talk);
        ll_hostad = (LinearLayout) findViewById(R.id.ll_hostad);
        send_comment = (LinearLayout) findViewById(R.id.send_comment);
        room_des_layout = (LinearLayout) findViewById(R.id.room_des_layout);

        // Rounded head-image options (60 dp), applied to both host avatars.
        options1 = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(60)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                //设置是否跳过内存缓存，默认fasle
                .skipMemoryCache(false);
        options1 = options1.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(this).dip2px(60)));
        //推流视频区域
        mPusherView = (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view);
        mBeautyPanelView = (BeautyPanel) findViewById(R.id.pusher_beauty_pannel);
        mTvNetBusyTips = (TextView) findViewById(R.id.pusher_tv_net_error_warning);
        goodsLogo = (ImageView) findViewById(R.id.goodsLogo);
        mIvAccRTMP = (ImageView) findViewById(R.id.pusher_iv_rtmp_acc_url);
        iv_modify_livebg = (ImageView) findViewById(R.id.iv_modify_livebg);
        user_logo = (ImageView) findViewById(R.id.user_logo);
        iv_beauty = (ImageView) findViewById(R.id.iv_beauty);
        pusher_ll_return = (LinearLayout) findViewById(R.id.pusher_ll_return);
        tv_timer_live = (TextView) findViewById(R.id.tv_timer_live);
        tv_host_nickname = (TextView) findViewById(R.id.tv_host_nickname);
        tv_host_city = (TextView) findViewById(R.id.tv_host_city);
        tv_host_slogan = (TextView) findViewById(R.id.tv_host_slogan);
        tv_hostqinmi_num = (TextView) findViewById(R.id.tv_hostqinmi_num);
        tv_fansnum = (TextView) findViewById(R.id.tv_fansnum);
        tv_touping = (TextView) findViewById(R.id.tv_touping);
        tv_hostad = (MarqueeText) findViewById(R.id.tv_hostad);
        tv_goodname_living = (TextView) findViewById(R.id.tv_goodname_living);
        tv_price_jieshuo = (TextView) findViewById(R.id.tv_price_jieshuo);
        tv_good_nums = (TextView) findViewById(R.id.tv_good_nums);
        tv_good_numspre = (TextView) findViewById(R.id.tv_good_numspre);
        et_touping = (EditText) findViewById(R.id.et_touping);
        et_live_tip = (EditText) findViewById(R.id.et_live_tip);


        //监听发送键
        et_touping.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action pins or unpins like the button and hides the keyboard.
                // Returning false keeps the default action handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    toupingclick(et_touping);
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return false;
            }
        });

        options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(50)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                //设置是否跳过内存缓存，默认fasle
                .skipMemoryCache(false);
        options = options.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(this).dip2px(50)));
        mLlQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_close_jsgood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_goods_jieshuo.setVisibility(View.INVISIBLE);
            }
        });
        // The beauty panel drives the pusher through this proxy.
        mBeautyPanelView.setProxy(new PusherBeautyKit(mLivePusher));

        if (!TextUtils.isEmpty(LiveConstant.HOSThEADURL)) {
            Glide.with(this)
                    .load(LiveConstant.HOSThEADURL)
                    .apply(options1)
                    .error(R.mipmap.host_header_def)
                    .fallback(R.mipmap.host_header_def)
                    .into(user_logo);
        }
        if (!TextUtils.isEmpty(LiveConstant.NICKNAME)) {
            tv_host_nickname.setText(LiveConstant.NICKNAME);
        }
        if (!TextUtils.isEmpty(LiveConstant.HOSTCITY)) {
            tv_host_city.setText(LiveConstant.HOSTCITY);
        }
        if (!TextUtils.isEmpty(LiveConstant.INTIMATEVALUE)) {
            tv_hostqinmi_num.setText(LiveConstant.INTIMATEVALUE);
        }
        if (!TextUtils.isEmpty(LiveConstant.ROOMID)) {
            tv_host_roomid.setText("ID:" + LiveConstant.ROOMID);
        }
        if (!TextUtils.isEmpty(LiveConstant.BIZ_LIVE_NAME)) {
            tv_hostroom_name.setText(LiveConstant.BIZ_LIVE_NAME);
        }
        // These views hide when the host slides left; the listener below adds views that depend on
        // the state.
        left_cleanscreen.addClearViews(mLlQrCode, ll_live_playing, ll_live_talk, barrageView);
        left_cleanscreen.setSlideDirection(ClearScreenLayout.SlideDirection.LEFT);
        left_cleanscreen.setOnSlideListener(new ClearScreenLayout.OnSlideClearListener() {
            @Override
            public void onCleared() {
                // When live, hide the goods card and the registered views. Before going live, hide
                // the preparation form and the start button.
                if (isLivingFlag) {
                    ll_goods_jieshuo.setVisibility(View.INVISIBLE);
                    left_cleanscreen.removeAllClearViews();
                } else {
                    ll_live_prepare.setVisibility(View.GONE);
                    tvStartPush.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRestored() {
                // Brings the goods card back only if a goods explanation is active.
                if (isLivingFlag) {
                    if (jieshuoFlag) {
                        ll_goods_jieshuo.setVisibility(View.VISIBLE);
                    }
                    left_cleanscreen.RestoreAllClearViews();
                } else {
                    ll_live_prepare.setVisibility(View.VISIBLE);
                    tvStartPush.setVisibility(View.VISIBLE);
                }
            }
        });
        room_des_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the room description focuses the slogan field and opens the keyboard.
                et_live_tip.setFocusable(true);
                et_live_tip.setFocusableInTouchMode(true);
                et_live_tip.requestFocus();
                openKeyboard(et_live_tip);
            }
        });
        //键盘变化监听
        left_cleanscreen.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ll_live_talk == null) {
                    return;
                }
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Height of the window that lies below the visible frame.
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
                int screenHeight = ScreenTools.instance(CameraPusherActivity.this).getScreenHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                // More than a quarter of the screen hidden counts as an open keyboard. Example on
                // a 2000 px screen: 100 px hidden while closed sets the offset to 100, and with
                // 900 px hidden the chat bar margin becomes 900 + 10 dp − 100.
                if (rootInvisibleHeight > (screenHeight / 4)) {
                    layoutParams.bottomMargin = rootInvisibleHeight + ScreenTools.instance(CameraPusherActivity.this).dip2px(10) - hidesoftKeyoffset;
                    // Layout params are set only when the margin changes, because each change
                    // triggers another layout and this listener runs again.
                    if (((RelativeLayout.LayoutParams) ll_live_talk.getLayoutParams()).bottomMargin != layoutParams.bottomMargin) {
                        ll_live_talk.setLayoutParams(layoutParams);
                    }
                } else {
                    hidesoftKeyoffset = rootInvisibleHeight;
                    layoutParams.bottomMargin = ScreenTools.instance(CameraPusherActivity.this).dip2px(10);
                    if (((RelativeLayout.LayoutParams) ll_live_talk.getLayoutParams()).bottomMargin != layoutParams.bottomMargin) {
                        ll_live_talk.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        // Builds the adapter that the online popup uses.
        initOnLineLikeAdapter();
        top_rela = (RelativeLayout) findViewById(R.id.top_rela);
        LinearLayout top_close = (LinearLayout) findViewById(R.id.anchor_top_close);
        anchor_top_jifen = (TextView) findViewById(R.id.anchor_top_jifen);
        RoundImageView top_user_logo = (RoundImageView) findViewById(R.id.anchor_top_user_icon);
        online_people_num = (TextView) findViewById(R.id.online_people_num);
        live_like_num = (TextView) findViewById(R.id.live_like_num);
        top_second = (LinearLayout) findViewById(R.id.top_second);
        top_third = (LinearLayout) findViewById(R.id.top_third);
        live_classify_line = (LinearLayout) findViewById(R.id.live_classify_line);
        classify_name = (TextView) findViewById(R.id.classify_name);

        if (!TextUtils.isEmpty(LiveConstant.HOSThEADURL)) {
            Glide.with(this)
                    .load(LiveConstant.HOSThEADURL)
                    .apply(options1)
                    .error(R.mipmap.host_header_def)
                    .fallback(R.mipmap.host_header_def)
                    .into(top_user_logo);
        }
        top_close.setOnClickListener( view1-> {
            // Same confirmation and end steps as the back key during a push, but shown whatever
            // the push state.
            anchorClosePop = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_live_anchor_close)
                    .setBackGroundLevel(0.6f)
                    .setOutsideTouchable(true)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            view.findViewById(R.id.cacle).setOnClickListener(v -> {
                                anchorClosePop.dismiss();
                            });
                            view.findViewById(R.id.sure).setOnClickListener(v -> {
                                anchorClosePop.dismiss();
                                if (mIsPushing) {
                                    stopRTMPPush();
                                }
                                Message mes = new Message();
                                mes.what = 1002;
                                EventBus.getDefault().post(mes);
                                pushLiveStatus(streamid, "2");
                                finish();
                                SharedPreferencesUtils.put(CameraPusherActivity.this, "liveSelectedGoodsNum", "");


                                Intent intent = new Intent(CameraPusherActivity.this, LiveAnchorOverActivity.class);
                                //主播关闭直播
                                intent.putExtra("type", 0);
                                intent.putExtra("uid", streamid);
                                startActivity(intent);
                            });
                        }
                    }).create();
            anchorClosePop.showAtLocation(rl_push_root,Gravity.CENTER, 0, 0);
        });
        top_second.setOnClickListener(view1 -> {
            // Closes an open like popup first so that only one list shows.
            if (liveLikePop != null && liveLikePop.isShowing()) {
                liveLikePop.dismiss();
            }
            liveOnLinePop = new CommonPopupWindow.Builder(this)
                    .setView(R.layout.pop_htyp_live_online)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(true)
                    .setBackGroundLevel(0.6f)
                    .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            SmartRefreshLayout refresh_view = view.findViewById(R.id.refresh_view);
                            refresh_view.setOnRefreshListener(new OnRefreshListener() {
                                @Override
                                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                    // Pull-to-refresh starts again from page 1, and load-more asks
                                    // for the next page.
                                    onlinePage = 1;
                                    getOnLineData(refresh_view);
                                }
                            });
                            refresh_view.setOnLoadMoreListener(new OnLoadMoreListener() {
                                @Override
                                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                    onlinePage++;
                                    getOnLineData(refresh_view);
                                }
                            });
                            RecyclerView online_list = view.findViewById(R.id.online_list);
                            online_list.setLayoutManager(new LinearLayoutManager(CameraPusherActivity.this));
                            view.findViewById(R.id.cancle_2).setOnClickListener(v -> {
                                liveOnLinePop.dismiss();
                            });
                            online_list.setAdapter(onLineAndLikeAdapter);

                            // The first load uses whatever value onlinePage holds.
                            getOnLineData(refresh_view);
                        }
                    }).create();
            liveOnLinePop.showAtLocation(rl_push_root, Gravity.BOTTOM, 0, 0);
        });
    }

    private void initOnLineLikeAdapter() {
        onLineAndLikeAdapter = new OnLineAndLikeAdapter();
        onLineAndLikeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row buttons act on the user at that position: mute, kick, or open the user card.
                HashMap user = onLineAndLikeAdapter.getData().get(position);
                if (view.getId() == R.id.stop_talk) {
                    stopTalk(position, String.valueOf(user.get("uid")));
                } else if (view.getId() == R.id.get_out) {
                    getout(user);
                } else if (view.getId() == R.id.item_view) {
                    getHostInfo(user, position);
                }
            }
        });
    }

    private void getout(HashMap user) {
        LiveHostService.getInstance(this).getout(String.valueOf(user.get("uid")), streamid, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(CameraPusherActivity.this, "已踢出");
                        // On success, removes that same map object from the adapter data.
                        onLineAndLikeAdapter.getData().remove(user);
                        onLineAndLikeAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    private void stopTalk(int position, String uid) {
        LiveHostService.getInstance(this).stoptalk(uid, streamid, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(CameraPusherActivity.this, "禁言成功");
                        // Marks the row at the position captured when the button was tapped.
                        onLineAndLikeAdapter.setStopTalk(position);
                    }
                });
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    private void getHostInfo(HashMap user, int position) {
        LiveCustomService.getInstance(this).getHostInfoCs(String.valueOf(user.get("uid")), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                if (data != null) {
                    CameraPusherActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showUserPop(String.valueOf(user.get("uid")), data, user, position);
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    private void showUserPop(String uid, HashMap data, HashMap user, int position) {
        // Card for one viewer, with follow, home page, report, mute and kick actions.
        userPop = new CommonPopupWindow.Builder(this)
                .setBackGroundLevel(0.6f)
                .setOutsideTouchable(true)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setView(R.layout.pop_live_user_pop)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        RoundImageView pop_user_icon = view.findViewById(R.id.user_icon);
                        TextView pop_user_name = view.findViewById(R.id.user_name);
                        TextView pop_user_fans = view.findViewById(R.id.pop_fens_num);
                        TextView pop_user_like = view.findViewById(R.id.pop_focus_num);
                        TextView pop_user_focus = view.findViewById(R.id.pop_user_focus);
                        view.findViewById(R.id.main_view).setOnClickListener(v -> {
                            userPop.dismiss();
                        });
                        // Values are cast to String. A server value of the text "null" is shown as
                        // 0.
                        String intimate = (String) data.get("intimateValue");
                        String fans = (String) data.get("fansNum");
                        String like = (String) data.get("videoNum");
                        String avatar = (String) data.get("avatar");
                        String name = (String) data.get("nickname");
                        isFans = (String) data.get("isFans");
                        String tofansNum = (String) data.get("tofansNum");
                        if (!TextUtils.isEmpty(avatar)) {
                            Glide.with(CameraPusherActivity.this)
                                    .load(avatar)
                                    .into(pop_user_icon);
                        }
                        pop_user_name.setText(name);
                        if ("null".equals(tofansNum)) {
                            pop_user_fans.setText("0" + "粉丝");
                        } else {
                            pop_user_fans.setText(tofansNum + "粉丝");
                        }
                        if ("null".equals(fans)) {
                            pop_user_like.setText("0" + "关注");
                        } else {
                            pop_user_like.setText(fans + "关注");
                        }
                        // isFans "1" means followed, and the button sends the opposite value.
                        if (!StringUtils.isEmpty(isFans) && "1".equals(isFans)) {
                            pop_user_focus.setText("已关注");
                        } else {
                            pop_user_focus.setText("+关注");
                        }
                        view.findViewById(R.id.anchor_home).setOnClickListener(v -> {
                            Intent intent = new Intent(CameraPusherActivity.this, LiveUserCenterActivity.class);
                            intent.putExtra("uid", uid);
                            startActivity(intent);
                        });
                        view.findViewById(R.id.jubao).setOnClickListener(v -> {
                            if (reportFragment.isVisible()) {
                                try {
                                    reportFragment.dismissAllowingStateLoss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                reportFragment.show(getFragmentManager(), "push_trouble_shooting_fragment");
                            }
                        });
                        view.findViewById(R.id.stop_talk).setOnClickListener(v -> {
                            stopTalk(position, String.valueOf(user.get("uid")));
                        });
                        view.findViewById(R.id.get_out).setOnClickListener(v -> {
                            getout(user);
                        });
                        pop_user_focus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads isFans at click time, so repeated taps alternate once
                                // csSetFans has updated it.
                                csSetFans(String.valueOf(user.get("uid")), "1".equals(isFans) ? "0" : "1", pop_user_focus);
                            }
                        });
                    }
                })
                .create();
        userPop.showAtLocation(rl_push_root,Gravity.BOTTOM, 0, 0);
    }

    private void csSetFans(String uid, String type, TextView pop_user_focus) {
        LiveCustomService.getInstance(this).CsSetFans(uid, type, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Updates isFans and the button only after the server accepts the change.
                        if ("0".equals(type)) {
                            isFans = "0";
                            pop_user_focus.setText("+关注");
                        } else {
                            isFans = "1";
                            pop_user_focus.setText("已关注");
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap result) {

            }
        });
    }

    private CommonPopupWindow userPop;

    /**
     * Page number of the online list, which getOnLineData reads.
     */
    int onlinePage = 1;
    private int likePage = 1;
    private List onLineData = new ArrayList();
    private List likeData = new ArrayList();

    final void getOnLineData(SmartRefreshLayout refresh_view) {
        // Loads one page of online users.
        LiveHostService.getInstance(CameraPusherActivity.this).getOnlineList(streamid, onlinePage, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                Log.e("getOnlineList", "getOnlineList===" + msg.toString());
                HashMap result = (HashMap) msg.get("data");
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            ArrayList list = (ArrayList) result.get("list");

                            // Page 1 replaces the list, later pages append, and a null later page
                            // adds nothing.
                            if (onlinePage == 1) {
                                onLineAndLikeAdapter.setNewData(list);
                            }else if (list != null) {
                                onLineAndLikeAdapter.addData(list);
                            }
                            // The refresh and load-more indicators stop in both outcomes, except
                            // when the reply has no data.
                            refresh_view.finishRefresh();
                            refresh_view.finishLoadMore();
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap msg) {
                CameraPusherActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh_view.finishRefresh();
                        refresh_view.finishLoadMore();
                    }
                });
            }
        });
    }

    /**
     * 监听系统自动旋转开关
     */
    private class ActivityRotationObserver extends ContentObserver {
        /**
         * The resolver is taken from the enclosing activity when the observer is built.
         */
        ContentResolver mResolver = getContentResolver();

        public ActivityRotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // If auto-rotate is allowed, hide the orientation button and follow the display.
            // Otherwise show the button and fall back to home orientation 1 with no render
            // rotation.
            if (mPushMoreFragment.isActivityCanRotation(CameraPusherActivity.this)) {
                mPushMoreFragment.hideOrientationButton();
                setRotationForActivity();
            } else {
                mPushMoreFragment.showOrientationButton();
                mLivePushConfig.setHomeOrientation(1);
                mLivePusher.setRenderRotation(0);
                if (mLivePusher.isPushing()) {
                    mLivePusher.setConfig(mLivePushConfig);
                }
            }
        }

        public void startObserver() {
            // Watches only ACCELEROMETER_ROTATION, not its descendants.
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void stopObserver() {
            mResolver.unregisterContentObserver(this);
        }
    }

    /**
     * 来电时暂停推流，挂断后恢复
     */
    private static class TXPhoneStateListener extends PhoneStateListener {
        /**
         * Weak reference: once the pusher has been collected, call changes are ignored.
         */
        WeakReference<TXLivePusher> mPusher;

        public TXPhoneStateListener(TXLivePusher pusher) {
            mPusher = new WeakReference<>(pusher);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXLivePusher pusher = mPusher.get();
            switch (state) {
                // Ringing or an active call pauses the push, and a return to idle resumes it.
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (pusher != null) pusher.pausePusher();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (pusher != null) pusher.resumePusher();
                    break;
            }
        }
    }
}
