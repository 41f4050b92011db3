/*
 * Seeds ten extra exchange records into the stub server's withdraw section. It then checks that
 * the exchange screen's right-hand link starts the record screen, and that the record screen lists
 * the expected lines. A stub is started and a user signed in before each test, and the stub is
 * stopped after it.
 */
package com.by.yuquan.app.myselft.exchange;

import static org.junit.Assert.assertEquals;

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

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExchangeMainActivityTest {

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

    @Test
    @SuppressWarnings("unchecked")
    public void opensAllTheExchangeRecords() throws Exception {
        // The list is taken from the stub's own section and appended to in place before either
        // screen is built, so the record screen's later fetch can include these entries.
        List<Object> all = (List<Object>) server.<Map<String, Object>>section("withdraw").get("exchange_records");
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uid", "1001");
            record.put("title", "积分兑换 " + i);
            record.put("card", "KM" + i);
            // i % 9 + 1 keeps the appended day digit between 1 and 9: i = 9 gives 1 and i = 10
            // gives 2.
            record.put("time", "2026-09-0" + (i % 9 + 1) + " 10:00");
            all.add(record);
        }
        ExchangeMainActivity activity = Robolectric.buildActivity(ExchangeMainActivity.class).setup().get();
        assertEquals("兑换记录", activity.right_text.getText().toString());
        activity.right_text_layout.performClick();
        // Runs the click's posted work so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(ExchangeRecordActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Robolectric records the start but does not launch the screen, so the record screen is
        // built directly.
        ExchangeRecordActivity records = Robolectric.buildActivity(ExchangeRecordActivity.class).setup().get();
        TextView text = records.findViewById(R.id.record_text);
        // None of the ten cards added here (KM1 to KM10) matches this first line, so the wait ends
        // only once the fetched text begins with a record the stub already held.
        TestServer.waitFor(() -> text.getText().toString().startsWith("话费充值卡 50元  KM2026110001"));
        // The count is taken over newline-separated lines of the whole record text.
        assertEquals(12, text.getText().toString().split("\n").length);
    }
}
