/*
 * Loads the profit screen and checks the default platform's totals. It then switches to the jd
 * platform and checks that the totals and selection marks change. Finally it checks that a
 * reminder icon opens an explanatory dialog and that the withdraw button and right-hand link start
 * their screens.
 */
package com.by.yuquan.app.myselft.profit.v3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractcashDetailed_tx_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProfitMainActivityTest {

    @Test
    public void platformSwitchShowsThatPlatformsFiguresAndRemindsAndTapsOpenTheirScreens() throws Exception {
        StubServer server = TestServer.start();
        SignedIn.user(server);
        ProfitMainActivity activity = Robolectric.buildActivity(ProfitMainActivity.class).setup().get();
        // Waiting on sum_price confirms the figures arrived; with the default selection it shows
        // 520.00 while jd_sum_price already holds 210.00.
        TestServer.waitFor(() -> "520.00".equals(activity.sum_price.getText().toString()));
        assertEquals("210.00", activity.jd_sum_price.getText().toString());
        assertEquals(View.VISIBLE, activity.tb_checked.getVisibility());

        activity.findViewById(R.id.jd_layout).performClick();
        ShadowLooper.idleMainLooper();
        // After the switch, sum_price takes the jd figure of 210.00 and only the jd mark stays
        // visible.
        TestServer.waitFor(() -> "210.00".equals(activity.sum_price.getText().toString()));
        assertEquals("45.00", activity.last_month_Settlement.getText().toString());
        assertEquals(View.VISIBLE, activity.jd_checked.getVisibility());
        assertEquals(View.INVISIBLE, activity.tb_checked.getVisibility());

        activity.findViewById(R.id.remind2).performClick();
        ShadowLooper.idleMainLooper();
        // The message is read from the latest AlertDialog that Robolectric saw.
        assertEquals("上月结算：上月已确认收货的订单佣金，本月25日结算到余额",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        activity.findViewById(R.id.tixianBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The withdraw button starts the fragment container, naming ExtractCash_tx_Fragment in its
        // fragment extra.
        assertEquals(ExtractCash_tx_Fragment.class.getName(), shadowOf(activity).getNextStartedActivity().getStringExtra("fragment"));
        activity.findViewById(R.id.right_text_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ExtractcashDetailed_tx_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        server.stop();
    }
}
