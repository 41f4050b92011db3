/*
 * Tests the order screens against the seeded orders in the stub's myself section. expected filters
 * those orders by owner, category, platform type and month, keeps the newest ten and sorts their
 * ids. shown sorts the ids a list fragment holds, and each wait ends when the two lists match. The
 * tests cover the menu entries that start the screen with a category, a single-category list with
 * its month buttons, and the team view with its tabs, platform popup and month filter.
 */
package com.by.yuquan.app.myselft.myorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyOrderMainActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        SignedIn.user(server);
        // ORDER_TYPES is static and outlives a test, so it is reset to an empty list before each
        // screen is built.
        MyOrderMainActivity.ORDER_TYPES = new ArrayList<>();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The category extra decides which fragment sits in order_content: taoke gives an
     * OrderListFragment, team gives a MyTeamOrderFragment.
     */
    private MyOrderMainActivity open(String category) {
        Intent intent = MyOrderMainActivity.getIntent(RuntimeEnvironment.getApplication(), category, "订单");
        return Robolectric.buildActivity(MyOrderMainActivity.class, intent).setup().get();
    }

    /** Ids of the first page (newest 10) of the seeded orders of the given owners that match. */
    @SuppressWarnings("unchecked")
    private List<String> expected(List<String> owners, String category, String type, String month) {
        // A null category or type matches any value, and an empty month matches every create_time
        // because every string starts with the empty string.
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> order : (List<Map<String, Object>>) ((Map<String, Object>) server.data.get("myself")).get("orders")) {
            if (owners.contains(order.get("uid")) && (category == null || category.equals(order.get("category")))
                    && (type == null || type.equals(order.get("type"))) && String.valueOf(order.get("create_time")).startsWith(month)) {
                found.add(order);
            }
        }
        // Sorted descending by the create_time string, then cut to ten to mirror one page; for
        // example, 14 matches leave the newest 10.
        found.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> order : found.subList(0, Math.min(10, found.size()))) {
            ids.add((String) order.get("id"));
        }
        // Sorting the ids ascending makes the comparison independent of the order the screen shows
        // them in.
        ids.sort(null);
        return ids;
    }

    private static List<String> shown(OrderListFragment fragment) {
        List<String> ids = new ArrayList<>();
        for (HashMap order : fragment.orders) {
            ids.add((String) order.get("id"));
        }
        ids.sort(null);
        return ids;
    }

    @Test
    public void menuOpensEachCategory() {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        activity.showTab(MainTabAcitivity.TAB_MYSELF);
        // The two arrays are parallel: the layout at index i must start the category at index i.
        int[] ids = {R.id.taoke_layout, R.id.shangcheng_layout, R.id.oto_layout, R.id.xingyongka_layout};
        String[] categories = {"taoke", "shangcheng", "oto", "xingyongka"};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity removes the intent it returns, so each pass reads the start
            // from its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(MyOrderMainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(categories[i], started.getStringExtra("category"));
        }
    }

    @Test
    public void categoryListAndMonthFilter() throws Exception {
        MyOrderMainActivity activity = open("taoke");
        OrderListFragment list = (OrderListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_content);
        // Owner 1001 and an empty month give the first page of all taoke orders.
        List<String> all = expected(List.of("1001"), "taoke", null, "");
        TestServer.waitFor(() -> shown(list).equals(all));

        activity.findViewById(R.id.time_last_month).performClick();
        Calendar month = Calendar.getInstance();
        // Adding -1 to MONTH also rolls the year back, so in January the prefix names December of
        // the previous year.
        month.add(Calendar.MONTH, -1);
        List<String> lastMonth = expected(List.of("1001"), "taoke", null, new SimpleDateFormat("yyyy-MM").format(month.getTime()));
        TestServer.waitFor(() -> shown(list).equals(lastMonth));
        // The month button stays selected after the click.
        assertTrue(activity.findViewById(R.id.time_last_month).isSelected());
    }

    @Test
    public void teamOrdersTabsPlatformFilterAndMonthFilter() throws Exception {
        MyOrderMainActivity activity = open("team");
        MyTeamOrderFragment team = (MyTeamOrderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.order_content);
        ViewGroup tabs = team.myteamorder_tablayout;
        // Four tabs are expected, and the last is labelled 已失效.
        assertEquals(4, tabs.getChildCount());
        assertEquals("已失效", ((TextView) tabs.getChildAt(3)).getText().toString());
        // The team view lists orders owned by these five fan uids.
        List<String> fans = List.of("1101", "1102", "1103", "1201", "1202");
        // The adapter's item 0 is taken as the first tab's list fragment.
        OrderListFragment first = (OrderListFragment) ((FragmentStatePagerAdapter) team.myteamorder_viewpager.getAdapter()).getItem(0);
        TestServer.waitFor(() -> shown(first).equals(expected(fans, null, null, "")));

        Thread.sleep(600); // ClickUtils lets a tap through only 500 ms after the last one
        team.shaixuan_layout.performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView types = popup.getContentView().findViewById(R.id.oredtype_listview);
        // Measuring and laying out the popup's RecyclerView by hand makes it create child views,
        // so getChildAt(1) returns a row to tap.
        types.measure(0, 0);
        types.layout(0, 0, 300, 600);
        types.getChildAt(1).performClick();                         // 京东
        // The choice is written to the static ORDER_TYPE_INTO, and the expected list below filters
        // on the same type 2.
        assertEquals("2", MyOrderMainActivity.ORDER_TYPE_INTO);
        TestServer.waitFor(() -> shown(first).equals(expected(fans, null, "2", "")));

        activity.findViewById(R.id.time_this_month).performClick();
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        // The month filter is applied on top of the platform filter already chosen.
        TestServer.waitFor(() -> shown(first).equals(expected(fans, null, "2", thisMonth)));

        ViewPager pager = team.myteamorder_viewpager;
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        OrderListFragment settled = (OrderListFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        // After moving to the second tab, its list must be non-empty and still filtered to type 2,
        // and every order in it has status 1.
        TestServer.waitFor(() -> !settled.orders.isEmpty()
                && settled.orders.stream().allMatch(order -> "2".equals(order.get("type"))));
        for (HashMap order : settled.orders) {
            assertEquals("1", order.get("status"));
        }
    }
}
