/*
 * Robolectric tests for goods search on the home tab and on the search result page, each against a
 * fresh StubServer. The home tab's HomeTianmaoSearchFragment loads a first page of goods. A
 * keyword typed there starts a FragmentContainerActivity hosting SearchResultFragment, which the
 * search helper builds by hand from the recorded intent. Tests wait on the fragments' goods lists
 * or their loading flag after every click, then compare values read out of the goods with column.
 */
package com.by.yuquan.app.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the main screen and waits until the first page of 10 goods has arrived.
     */
    private HomeTianmaoSearchFragment home() throws Exception {
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        HomeTianmaoSearchFragment home = (HomeTianmaoSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        TestServer.waitFor(() -> home.goods.size() == 10);
        return home;
    }

    /**
     * Reads one field from every loaded good in order; String.valueOf turns a missing field into
     * "null", so the comparison still fails clearly.
     */
    private static List<String> column(SearchGoodsBaseFragment fragment, String key) {
        List<String> values = new ArrayList<>();
        for (Object good : fragment.goods) {
            values.add(String.valueOf(((java.util.Map) good).get(key)));
        }
        return values;
    }

    /**
     * Idling the main looper after the click runs any work the click posted before the caller
     * asserts.
     */
    private static void click(View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SearchResultFragment search(String keyword) throws Exception {
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        HomeTianmaoSearchFragment home = (HomeTianmaoSearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        home.search_edit.setText(keyword);
        // This button submits the keyword typed into search_edit.
        click(home.search_quxiao_btn);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchResultFragment.class.getName(), intent.getStringExtra("fragment"));
        // Robolectric only records a started intent, so the result activity is built from it here.
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        return (SearchResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Test
    public void keywordFindsOnlyMatchingGoods() throws Exception {
        SearchResultFragment result = search("T恤");
        // Three goods match the keyword, and every title must contain it.
        TestServer.waitFor(() -> result.goods.size() == 3);
        for (String title : column(result, "title")) {
            assertTrue(title, title.contains("T恤"));
        }
        assertEquals(3, result.search_result_listview.getAdapter().getItemCount());
        // A keyword with no matches ends with loading false and the empty-state layout shown.
        SearchResultFragment none = search("没有这种商品");
        TestServer.waitFor(() -> !none.loading);
        assertEquals(View.VISIBLE, none.nomessage_layout.getVisibility());
    }

    @Test
    public void eachSortColumnChangesTheOrder() throws Exception {
        SearchResultFragment result = search("T恤");
        TestServer.waitFor(() -> result.goods.size() == 3);
        // The unsorted order as the server returns it.
        assertEquals(List.of("610001", "310002", "610007"), column(result, "origin_id"));
        // The first click on the commission column sorts descending (6.21, 3.90, 2.80), and the
        // second click reverses it to ascending.
        click(result.search_result_yjbl_layout);
        TestServer.waitFor(() -> !result.loading);
        assertEquals(List.of("6.21", "3.90", "2.80"), column(result, "commission"));
        click(result.search_result_yjbl_layout);
        TestServer.waitFor(() -> !result.loading);
        assertEquals(List.of("2.80", "3.90", "6.21"), column(result, "commission"));
        // Coupon price sorts ascending and sales volume descending, each after one click.
        click(result.search_result_qhj_layout);
        TestServer.waitFor(() -> !result.loading);
        assertEquals(List.of("35.00", "39.00", "69.00"), column(result, "coupon_price"));
        click(result.search_result_xl_layout);
        TestServer.waitFor(() -> !result.loading);
        assertEquals(List.of("8600", "7700", "6100"), column(result, "volume"));
        click(result.search_result_zh_layout);
        // The overall column opens a popup; the second child of its first row is the coupon face
        // value option, which relabels the column and sorts the goods 20, 10, 10.
        android.view.ViewGroup popup = (android.view.ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((android.view.ViewGroup) popup.getChildAt(0)).getChildAt(1));
        TestServer.waitFor(() -> !result.loading);
        assertEquals("优惠券面额", result.search_result_zh_text.getText().toString());
        assertEquals(List.of("20", "10", "10"), column(result, "coupon"));
    }

    @Test
    public void couponOnlyFilter() throws Exception {
        SearchResultFragment result = search("京东");
        TestServer.waitFor(() -> result.goods.size() == 2);
        // Opens the filter panel that holds the coupon-only switch.
        click(result.search_result_shaixuan_layout);
        assertEquals(View.VISIBLE, result.shaixuan_layout_outside.getVisibility());
        // Checking the switch reloads the list, which drops from 2 goods to the 1 that has a
        // coupon.
        result.isshow_coupon_outside.setChecked(true);
        TestServer.waitFor(() -> result.goods.size() == 1);
        assertEquals(List.of("210001"), column(result, "origin_id"));
    }

    @Test
    public void pagingLoadsTheNextPage() throws Exception {
        HomeTianmaoSearchFragment home = home();
        assertTrue(home.hasMore);
        // Scrolling to position 9, the last of the first 10 rows, loads the next page: 13 goods in
        // all, with hasMore now false.
        home.search_result_listview.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.waitFor(() -> home.goods.size() == 13);
        assertFalse(home.hasMore);
    }

    @Test
    public void emptyKeywordStaysOnTheHomeTab() throws Exception {
        HomeTianmaoSearchFragment home = home();
        // With an empty keyword no activity starts and focus returns to the search box.
        click(home.search_quxiao_btn);
        assertNull(shadowOf(home.getActivity()).getNextStartedActivity());
        assertTrue(home.search_edit.hasFocus());
    }

    @Test
    public void rowOpensItsDetailPage() throws Exception {
        SearchResultFragment result = search("拼多多 纸巾");
        TestServer.waitFor(() -> result.goods.size() == 1);
        // The list gets no child views until it is measured and laid out, and getChildAt(0) would
        // be null without this.
        result.search_result_listview.measure(0, 0);
        result.search_result_listview.layout(0, 0, 480, 800);
        click(result.search_result_listview.getChildAt(0));
        Intent detail = shadowOf(result.getActivity()).getNextStartedActivity();
        assertEquals(ShopPddInfoactivity.class.getName(), detail.getComponent().getClassName());
        // The detail page receives the whole good as a serializable map.
        assertEquals("310001", ((java.util.Map) detail.getSerializableExtra("good")).get("origin_id"));
    }
}
