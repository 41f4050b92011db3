/*
 * Robolectric tests for the SMS-code sign-in screen, each starting and stopping its own
 * StubServer. After the screen asks for a code, each test reads the code the server recorded under
 * its user section's sms map, keyed by mobile, and types it in. A successful sign-in finishes the
 * activity and leaves TOKEN and USERINFO in SharedPreferences.
 */
package com.by.yuquan.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyLoginSelectActivityTest {

    /**
     * Returns the stored USERINFO JSON as text, or "" when nothing is stored.
     */
    private static String userInfo(MyLoginSelectActivity activity) {
        return String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", ""));
    }

    @Test
    public void wrongCodeFailsRightCodeStoresTokenAndUserInfo() throws Exception {
        StubServer server = TestServer.start();
        MyLoginSelectActivity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_mobile)).setText("13800000000");
        activity.findViewById(R.id.login_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server sent to this mobile.
        String code = ((Map<String, String>) ((Map) server.data.get("user")).get("sms")).get("13800000000");

        ((EditText) activity.findViewById(R.id.login_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.login_btn).performClick();
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed sign-in stores no token and keeps the screen open.
        assertEquals("", SharedPreferencesUtils.get(activity, "TOKEN", ""));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.login_code)).setText(code);
        activity.findViewById(R.id.login_btn).performClick();
        TestServer.waitFor(activity::isFinishing);
        assertTrue(String.valueOf(SharedPreferencesUtils.get(activity, "TOKEN", "")).length() > 0);
        // USERINFO holds the user as JSON, checked here by substring.
        assertTrue(userInfo(activity).contains("\"nickname\":\"小券\""));
        server.stop();
    }

    @Test
    public void newMobileSignsUpAndBadMobileGetsNoCode() throws Exception {
        StubServer server = TestServer.start();
        MyLoginSelectActivity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_mobile)).setText("1380000");
        activity.findViewById(R.id.login_get_code).performClick();
        TestServer.waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.login_mobile)).setText("13900000001");
        activity.findViewById(R.id.login_get_code).performClick();
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = ((Map<String, String>) ((Map) server.data.get("user")).get("sms")).get("13900000001");
        ((EditText) activity.findViewById(R.id.login_code)).setText(code);
        activity.findViewById(R.id.login_btn).performClick();
        TestServer.waitFor(activity::isFinishing);
        assertTrue(userInfo(activity).contains("\"uid\":\"1002\""));
        server.stop();
    }
}
