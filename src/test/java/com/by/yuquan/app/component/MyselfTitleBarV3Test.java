/*
 * Tests the title bar of the 我的 tab in MainTabAcitivity against StubServer. Each test gets its own
 * server from setUp, optionally signs in and edits the returned user map, opens the tab, then
 * reads the name, invite code, level and upgrade views. The user data arrives over the network, so
 * the signed-in tests wait for one known value before checking the rest.
 */
package com.by.yuquan.app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyselfTitleBarV3Test {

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
     * Builds a fresh main screen each time and switches to the 我的 tab directly through showTab,
     * with no tab click.
     */
    private static MainTabAcitivity openMyselfTab() {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        activity.showTab(MainTabAcitivity.TAB_MYSELF);
        return activity;
    }

    private static String text(MainTabAcitivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutShowsLoginAndOpensIt() {
        // SignedIn.user is not called, so the tab shows its signed-out state.
        MainTabAcitivity activity = openMyselfTab();
        ShadowLooper.idleMainLooper();
        assertEquals("点击登录", text(activity, R.id.tv_name));
        assertEquals(View.GONE, activity.findViewById(R.id.yqm_layout).getVisibility());
        // isShown is false when the view or any ancestor is hidden, so this holds however the
        // earnings card is hidden.
        assertFalse(activity.findViewById(R.id.tv_ljygsy).isShown());           // no earnings card
        activity.findViewById(R.id.ll_usrifo).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through once idle
        assertEquals(MyLoginSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInShowsTheUserCopiesTheInviteCodeAndOpensSettings() throws Exception {
        SignedIn.user(server);
        MainTabAcitivity activity = openMyselfTab();
        // Waiting for the invite code shows that the user response has been applied; the other
        // fields are read only after it.
        TestServer.waitFor(() -> "YQ1001".equals(text(activity, R.id.tv_user_yqm)));
        assertEquals("小券", text(activity, R.id.tv_name));
        assertEquals("运营商", text(activity, R.id.tv_level));
        assertEquals("V2", text(activity, R.id.team_leve));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_level).getVisibility());

        // The copy button puts the displayed invite code on the system clipboard and toasts.
        activity.findViewById(R.id.fuzhi).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YQ1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.rl_upgrade).getVisibility());    // isTopLevel "1"

        // The settings row is found by its tag under myself_rows rather than by an id.
        activity.findViewById(R.id.myself_rows).findViewWithTag("设置").performClick();
        assertEquals(SettingMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingFieldsKeepTheirDefaults() throws Exception {
        Map<String, Object> user = SignedIn.user(server);
        // These keys are removed from the user map the server answers with, to check that absent
        // fields leave the screen at its defaults.
        for (String key : new String[]{"pay_password", "invite_code", "lv", "lv_logo"}) {
            user.remove(key);
        }
        MainTabAcitivity activity = openMyselfTab();
        // The preference starts empty here, so a non-empty value means the user response has been
        // handled. The absent pay_password then ends up stored as "0".
        TestServer.waitFor(() -> !"".equals(SharedPreferencesUtils.get(activity, "PAY_PASSWORD", "")));
        assertEquals("0", SharedPreferencesUtils.get(activity, "PAY_PASSWORD", ""));
        assertEquals("", text(activity, R.id.tv_user_yqm));
        assertEquals("", text(activity, R.id.tv_level));
    }

    @Test
    public void upgradeOpensTheLevelAfterTheUsersOwn() throws Exception {
        Map<String, Object> user = SignedIn.user(server);
        // A user whose isTopLevel is "0" gets the upgrade row shown, unlike the INVISIBLE row for
        // "1" in the signed-in test.
        user.put("lv", "普通会员");
        user.put("isTopLevel", "0");
        MainTabAcitivity activity = openMyselfTab();
        TestServer.waitFor(() -> "普通会员".equals(text(activity, R.id.tv_level)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_upgrade).getVisibility());
        activity.findViewById(R.id.btn_join).performClick();
        // The join tap opens AboutAgreementActivity with the lv extra "2", the level after the
        // user's own.
        Intent upgrade = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals("2", upgrade.getStringExtra("lv"));
    }
}
