/*
 * Drives the 开播 tab of MainTabAcitivity and the HostHeadSetActivity profile form against
 * StubServer. Each test starts the server, takes the host profile map for uid 1001 from
 * LiveTests.host and signs a user in. The tests edit that map between taps, because each later
 * getHostInfo answer reflects the edits. They then check which screen the app starts next and what
 * it stored in LiveConstant.
 */
package com.by.live.bylivesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.TestImageProvider;
import com.by.live.bylivesdk.activity.HostHeadSetActivity;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.lvb.base.LiveConstant;
import com.by.live.bylivesdk.lvb.camerapush.CameraPusherActivity;
import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveInitUtliTest {

    private StubServer server;
    private Map<String, Object> host;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        server = TestServer.start();
        host = LiveTests.host(server, "1001");
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        // Stops the server after every test, failed or not, so the next test can start its own.
        server.stop();
    }

    /** The screen a tap on view id starts, once the host info has come back. */
    static Intent started(Activity activity, int id) throws InterruptedException {
        // The host info comes back asynchronously, so the started-intent queue is polled after the
        // click. getNextStartedActivity also removes the intent, so each call sees only the screen
        // its own click started.
        activity.findViewById(id).performClick();
        final Intent[] next = new Intent[1];
        TestServer.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** 开播: an approved anchor with a profile goes live, one without sets it first, others are told to ask. */
    @Test
    @SuppressWarnings("unchecked")
    public void startLiveRoutesByApprovalAndProfile() throws Exception {
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // With an avatar set, the anchor goes straight to CameraPusherActivity, and the host info
        // fills LiveConstant's nickname and city.
        host.put("avatar", server.url() + "/a.png");
        assertEquals(CameraPusherActivity.class.getName(), started(main, R.id.tab_start_live).getComponent().getClassName());
        assertEquals("券券主播", LiveConstant.NICKNAME);
        assertEquals("杭州", LiveConstant.HOSTCITY);

        // An empty avatar sends the same anchor to the profile form instead.
        host.put("avatar", "");
        assertEquals(HostHeadSetActivity.class.getName(), started(main, R.id.tab_start_live).getComponent().getClassName());

        ((Map<String, Object>) host.get("applyInfo")).put("status", "0");
        main.findViewById(R.id.tab_start_live).performClick();
        TestServer.waitFor(() -> "请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** 开播 is the signed-in user's: refused while signed out, and a new user starts from their own empty profile. */
    @Test
    public void startLiveTakesTheSignedInUsersHostProfile() throws Exception {
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // An empty TOKEN counts as signed out.
        SharedPreferencesUtils.put(main, "TOKEN", "");
        main.findViewById(R.id.tab_start_live).performClick();
        // The request is still sent, so the test waits until the server has logged it. It then
        // sleeps and idles so the answer has time to reach the main looper before checking that
        // nothing was started.
        TestServer.waitFor(() -> LiveTests.last(server, "/api/live/getHostInfo") != null);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        host.put("avatar", server.url() + "/a.png");
        // The avatar belongs to 1001, but a different phone number signs in. The form opening and
        // the empty nickname show that the profile came from the new user.
        SignedIn.throughApp(server, "13900000001");
        assertEquals(HostHeadSetActivity.class.getName(), started(main, R.id.tab_start_live).getComponent().getClassName());
        assertEquals("", LiveConstant.NICKNAME);
    }

    /** The profile form saves avatar, nickname, slogan and area, then goes on to the broadcast. */
    @Test
    @SuppressWarnings("unchecked")
    public void profileFormSavesAndGoesLive() throws Exception {
        TestImageProvider.install();
        host.put("avatar", "");
        HostHeadSetActivity activity = Robolectric.buildActivity(HostHeadSetActivity.class).setup().get();
        // The avatar tap starts a picker; receiveResult hands back the PHOTO URI as its OK result,
        // as the system would.
        shadowOf(activity).receiveResult(started(activity, R.id.host_avatar), Activity.RESULT_OK, new Intent().setData(TestImageProvider.PHOTO));
        ((EditText) activity.findViewById(R.id.host_nickname)).setText("新主播");
        ((EditText) activity.findViewById(R.id.host_city)).setText("宁波");
        assertEquals(CameraPusherActivity.class.getName(), started(activity, R.id.host_save).getComponent().getClassName());
        assertEquals("新主播", host.get("nickname"));
        // The picked avatar reaches the server as a PNG data URI, not as a file URL.
        assertTrue(String.valueOf(host.get("avatar")).startsWith("data:image/png;base64,"));
        assertEquals("宁波", ((Map<String, Object>) host.get("address")).get("city"));
        assertEquals("新主播", LiveConstant.NICKNAME);
        // After saving, the form finishes itself while the broadcast screen starts.
        assertTrue(activity.isFinishing());
    }
}
