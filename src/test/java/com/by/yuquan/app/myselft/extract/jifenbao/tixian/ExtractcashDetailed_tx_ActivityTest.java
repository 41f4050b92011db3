/*
 * Checks the withdrawal detail list against the stub server. It pages until the end footer is the
 * last row, and its right-hand link opens FanyongActivity. When the withdraw records are empty it
 * shows the no-data view instead of the list.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtractcashDetailed_tx_ActivityTest {

    private StubServer server;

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
     * Scrolling to the last adapter position and idling makes the layout manager bind that row.
     * The row counts only if it is a TextView with exactly the given text, so a null view or an
     * ordinary item returns false and the wait keeps polling.
     */
    private static boolean lastRowSays(RecyclerView list, String text) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return last instanceof TextView && text.equals(((TextView) last).getText().toString());
    }

    @Test
    public void pagesToTheNoMoreFooter() throws Exception {
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        assertEquals("运营商返佣", activity.right_text.getText().toString());
        RecyclerView list = activity.listView;
        TestServer.waitFor(() -> lastRowSays(list, "没有更多了"));
        // Thirteen adapter items, the footer row included.
        assertEquals(13, list.getAdapter().getItemCount());

        activity.right_text_layout.performClick();
        ShadowLooper.idleMainLooper();
        // Only the start is recorded, so FanyongActivity is built directly below.
        assertEquals(FanyongActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        FanyongActivity fanyong = Robolectric.buildActivity(FanyongActivity.class).setup().get();
        TestServer.waitFor(() -> ((TextView) fanyong.findViewById(R.id.record_text)).getText().toString().startsWith("团队订单返佣  +35.20"));
    }

    @Test
    public void showsTheNoDataViewWithoutRecords() throws Exception {
        ((List<?>) server.<Map<String, Object>>section("withdraw").get("records")).clear();
        ExtractcashDetailed_tx_Activity activity = Robolectric.buildActivity(ExtractcashDetailed_tx_Activity.class).setup().get();
        TestServer.waitFor(() -> activity.nomessage_layout.getVisibility() == View.VISIBLE);
        // The list is hidden while the no-data view shows.
        assertEquals(View.GONE, activity.listView.getVisibility());
    }
}
