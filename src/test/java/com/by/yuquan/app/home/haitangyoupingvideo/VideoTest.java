/*
 * Robolectric tests for the video tab, its full-screen player and the upload screen, each run
 * against a fresh StubServer with user 1001 signed in. Each test drives real activities and waits
 * with TestServer.waitFor until the server's answers have filled the pages' lists. It then checks
 * which page is playing, through isPlayingHere and the title of the static Jzvd.CURRENT_JZVD. That
 * static player outlives any one activity, which is why tearDown releases every video before the
 * server stops.
 */
package com.by.yuquan.app.home.haitangyoupingvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.jzvd.Jzvd;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * Set anew in setUp for each test; the tests read its URL and request log through it.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must run before SignedIn.user, which writes a token into the server's user
        // section as well as into the app's preferences.
        server = TestServer.start();
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        // Jzvd.CURRENT_JZVD is static, so without this release a player from one test would still
        // be current in the next and playingTitle would report its title.
        Jzvd.releaseAllVideos();
        server.stop();
    }

    /**
     * Looks first for VideoFragment hosts among the activity's top-level fragments, then among
     * each host's child fragments. Matching uses getClass() == type rather than instanceof, so
     * asking for VideoItemFragment cannot return a VideoItemCollectionFragment or
     * VideoItemFocusFragment page. Throwing AssertionError makes a missing page fail the test
     * instead of returning null.
     */
    private static VideoItemFragment page(FragmentActivity activity, Class<?> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            if (host instanceof VideoFragment) {
                for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                    if (fragment.getClass() == type) {
                        return (VideoItemFragment) fragment;
                    }
                }
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static String playingTitle() {
        return Jzvd.CURRENT_JZVD == null ? null : String.valueOf(Jzvd.CURRENT_JZVD.jzDataSource.title);
    }

    @Test
    public void tabsShowTheirListsAndSwitchingPausesTheLeftPage() throws Exception {
        // setup() runs the activity through create, start and resume, so its views and fragments
        // exist before the tab click.
        ActivityController<MainTabAcitivity> controller = Robolectric.buildActivity(MainTabAcitivity.class).setup();
        MainTabAcitivity activity = controller.get();
        activity.findViewById(R.id.tab_video).performClick();
        final VideoItemFragment recommend = page(activity, VideoItemFragment.class);
        final VideoItemFragment collect = page(activity, VideoItemCollectionFragment.class);
        final VideoItemFragment focus = page(activity, VideoItemFocusFragment.class);
        // All three lists must be loaded (4, 2 and 2 items), and the recommend page, which is
        // current first, must already be playing.
        TestServer.waitFor(() -> recommend.list.size() == 4 && collect.list.size() == 2 && focus.list.size() == 2
                && recommend.isPlayingHere());
        // newest first; the collected and the followed author's videos
        assertEquals("厨房收纳小技巧  @海棠", playingTitle());
        assertEquals("1", ((Map) collect.list.get(0)).get("id"));
        assertEquals("3", ((Map) collect.list.get(1)).get("id"));
        assertEquals("2", ((Map) focus.list.get(0)).get("id"));
        assertEquals("4", ((Map) focus.list.get(1)).get("id"));
        // Only the page in view plays; the other two stay silent.
        assertFalse(collect.isPlayingHere() || focus.isPlayingHere());

        ViewPager pager = activity.findViewById(R.id.shake_viewpager);
        // Item 0 is the page to the left; the wait that follows shows it is the collect page.
        pager.setCurrentItem(0);
        TestServer.waitFor(collect::isPlayingHere);
        assertEquals("开箱新到的保温杯  @小券", playingTitle());
        // the left page stays paused when the screen comes back
        controller.pause().resume();
        TestServer.waitFor(collect::isPlayingHere);
        assertFalse(recommend.isPlayingHere());

        // hiding the video tab (as the other tabs do) pauses the page; showing it again plays it
        Fragment video = collect.getParentFragment();
        // commitNow applies the hide at once, so the next assertion sees the paused page without
        // idling the looper.
        activity.getSupportFragmentManager().beginTransaction().hide(video).commitNow();
        assertFalse(collect.isPlayingHere());
        activity.getSupportFragmentManager().beginTransaction().show(video).commitNow();
        TestServer.waitFor(collect::isPlayingHere);
        assertFalse(recommend.isPlayingHere());
    }

    @Test
    public void reattachedTabShowsItsPagesAgain() throws Exception {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // the server answers the pages' lists only once the tab is back, before its pager lays out again
        LiveTests.answeredAfter(server, () -> {
            activity.findViewById(R.id.tab_video).performClick();
            Fragment video = page(activity, VideoItemFragment.class).getParentFragment();
            // Detaching destroys the host's view but keeps the fragment, and attaching builds the
            // view again, so its pager and pages are laid out afresh.
            activity.getSupportFragmentManager().beginTransaction().detach(video).commitNow();
            activity.getSupportFragmentManager().beginTransaction().attach(video).commitNow();
        });
        // The page is looked up again after the block rather than through a reference taken inside
        // it.
        final VideoItemFragment recommend = page(activity, VideoItemFragment.class);
        TestServer.waitFor(() -> recommend.list.size() == 4);
        // isShown is true only when the view and all its ancestors are visible, so this proves the
        // reattached tab is really on screen.
        assertTrue(recommend.getParentFragment().getView().isShown());
    }

    @Test
    public void playsTheGivenListFromThePosition() throws Exception {
        // Three items with ids 1 to 3, all by the same author, each with a URL pointing at the
        // server's file endpoint.
        ArrayList<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", "" + i);
            item.put("title", "视频" + i);
            item.put("author", "小鱼");
            item.put("url", server.url() + "/api/video/file?id=" + i);
            list.add(item);
        }
        // currentPosition 1 selects the second item, so the expected title is item 2's and
        // positionInList is 1.
        Intent intent = new Intent().putExtra("data", list).putExtra("currentPosition", 1).putExtra("page", 1);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        TestServer.waitFor(() -> Jzvd.CURRENT_JZVD != null);
        assertEquals("视频2  @小鱼", playingTitle());
        assertEquals(1, Jzvd.CURRENT_JZVD.positionInList);
        // Pausing the player activity leaves no current Jzvd.
        controller.pause();
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void uploadsAVideoAndListsItAmongTheOwnVideos() throws Exception {
        final ReleaseVideoActivity activity = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get();
        final ListView mine = activity.findViewById(R.id.release_mine_list);
        // The signed-in user starts with one video of their own.
        TestServer.waitFor(() -> mine.getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.release_title)).setText("我的新视频");
        // Submitting before any video is picked only raises a toast; nothing is uploaded.
        activity.findViewById(R.id.release_submit).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        // A small temporary file with a few bytes serves as the picked clip.
        File file = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        activity.findViewById(R.id.release_pick).performClick();
        // Robolectric records the pick request instead of running it; receiveResult then delivers
        // a file Uri back as if a picker had answered.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        activity.findViewById(R.id.release_submit).performClick();
        // The count goes from 1 to 2, with the new upload at index 1.
        TestServer.waitFor(() -> mine.getAdapter().getCount() == 2);
        assertEquals("我的新视频", mine.getAdapter().getItem(1));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // Position 1 and id 1 select the new upload, so the player must open at position 1 with
        // both own videos in its list.
        mine.performItemClick(mine, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("currentPosition", 0));
        assertEquals(2, ((ArrayList) play.getSerializableExtra("data")).size());

        // another user's own videos don't hold it
        SignedIn.throughApp(server, "13900000001");
        // The request count is taken first so the wait below needs a request sent by the new
        // activity, not one already logged.
        int asked = server.requests.size();
        final ListView theirs = Robolectric.buildActivity(ReleaseVideoActivity.class).setup().get().findViewById(R.id.release_mine_list);
        TestServer.waitFor(() -> server.requests.size() > asked && theirs.getAdapter() != null);
        // The pause and idle let that answer reach the adapter; otherwise a count of 0 might only
        // mean the list had not loaded yet.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, theirs.getAdapter().getCount());
    }

    @Test
    public void backButtonShowsOnlyOutsideTheMainTabs() throws Exception {
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        main.findViewById(R.id.tab_video).performClick();
        // Inside the main tabs the title bar's back button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.titleBar_back).getVisibility());

        // The same VideoFragment hosted alone in a FragmentContainerActivity shows its back
        // button, and pressing it finishes that activity.
        Intent intent = FragmentContainerActivity.getIntent(main, VideoFragment.class, "视频", null);
        FragmentContainerActivity other = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        View back = other.findViewById(R.id.fragment_content).findViewById(R.id.titleBar_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(other.isFinishing());
    }
}
