/*
 * Checks that the privacy switches load their state from the stub user and save each change back.
 * One switch is stored in a local preference instead. A change the server refuses is undone.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.by.stub.StubServer;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsActivityTest {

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
    public void switchesLoadFromAndSaveToTheServer() throws Exception {
        // The switches read inverted: if_show_user 0 shows sbIosGrxxyc checked, and turning it off
        // writes 1.
        user.put("if_show_user", "0");
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        TestServer.waitFor(() -> activity.sbIosGrxxyc.isChecked());
        assertFalse(activity.sbIosDdyc.isChecked());
        assertTrue(activity.sbIosGxhtj.isChecked());

        // Turning sbIosDdyc on writes if_show_order 0, the same inverted mapping.
        activity.sbIosDdyc.performClick();
        TestServer.waitFor(() -> "0".equals(user.get("if_show_order")));
        activity.sbIosGrxxyc.performClick();
        TestServer.waitFor(() -> "1".equals(user.get("if_show_user")));
        activity.sbIosGxhtj.performClick();
        // No wait is needed because this switch writes the gexinghua preference locally; 1 is the
        // default when the key is absent.
        assertEquals("0", SharedPreferencesUtils.get(activity, "gexinghua", "1"));

        // A fresh screen reloads from the stub and the preference, so the three states saved above
        // come back.
        PrivacySettingsActivity reopened = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        TestServer.waitFor(() -> reopened.sbIosDdyc.isChecked());
        assertFalse(reopened.sbIosGrxxyc.isChecked());
        assertFalse(reopened.sbIosGxhtj.isChecked());
    }

    @Test
    public void aRefusedSwitchGoesBack() throws Exception {
        user.put("if_show_order", "0");
        PrivacySettingsActivity activity = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        TestServer.waitFor(() -> activity.sbIosDdyc.isChecked());
        // Registered after the initial load so that only the save request fails.
        server.register("/api/myself/setPrivacySettings", request -> StubServer.error("1", "设置失败"));
        activity.sbIosDdyc.performClick();
        // The switch flips at once, before the reply, and is set back when the error arrives.
        assertFalse(activity.sbIosDdyc.isChecked());
        TestServer.waitFor(() -> "设置失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.sbIosDdyc.isChecked());
    }
}
