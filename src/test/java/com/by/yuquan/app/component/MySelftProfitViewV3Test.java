/*
 * Opens the 我的 tab as signed-in user 1001 and checks the earnings card. It compares the figures
 * with the server's, the order count with the server's own order list, and checks the screen or
 * dialog each of four taps opens.
 */
package com.by.yuquan.app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.exchange.ExchangeMainActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MySelftProfitViewV3Test {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheServersFiguresAndItsTapsOpenTheirScreens() throws Exception {
        StubServer server = TestServer.start();
        SignedIn.user(server);
        MainTabAcitivity activity = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        activity.showTab(MainTabAcitivity.TAB_MYSELF);
        TextView total = activity.findViewById(R.id.tv_ljygsy);
        // The figures arrive from the network after the tab shows, so the test waits for the total
        // to fill before reading any of them.
        TestServer.waitFor(() -> total.getText().length() > 0);
        assertEquals("825.50", total.getText().toString());       // 520.00 + 210.00 + 95.50
        assertEquals("今日预估", ((TextView) activity.findViewById(R.id.one_txt)).getText().toString());
        assertEquals("11.90", ((TextView) activity.findViewById(R.id.one_numer)).getText().toString());
        assertEquals("128.50", ((TextView) activity.findViewById(R.id.balance_tv)).getText().toString());
        assertEquals("360", ((TextView) activity.findViewById(R.id.exchange_gold_tv)).getText().toString());
        // The count is taken from the same order list the server answers from, so the expected
        // number follows the data. Only orders whose uid is "1001" belong to the signed-in user.
        long mine = ((List<Map<String, Object>>) ((Map<String, Object>) server.data.get("myself")).get("orders"))
                .stream().filter(order -> "1001".equals(order.get("uid"))).count();
        assertEquals(String.valueOf(mine), ((TextView) activity.findViewById(R.id.all_order_num)).getText().toString());

        activity.findViewById(R.id.lookDetails).performClick();
        // Idling after each click lets ButterKnife re-enable clicks on the main looper, as
        // TestServer.start notes. Without it, the next tap would be swallowed.
        ShadowLooper.idleMainLooper();
        assertEquals(ProfitMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.balance_ll).performClick();
        ShadowLooper.idleMainLooper();
        // The withdrawal tap opens a host screen that names ExtractCash_tx_Fragment in its
        // "fragment" extra, not an activity of its own.
        Intent withdrawal = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExtractCash_tx_Fragment.class.getName(), withdrawal.getStringExtra("fragment"));
        activity.findViewById(R.id.exchange_gold_ll).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ExchangeMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.helf_layout).performClick();
        ShadowLooper.idleMainLooper();
        // The help tap shows an alert dialog whose message begins with 预估收益：.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("预估收益："));
        server.stop();
    }
}
