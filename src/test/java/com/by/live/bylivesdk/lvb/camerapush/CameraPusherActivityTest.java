/*
 * Robolectric tests, with native graphics, for the anchor's camera push screen before and while
 * starting a live. setUp starts the HTTP and chat servers, sets up the anchor's data and opens the
 * screen. It then reads the private mLivePusher field so that tests can check the pusher's
 * preview, quality, mirror, mute, music and camera fields directly. chooseClassify returns a
 * classify result as if LiveClassifyActivity had sent it. panel() opens one of the screen's dialog
 * fragments and finds it by tag. Teardown closes the screen first and then stops the chat and HTTP
 * servers, in the reverse order of setup.
 */
package com.by.live.bylivesdk.lvb.camerapush;

import static com.by.live.bylivesdk.lvb.camerapush.PusherScreen.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.TestImageProvider;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveAnchorOverActivity;
import com.by.live.bylivesdk.haitangyoupinLive.anchor.LiveClassifyActivity;
import com.by.stub.ChatServer;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.tencent.rtmp.TXLivePusher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraPusherActivityTest {

    private StubServer server;
    private ChatServer chat;
    /**
     * The anchor's record, held as the map the server itself updates, so an upload can be read
     * straight from it.
     */
    private Map<String, Object> host;
    private CameraPusherActivity activity;
    /**
     * Taken from the activity by field name. Tests read its fields rather than calling the
     * pusher's methods.
     */
    private TXLivePusher pusher;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        chat = TestServer.startChat(server);
        host = PusherScreen.anchor(server);
        activity = PusherScreen.open();
        pusher = PusherScreen.field(activity, "mLivePusher");
    }

    @After
    public void tearDown() {
        // The screen is closed before the servers stop, so it is released while its chat and HTTP
        // endpoints are still up.
        PusherScreen.close();
        chat.stop();
        server.stop();
    }

    private String text(int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    private void chooseClassify() {
        activity.findViewById(R.id.live_classify_line).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveClassifyActivity.class.getName(), pick.getComponent().getClassName());
        // Sends back the category name and id "1". The name is shown on the screen, and the id
        // reaches the server's room as category_id.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("choseClassify", "美妆").putExtra("choseClassifyId", "1"));
    }

    private Fragment panel(int button, String tag) {
        activity.findViewById(button).performClick();
        // Idling the main looper commits the fragment transaction the click posted. Without it,
        // findFragmentByTag would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void preparationLoadsRoomAndProfile() {
        // The slogan, the anchor's profile fields and the room id and name all come from the
        // server's records for stream 30001. A preview is attached to the pusher as soon as the
        // screen opens.
        assertEquals("好物推荐", text(R.id.et_live_tip));
        assertEquals("券券主播", text(R.id.tv_host_nickname));
        assertEquals("杭州", text(R.id.tv_host_city));
        assertEquals("88", text(R.id.tv_hostqinmi_num));
        assertEquals("ID:20001", text(R.id.tv_host_roomid));
        assertEquals("有券直播间", text(R.id.tv_hostroom_name));
        assertTrue(pusher.preview != null);
        // The goods button opens a web page that picks goods, with the stream id in the query
        // string.
        activity.findViewById(R.id.iv_host_goods).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.by.yuquan.app.webview.AutoWebViewActivity1", select.getComponent().getClassName());
        assertTrue(select.getStringExtra("url").endsWith("/uqWeb/html/live_telecast/select_goods.html?STREAMID=30001"));
    }

    @Test
    public void galleryCoverUploadsWithSlogan() throws Exception {
        // Installs the image provider that serves PHOTO, so the picked picture can be read.
        TestImageProvider.install();
        ((EditText) activity.findViewById(R.id.et_live_tip)).setText("新品首发");
        // onClick(100) is the call that starts a gallery pick, as the ACTION_PICK check after it
        // shows.
        activity.onClick(100);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestImageProvider.PHOTO));
        // The slogan typed before the pick is sent along with the cover. The cover is stored on
        // the anchor as a base64 PNG data URL.
        TestServer.waitFor(() -> "新品首发".equals(PusherScreen.room(server, "30001").get("slogan")));
        assertTrue(String.valueOf(host.get("last_live_img")).startsWith("data:image/png;base64,"));
    }

    @Test
    public void classifyResultIsShownAndPosted() throws Exception {
        chooseClassify();
        assertEquals("美妆", text(R.id.classify_name));
        TestServer.waitFor(() -> "1".equals(PusherScreen.room(server, "30001").get("category_id")));
    }

    @Test
    public void panelsReachThePusher() throws Exception {
        Fragment settings = panel(R.id.pusher_btn_setting, "push_setting_fragment");
        // find looks up a control in the panel by the text it shows. Each click is then checked on
        // the matching pusher field.
        find(settings.getView(), "耳返").performClick();
        assertTrue(pusher.getConfig().earMonitoring);
        find(settings.getView(), "标清").performClick();
        assertEquals(1, pusher.videoQuality);
        ((Dialog) ((android.app.DialogFragment) settings).getDialog()).dismiss();

        Fragment more = panel(R.id.pusher_btn_more, "push_more_fragment");
        find(more.getView(), "镜像").performClick();
        assertTrue(pusher.mirror);
        find(more.getView(), "静音").performClick();
        assertTrue(pusher.mute);

        // The typed path is passed to the pusher unchanged when play is pressed.
        Fragment bgm = panel(R.id.pusher_btn_bgm, "push_bgm_fragment");
        ((EditText) find(bgm.getView(), "音乐地址")).setText("/sdcard/song.mp3");
        find(bgm.getView(), "播放").performClick();
        assertEquals("/sdcard/song.mp3", pusher.bgm);
        find(bgm.getView(), "暂停").performClick();
        assertTrue(pusher.bgmPaused);

        // The log button opens its panel under the tag push_trouble_shooting_fragment.
        assertTrue(panel(R.id.pusher_btn_show_log, "push_trouble_shooting_fragment").isAdded());
    }

    @Test
    public void switchCameraTogglesFrontAndBack() {
        // The pusher starts on the front camera, so one click moves it to the back and a second
        // click returns it.
        activity.findViewById(R.id.iv_switch_camera).performClick();
        assertFalse(pusher.frontCamera);
        activity.findViewById(R.id.iv_switch_camera).performClick();
        assertTrue(pusher.frontCamera);
    }

    @Test
    public void countdownThenTheLicenceRefuses() {
        chooseClassify();
        activity.findViewById(R.id.pusher_btn_start).performClick();
        // One second after start, the countdown shows "3".
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("3", text(R.id.tv_timer_live));
        // Four more seconds run past the end of the countdown. The push is then refused: the alert
        // appears and nothing is pushing, yet the screen has already switched from the start
        // layout to the live layout.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("推流失败", shadowOf(dialog).getTitle());
        assertFalse(pusher.isPushing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_live_talk).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_live_start).getVisibility());
    }

    @Test
    public void leavingDuringTheCountdownStartsNothing() {
        chooseClassify();
        activity.findViewById(R.id.pusher_btn_start).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The screen closes during the countdown, then time runs past its end. The preview is
        // released and no alert appears, so the countdown must not act on a closed screen.
        PusherScreen.close();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(pusher.preview == null);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingBeforeTheRoomIsCreatedIsNoCrash() throws Exception {
        // An array holds the second screen because the lambda can only assign through a final
        // reference.
        CameraPusherActivity[] second = new CameraPusherActivity[1];
        LiveTests.answeredAfter(server, () -> // the stand-in answers the room only once the screen is gone
                second[0] = Robolectric.buildActivity(CameraPusherActivity.class).setup().pause().stop().destroy().get());
        // The stream id stays empty because the room's answer is not applied to the destroyed
        // screen.
        assertEquals("", second[0].getStreamid());
    }

    @Test
    public void startWithoutClassifyIsRefused() {
        activity.findViewById(R.id.pusher_btn_start).performClick();
        // Five seconds would cover the whole countdown, yet no countdown starts without a
        // category. A toast appears and the start layout stays.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("请先选择直播分类", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_live_start).getVisibility());
    }

    @Test
    public void closeButtonEndsInTheSummary() throws Exception {
        activity.findViewById(R.id.anchor_top_close).performClick();
        // Confirming in the close popup starts the summary screen with the stream id as its uid
        // and finishes this one. The server then sets the room's status to "2".
        activity.anchorClosePop.getContentView().findViewById(R.id.sure).performClick();
        Intent over = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveAnchorOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals("30001", over.getStringExtra("uid"));
        assertTrue(activity.isFinishing());
        TestServer.waitFor(() -> "2".equals(PusherScreen.room(server, "30001").get("status")));
    }

    @Test
    public void returnButtonFinishesAndReleasesThePreview() {
        // Return finishes the screen, and the preview is released once the screen is closed.
        activity.findViewById(R.id.pusher_ll_return).performClick();
        assertTrue(activity.isFinishing());
        PusherScreen.close();
        assertTrue(pusher.preview == null);
    }
}
