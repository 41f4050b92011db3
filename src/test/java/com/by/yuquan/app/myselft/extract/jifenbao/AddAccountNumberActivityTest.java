/*
 * Binds a withdrawal account through an SMS-code form against the stub server. smsCode requests a
 * code and reads the one the stub stored, and submit fills the name, account and code fields and
 * taps submit. The test first sends a wrong code and checks that nothing changes. It then sends
 * the right one and checks the stub user, the toast and the stored USERINFO preference, and
 * finally opens the screen again to change the account.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddAccountNumberActivityTest {

    private StubServer server;
    /**
     * The map SignedIn.user returned; the assertions read withdraw_to and realname from it after
     * each submit.
     */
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

    /**
     * Clearing the stub's sms map first means the wait below ends on a newly sent code, not one
     * left from an earlier request; the button reading 60S shows the countdown has started.
     */
    private String smsCode(AddAccountNumberActivity activity) throws Exception {
        Map<String, Object> sms = (Map<String, Object>) server.<Map<String, Object>>section("user").get("sms");
        sms.clear();
        activity.getYzmBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("60S", activity.getYzmBtn.getText().toString());
        TestServer.waitFor(() -> sms.containsKey("13800000000"));
        return (String) sms.get("13800000000");
    }

    private void submit(AddAccountNumberActivity activity, String code) {
        activity.zfb_username.setText("张三");
        activity.zfb_number.setText("zhangsan@example.com");
        activity.userYZM.setText(code);
        activity.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bindsWithTheRightCodeOnly() throws Exception {
        AddAccountNumberActivity activity = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("添加账号", ((TextView) activity.findViewById(R.id.titleBar_title)).getText().toString());
        String code = smsCode(activity);
        int asked = server.requests.size();
        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        submit(activity, "000000".equals(code) ? "111111" : "000000");
        // A larger request count proves the submit was sent; the short sleep and idle then let its
        // response reach the main thread before the unchanged state is checked.
        TestServer.waitFor(() -> server.requests.size() > asked);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertEquals("", user.get("withdraw_to"));

        submit(activity, code);
        TestServer.waitFor(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("zhangsan@example.com", user.get("withdraw_to"));
        assertEquals("张三", user.get("realname"));
        assertEquals(true, String.valueOf(SharedPreferencesUtils.get(activity, "USERINFO", "")).contains("zhangsan@example.com"));

        // A second screen built after binding carries the change title and needs its own fresh
        // code.
        AddAccountNumberActivity change = Robolectric.buildActivity(AddAccountNumberActivity.class).setup().get();
        assertEquals("更换账号", ((TextView) change.findViewById(R.id.titleBar_title)).getText().toString());
        submit(change, smsCode(change));
        TestServer.waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
