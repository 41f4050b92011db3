/*
 * Robolectric tests for the live hub activity, run against a server that TestServer starts fresh
 * for each test, with a user signed in. Each test opens the hub through open(), which sets the
 * starting tab and drains the main looper. shown() then finds the fragment that is currently
 * visible. The tests cover tab switching, the recommended category grid and its paging, the two
 * follow lists and the replay list, recreation, and destroying hubs while their requests are still
 * pending. Each open() call overwrites controller, so destroy() and recreate() act on the hub
 * opened last, while earlier hubs stay alive.
 */
package com.by.live.bylivesdk.haitangyoupinLive.user;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.activity.VodPlayerActivity;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.widget.SlidingTabLayout;
import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.view.MyVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveUserActivityTest {

    /**
     * Started before each test and stopped after it. Some tests edit its data map before opening
     * the hub, and the assertions compare the screen with the values that map holds.
     */
    private StubServer server;
    /** The hub last opened. */
    private ActivityController<LiveUserActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Runs after the server starts because the sign-in is made against this server instance.
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The index is sent as the "selectIndex" extra and chooses the first tab. As the tests show, 0
     * is the recommended categories, 1 is the follows and 2 is the replays.
     */
    private LiveUserActivity open(int selectIndex) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveUserActivity.class).putExtra("selectIndex", selectIndex);
        // setup() takes the activity through create, start and resume. Idling the looper
        // afterwards lets posted fragment transactions and callbacks run before the activity is
        // handed back.
        controller = Robolectric.buildActivity(LiveUserActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Returns the first fragment in the manager's list that is not hidden, or null if there is
     * none. This depends on the hub hiding the tabs it leaves rather than removing them. Idling
     * first commits any transaction that a click has just posted.
     */
    private static Fragment shown(LiveUserActivity activity) {
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void liveTabOpensTheHubWhoseTitlesSwitchTabs() {
        // Starts from the main tab screen only to check that the live tab launches the hub.
        // Robolectric records the started intent without launching it, so the hub is then opened
        // directly at tab 2.
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        main.findViewById(com.by.yuquan.app.R.id.tab_live).performClick();
        assertEquals(LiveUserActivity.class.getName(), nextStarted().getComponent().getClassName());

        LiveUserActivity hub = open(2);
        assertTrue(shown(hub) instanceof ReplayLiveFragment);
        // The message icon is hidden on the replay tab. It comes back, together with the
        // recommended arrow, once the recommended tab is chosen.
        assertEquals(View.GONE, hub.findViewById(R.id.message_ima).getVisibility());
        hub.findViewById(R.id.recommed_line).performClick();
        assertTrue(shown(hub) instanceof RecommentLiveFragment);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.message_ima).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.recommed_arrow).getVisibility());
        hub.findViewById(R.id.focus_line).performClick();
        assertTrue(shown(hub) instanceof FocusLiveFragment);
        hub.findViewById(R.id.search_ima).performClick();
        // The search and message icons each record one started activity, and the checks match only
        // the end of the class name.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LiveSearchActivity"));
        hub.findViewById(R.id.message_ima).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith("LiveMessageHomeActivity"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recommendedCategoriesShowTheirRoomsAndLoadTheNextPage() throws Exception {
        // Appends 11 copies of the first room to the server's room list, so the category has more
        // than one page of 10. "3100" + i gives 31001 for i = 1 and 310011 for i = 11.
        List<Map<String, Object>> rooms = (List<Map<String, Object>>) ((Map<String, Object>) server.data.get("live")).get("rooms");
        for (int i = 1; i <= 11; i++) {
            // Copies the room so the first entry is not changed. LinkedHashMap keeps its key
            // order.
            Map<String, Object> room = new LinkedHashMap<>(rooms.get(0));
            room.put("stream_id", "3100" + i);
            room.put("slogan", "房间" + i);
            rooms.add(room);
        }
        LiveUserActivity hub = open(0);
        SlidingTabLayout tabs = hub.findViewById(R.id.indictor_layout);
        // The category request answers with three categories, and each becomes a tab. Reading
        // child 0 before this wait could fail.
        TestServer.waitFor(() -> tabs.getmTabsContainer().getChildCount() == 3);
        assertEquals("美妆", ((android.widget.TextView) tabs.getmTabsContainer().getChildAt(0)).getText().toString());
        // The second tab must have a positive right margin, which checks the spacing between tabs.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabs.getmTabsContainer().getChildAt(1).getLayoutParams();
        assertTrue(params.rightMargin > 0);

        // Page 0 of the pager holds the first category's grid, which is expected to fill a first
        // page of 10 rows.
        View page = ((ViewPager) hub.findViewById(R.id.view_pager)).getChildAt(0);
        android.support.v7.widget.RecyclerView grid = rows(page, R.id.recycler_view, 10);
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals("新品口红试色", text(row(grid, 0), R.id.live_title));
        assertEquals("2", text(row(grid, 0), R.id.audience_num)); // the viewers online
        // Passing true loads the next page: the last liveList request carries page=2 and the grid
        // grows from 10 to 12 rows. Passing false refreshes it back to the first 10.
        LiveTests.pull(page, true);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 12);
        assertEquals("2", LiveTests.last(server, "/api/live/liveList").param("page"));
        LiveTests.pull(page, false);
        TestServer.waitFor(() -> grid.getAdapter().getItemCount() == 10);

        // The first row is the original room with stream 30000, not one of the copies added at the
        // end, so the player intent carries "30000".
        row(grid, 0).performClick();
        Intent player = nextStarted();
        assertEquals("30000", player.getStringExtra("stream_id"));
    }

    @Test
    public void leavingBeforeTheListsAnswerEndsNothing() throws Exception {
        // each tab's first lists: the categories, the follows' two lists, the replays
        LiveTests.answeredAfter(server, () -> {
            for (int tab = 0; tab < 3; tab++) {
                open(tab);
                controller.destroy();
            }
        });
        // a category's rooms
        ViewPager pager = open(0).findViewById(R.id.view_pager);
        // The category pages appear only after the category list arrives, so the test waits for
        // one before reading child 0.
        TestServer.waitFor(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        rows(page, R.id.recycler_view, 1);
        LiveTests.answeredAfter(server, () -> {
            LiveTests.pull(page, false);
            controller.destroy();
        });
    }

    @Test
    public void aLaterPageWithoutItsListKeepsTheRows() throws Exception {
        // Opens the follows hub and then the replays hub. The first hub is never destroyed, so its
        // two child pages stay usable after open(2) replaces controller.
        List<Fragment> pages = ((FocusLiveFragment) shown(open(1))).getChildFragmentManager().getFragments();
        rows(pages.get(0).getView(), R.id.recycler_view, 1);
        rows(pages.get(1).getView(), R.id.recycler_view, 1);
        View replays = shown(open(2)).getView();
        rows(replays, R.id.recycler_view, 1);
        // From this point the server answers both list routes without their list, and each pull
        // then asks for a later page. The replay grid must keep its single row instead of being
        // cleared.
        LiveTests.withoutList(server, "/api/live/focusList", "/api/live/custom/videoList");
        LiveTests.answeredAfter(server, () -> {
            LiveTests.pull(pages.get(0).getView(), true);
            LiveTests.pull(pages.get(1).getView(), true);
            LiveTests.pull(replays, true);
        });
        assertEquals(1, rows(replays, R.id.recycler_view, 1).getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedHubShowsTheFragmentsItHad() {
        open(2);
        // After recreation only the fragment that was shown, the replays, is restored. Clicking
        // follows adds a second fragment, and returning to replays reuses the restored one, so the
        // count is 2 rather than 3.
        controller.recreate();
        LiveUserActivity hub = controller.get();
        assertEquals(1, hub.getSupportFragmentManager().getFragments().size());
        hub.findViewById(R.id.focus_line).performClick();
        assertTrue(shown(hub) instanceof FocusLiveFragment);
        hub.findViewById(R.id.replay_line).performClick();
        assertTrue(shown(hub) instanceof ReplayLiveFragment);
        assertEquals(2, hub.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void followedHostsAreSplitIntoLiveAndNotLive() throws Exception {
        LiveUserActivity hub = open(1);
        ViewPager pager = hub.findViewById(R.id.view_pager);
        FocusLiveFragment focus = (FocusLiveFragment) shown(hub);
        List<Fragment> pages = focus.getChildFragmentManager().getFragments();
        // Page 0 of the follows pager lists hosts who are live, with their live's title and
        // counts. Page 1 lists hosts who are not live.
        android.support.v7.widget.RecyclerView living = rows(pages.get(0).getView(), R.id.recycler_view, 1);
        assertEquals("美妆达人", text(row(living, 0), R.id.user_name));
        assertEquals("新品口红试色", text(row(living, 0), R.id.live_title)); // the live itself, with its counts
        assertEquals("2", text(row(living, 0), R.id.audience_num));
        assertEquals("15", text(row(living, 0), R.id.focus_num));
        android.support.v7.widget.RecyclerView notLiving = rows(pages.get(1).getView(), R.id.recycler_view, 1);
        assertEquals(1, notLiving.getAdapter().getItemCount());
        assertEquals("零食小铺", text(row(notLiving, 0), R.id.user_name));
        assertEquals("未开播", text(row(notLiving, 0), R.id.live_state));
        // Clicking a host who is not live starts an activity that carries that host's uid.
        row(notLiving, 0).performClick();
        assertEquals("2002", nextStarted().getStringExtra("uid"));
        // Before any chat login the talk button only shows a toast.
        row(notLiving, 0).findViewById(R.id.talk_people).performClick();
        assertEquals("暂未开通", ShadowToast.getTextOfLatestToast());
        RuntimeEnvironment.getApplication().onCreate(); // the app starts with a signed-in user: IM login
        // The test waits until the chat-open preference has been written as "1" by the login that
        // onCreate starts.
        TestServer.waitFor(() -> "1".equals(SharedPreferencesUtils.get(hub, "by_im_openstate", "")));
        // Rebinding the rows makes the talk button read the new chat state. Without it the row
        // would keep the state from before the login.
        rows(pages.get(1).getView(), R.id.recycler_view, 1).getAdapter().notifyDataSetChanged();
        rows(pages.get(1).getView(), R.id.recycler_view, 1);
        row(notLiving, 0).findViewById(R.id.talk_people).performClick();
        assertEquals("2002", nextStarted().getStringExtra("userId"));
        // The follows pager holds exactly two pages, live and not live.
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void myReplaysOpenThePlayerWithTheirAddress() throws Exception {
        LiveUserActivity hub = open(2);
        // The replay tab lists one video, and clicking it starts VodPlayerActivity with that
        // video's id.
        android.support.v7.widget.RecyclerView grid = rows(shown(hub).getView(), R.id.recycler_view, 1);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("券券主播", text(row(grid, 0), R.id.user_name));
        row(grid, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(VodPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("40001", intent.getStringExtra("video_id"));

        // Builds the player from the recorded intent. The player fetches the video's address and
        // then sets jzDataSource, which stays null until then.
        VodPlayerActivity player = Robolectric.buildActivity(VodPlayerActivity.class, intent).setup().get();
        MyVideoPlayer video = player.findViewById(R.id.video_player);
        TestServer.waitFor(() -> video.jzDataSource != null);
        assertEquals("http://video.live.example/40001.mp4", video.jzDataSource.getCurrentUrl().toString());
    }
}
