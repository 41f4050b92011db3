/*
 * Robolectric test of the signed-in 我的 tab: each listed row must start the right page, and signing
 * out from the settings screen must bring the main screen back anew in the signed-out state.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The 我的 tab's rows for withdrawal, customer service and about; signing out comes back to it. */
@RunWith(RobolectricTestRunner.class)
public class MyselfRowsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The user is signed in before the activity is built, so the tab loads and shows that
        // user's name.
        SignedIn.user(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsOpenTheirPagesAndSignOutReturnsLoggedOut() throws Exception {
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        activity.showTab(MainTabAcitivity.TAB_MYSELF);
        TextView name = activity.findViewById(R.id.tv_name);
        TestServer.waitFor(() -> "小券".equals(name.getText().toString()));
        // pages and rows are parallel arrays: each row is found by its tag text and must start the
        // container with the page at the same index.
        Class<?>[] pages = {ExtractCashFragment.class, CustomerServiceFragment.class, AboutFragment.class};
        String[] rows = {"集分宝提现", "联系客服", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(R.id.myself_rows).findViewWithTag(rows[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getStringExtra("fragment"));
        }

        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        answered(server); // a user info answer landing after the sign-out would sign the page in again
        // Signing out first shows a confirm dialog, which becomes the latest dialog once the
        // looper is idled.
        settings.exitLoginClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        Intent main = shadowOf(settings).getNextStartedActivity();
        // Masking both flags checks that only CLEAR_TOP is set; without SINGLE_TOP the main
        // activity is built again rather than handed the intent.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & flags); // the main screen anew
        // Built from the returned intent, the new main screen must open on the 我的 tab with the
        // login prompt and no invite code row.
        MainTabAcitivity signedOut = Robolectric.buildActivity(MainTabAcitivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(signedOut.findViewById(R.id.tab_myself).isSelected());
        assertEquals("点击登录", ((TextView) signedOut.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, signedOut.findViewById(R.id.yqm_layout).getVisibility());
    }

    /** Until every request sent so far has been answered and handed to the main looper. */
    private static void answered(StubServer server) throws InterruptedException {
        // quiet counts consecutive 50 ms polls in which the request count did not change, and the
        // loop ends after ten such polls, about half a second. last starts at -1, so the first
        // poll never counts; counts 3, 3, 4, 4 give quiet 0, 1, 0, 1.
        for (int quiet = 0, last = -1; quiet < 10; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            int now = server.requests.size();
            quiet = now == last ? quiet + 1 : 0;
            last = now;
        }
    }
}
