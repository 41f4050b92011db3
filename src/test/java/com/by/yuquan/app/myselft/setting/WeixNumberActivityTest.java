/*
 * Tests the WeChat number editor against a stub server with a signed-in user. It checks that the
 * editor shows the stored number and shows the clear button only while there is text. On submit,
 * it checks that the number is saved to the server record and to the stored user info, and that
 * the activity finishes with result code 2 and the number as an extra. The second test starts from
 * blank stored user info.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WeixNumberActivityTest {

    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = SignedIn.user(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savesTheNumberAndReturnsIt() throws Exception {
        user.put("wx_number", "old_wx");
        // Signing in again after the put refreshes the stored user info, which is where the screen
        // reads its starting number, as the blank-info test shows.
        SignedIn.user(server);
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("old_wx", activity.weixNumber.getText().toString());
        activity.weixNumber.setText("");
        // The clear button is hidden while the field is empty and shown once it has text.
        assertEquals(View.GONE, activity.clearEdit.getVisibility());
        activity.weixNumber.setText("new_wx");
        assertEquals(View.VISIBLE, activity.clearEdit.getVisibility());

        activity.findViewById(R.id.submit).performClick();
        // The activity finishes only after the save completes, so waiting on isFinishing makes the
        // server record safe to read.
        TestServer.waitFor(activity::isFinishing);
        assertEquals("new_wx", user.get("wx_number"));
        // The stored USERINFO is JSON text, and it must now carry the new number.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("\"wx_number\":\"new_wx\""));
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(2, shadow.getResultCode());
        assertEquals("new_wx", shadow.getResultIntent().getStringExtra("wx_number"));
    }

    @Test
    public void savesWithoutStoredUserInfo() throws Exception {
        // With blank stored user info the field starts empty, yet the save must still reach the
        // server.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", "");
        WeixNumberActivity activity = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("", activity.weixNumber.getText().toString());
        activity.weixNumber.setText("first_wx");
        activity.findViewById(R.id.submit).performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals("first_wx", user.get("wx_number"));
    }
}
