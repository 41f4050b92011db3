/*
 * Tests live search. The search screen keeps a history of words in a local database and shows it
 * as tags. The result screen lists hosts from the stub, shows whether each is live, and opens
 * either the live room or the host's centre. One test replaces the host-list endpoint to cover a
 * host with no stream status and an empty later page.
 */
package com.by.live.bylivesdk.haitangyoupinLive.search;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.row;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.rows;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.LiveTests;
import com.by.live.bylivesdk.haitangyoupinLive.LiveUserCenterActivity;
import com.by.live.bylivesdk.haitangyoupinLive.liveplay.HTYPLivePlayerActivity;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youquanyun.app.greendao.dbutil.LiveSearchHistorylmp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveSearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchKeepsHistoryReSearchesFromATagAndClears() {
        // With no history yet, the empty-history text shows. Each search starts the result screen
        // with the word.
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_search_history_text).getVisibility());
        ((EditText) search.findViewById(R.id.search_edit)).setText("美妆");
        search.findViewById(R.id.right_lint).performClick();
        assertEquals("美妆", nextStarted().getStringExtra("searchword"));
        // Searching the same word twice stores it once, so the history holds one record.
        search.findViewById(R.id.right_lint).performClick();
        nextStarted();
        assertEquals(1, new LiveSearchHistorylmp().querySearchRecordList(search).size());

        // A new search screen reads the history back as one tag, and tapping the tag searches that
        // word again.
        LiveSearchActivity again = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        ViewGroup tags = again.findViewById(R.id.flow_layout);
        assertEquals(1, tags.getChildCount());
        assertEquals("美妆", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        assertEquals("美妆", nextStarted().getStringExtra("searchword"));

        // Clearing removes the tags and the stored records, and brings back the empty-history
        // text.
        again.findViewById(R.id.search_clear_line).performClick();
        assertEquals(0, tags.getChildCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.no_search_history_text).getVisibility());
        assertEquals(0, new LiveSearchHistorylmp().querySearchRecordList(again).size());
    }

    @Test
    public void resultsOpenAHostsCentreOrLiveRoom() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSearchResultActivity.class).putExtra("searchword", "美");
        LiveSearchResultActivity results = Robolectric.buildActivity(LiveSearchResultActivity.class, intent).setup().get();
        // "美" matches one host, who is live, so the row opens the player for stream 30000.
        RecyclerView list = rows(results.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("直播中", text(row(list, 0), R.id.live_state));
        row(list, 0).performClick();
        Intent player = nextStarted();
        assertEquals(HTYPLivePlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("30000", player.getStringExtra("stream_id"));

        ((EditText) results.findViewById(R.id.search_edit)).setText("零食");
        results.findViewById(R.id.right_lint).performClick();
        // Until the new answer arrives the old row is still shown, so the wait is on the nickname
        // of the first item in the adapter's data. The rows are then laid out before checking the
        // not-live label and that a tap opens 2002's centre.
        TestServer.waitFor(() -> "零食小铺".equals(((java.util.Map) ((BaseQuickAdapter) list.getAdapter()).getData().get(0)).get("nickname")));
        rows(results.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertEquals("未开播", text(row(list, 0), R.id.live_state));
        row(list, 0).performClick();
        Intent centre = nextStarted();
        assertEquals(LiveUserCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("2002", centre.getStringExtra("uid"));
    }

    @Test
    public void aHostWithoutAStreamStatusIsNotLiveAndALaterPageWithoutAListAddsNothing() throws Exception {
        Map<String, Object> host = new LinkedHashMap<>();
        host.put("uid", "2002");
        host.put("nickname", "零食小铺");
        // Page 1 gets a one-host list whose host has only a uid and nickname, with no stream
        // field. Any other page gets data without a list.
        server.register("/api/live/hostList", request -> StubServer.ok("1".equals(request.param("page"))
                ? StubServer.list(Collections.singletonList(host)) : new LinkedHashMap<>()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveSearchResultActivity.class).putExtra("searchword", "零食");
        View root = Robolectric.buildActivity(LiveSearchResultActivity.class, intent).setup().get().getWindow().getDecorView();
        RecyclerView list = rows(root, R.id.recycler_view, 1);
        assertEquals("未开播", text(row(list, 0), R.id.live_state));
        row(list, 0).performClick();
        assertEquals(LiveUserCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Pulling up asks for page 2, and its answer without a list leaves the single row in
        // place.
        LiveTests.answeredAfter(server, () -> LiveTests.pull(root, true));
        assertEquals("2", LiveTests.last(server, "/api/live/hostList").param("page"));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
