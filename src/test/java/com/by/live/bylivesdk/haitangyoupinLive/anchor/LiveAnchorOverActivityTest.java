/*
 * Checks the end-of-live summary a host sees. The stub's first room gets fixed start and end
 * times, the screen loads its stats for host 30000, and the replay button hands over to the user
 * hub.
 */
package com.by.live.bylivesdk.haitangyoupinLive.anchor;

import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.nextStarted;
import static com.by.live.bylivesdk.haitangyoupinLive.LiveTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.by.live.bylivesdk.R;
import com.by.live.bylivesdk.haitangyoupinLive.user.LiveUserActivity;
import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveAnchorOverActivityTest {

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
    @SuppressWarnings("unchecked")
    public void summaryShowsTheStatsAndOpensReplays() throws Exception {
        // The room is edited in the stub's data before the activity starts, so the request it
        // sends during setup reads these times.
        Map<String, Object> room = ((List<Map<String, Object>>) ((Map<String, Object>) server.data.get("live")).get("rooms")).get(0);
        room.put("start_time", "1000");
        room.put("end_time", "94725"); // 1 day 2 h 2 min 5 s
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAnchorOverActivity.class)
                .putExtra("type", 0).putExtra("uid", "30000");
        LiveAnchorOverActivity over = Robolectric.buildActivity(LiveAnchorOverActivity.class, intent).setup().get();
        View root = over.getWindow().getDecorView();
        TestServer.waitFor(() -> text(root, R.id.live_time).length() > 0);
        // The span is 94725 − 1000 = 93725 s. Taking 86400 leaves 7325, taking 7200 leaves 125,
        // which is 2 min 5 s, and each part is shown with two digits.
        assertEquals("01天02小时02分05秒", text(root, R.id.live_time));
        assertEquals("15", text(root, R.id.share_num));
        assertEquals("3", text(root, R.id.new_add_fens_num));
        assertEquals("美妆达人", text(root, R.id.anchor_nick));
        assertEquals(View.GONE, over.findViewById(R.id.user_close_line).getVisibility());

        // The replay button starts LiveUserActivity on tab index 2 and also closes the summary,
        // hence the check that it is finishing.
        over.findViewById(R.id.look_back_play).performClick();
        Intent hub = nextStarted();
        assertEquals(LiveUserActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(2, hub.getIntExtra("selectIndex", 0));
        assertTrue(over.isFinishing());
    }
}
