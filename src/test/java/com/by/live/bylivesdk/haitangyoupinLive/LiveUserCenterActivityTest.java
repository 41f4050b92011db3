/*
 * Drives the live user-centre screen against the stub server with user 1001 signed in. Each test
 * opens a profile by uid and waits for its name to arrive, then checks the shown texts, the follow
 * toggle, the live banner, the replay list and its paging, and which activity a tap starts. The
 * stub's data both feeds the screen and records changes, so following is checked on the stub's
 * side as well as on screen.
 */
package com.by.live.bylivesdk.haitangyoupinLive;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.HostHeadSetActivity;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveUserCenterActivityTest {

    private StubServer server;

    /**
     * A new stub server starts for each test and the user signs in against it, so follow changes
     * made by one test never reach the next.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The profile loads over HTTP after setup, so the name text stays empty until the answer is
     * shown. Waiting on it makes every later assertion see loaded data. An empty uid opens the
     * signed-in user's own profile.
     */
    private LiveUserCenterActivity open(String uid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveUserCenterActivity.class).putExtra("uid", uid);
        LiveUserCenterActivity centre = Robolectric.buildActivity(LiveUserCenterActivity.class, intent).setup().get();
        TestServer.waitFor(() -> text(centre.getWindow().getDecorView(), R.id.user_name).length() > 0);
        return centre;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void profileFollowsUnfollowsAndOpensTheLiveBanner() throws Exception {
        LiveUserCenterActivity centre = open("2001");
        assertEquals("美妆达人", text(centre.getWindow().getDecorView(), R.id.user_name));
        assertEquals("3", text(centre.getWindow().getDecorView(), R.id.fans_num));
        assertEquals("已关注", text(centre.getWindow().getDecorView(), R.id.focus_text));
        assertEquals(View.GONE, centre.findViewById(R.id.right_text_layout).getVisibility());

        // The first tap unfollows: the label flips to the not-followed text and 2001 leaves 1001's
        // follow list on the stub. The second tap follows again, and the wait is on the stub's
        // list because the request is what finishes it.
        centre.findViewById(R.id.focus_text).performClick();
        TestServer.waitFor(() -> "+ 关注".equals(text(centre.getWindow().getDecorView(), R.id.focus_text)));
        assertFalse(LiveTests.follows(server, "1001").contains("2001"));
        centre.findViewById(R.id.focus_text).performClick();
        TestServer.waitFor(() -> LiveTests.follows(server, "1001").contains("2001"));

        // 2001 is live, so the banner shows the room's title and a tap opens the player for stream
        // 30000.
        assertEquals(View.VISIBLE, centre.findViewById(R.id.live_tip_rela).getVisibility());
        assertEquals("新品口红试色", text(centre.getWindow().getDecorView(), R.id.live_name));
        centre.findViewById(R.id.live_tip_rela).performClick();
        Intent player = nextStarted();
        assertEquals(HTYPLivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("30000", player.getStringExtra("stream_id"));
    }

    @Test
    public void replaysAreListedAndOpen() throws Exception {
        LiveUserCenterActivity centre = open("2002");
        // 2002 has no live room, so the banner is hidden and the replay list is shown instead; its
        // first replay opens the VOD player with that replay's video id.
        assertEquals(View.GONE, centre.findViewById(R.id.live_tip_rela).getVisibility());
        RecyclerView list = rows(centre.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals("零食开箱回放", text(row(list, 0), R.id.back_video_title));
        row(list, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(VodPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("40002", intent.getStringExtra("video_id"));
    }

    @Test
    public void aLaterPageWithoutItsListKeepsTheReplays() throws Exception {
        LiveUserCenterActivity centre = open("2002");
        View root = centre.getWindow().getDecorView();
        RecyclerView list = rows(root, R.id.recycler_view, 1);
        // From here the replay endpoint answers without a list. answeredAfter waits for the
        // load-more request and its callback, so a count still at 1 shows that the empty page
        // neither clears the list nor crashes it.
        LiveTests.withoutList(server, "/api/live/custom/videoList");
        LiveTests.answeredAfter(server, () -> LiveTests.pull(root, true));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void ownProfileShowsTheSettingsEntry() throws Exception {
        // On the own profile the settings entry is shown and opens the host head settings screen.
        // The follow count is the signed-in user's own.
        LiveUserCenterActivity centre = open("");
        assertEquals(View.VISIBLE, centre.findViewById(R.id.right_text_layout).getVisibility());
        assertEquals("设置", text(centre.getWindow().getDecorView(), R.id.right_text));
        assertEquals("2", text(centre.getWindow().getDecorView(), R.id.focus_num));
        centre.findViewById(R.id.right_text_layout).performClick();
        assertEquals(HostHeadSetActivity.class.getName(), nextStarted().getComponent().getClassName());

        // any user the stand-in knows, not only hosts, has a profile with their own counts
        LiveUserCenterActivity fan = open("1102");
        assertEquals("小红", text(fan.getWindow().getDecorView(), R.id.user_name));
        assertEquals("2", text(fan.getWindow().getDecorView(), R.id.focus_num));
        assertEquals("0", text(fan.getWindow().getDecorView(), R.id.fans_num));
    }
}
