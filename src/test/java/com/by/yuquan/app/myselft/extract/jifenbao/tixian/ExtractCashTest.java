/*
 * Opens the two withdrawal fragments inside FragmentContainerActivity and drives them against the
 * stub server. open builds the container intent for a fragment class and returns the fragment
 * found in fragment_content; click taps a view and runs the main looper; text reads a TextView.
 * One test walks the cash form through an empty amount, an amount that is too large, one that is
 * too small and a valid one. The other test checks that the points withdrawal is refused until an
 * account is bound in the stub.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.base.FragmentContainerActivity;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtractCashTest {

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

    /**
     * The cast throws if the container holds a fragment of another class, so a mismatched fragment
     * fails here rather than later.
     */
    private <T extends Fragment> T open(Class<T> fragment) {
        Intent intent = FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), fragment, "提现", null);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        return fragment.cast(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content));
    }

    private void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawsCashToTheAlipayAccount() throws Exception {
        // Set before the fragment is opened so its first load already sees a bound account.
        user.put("withdraw_to", "zfb@example.com");
        ExtractCash_tx_Fragment fragment = open(ExtractCash_tx_Fragment.class);
        TestServer.waitFor(() -> "128.50".equals(fragment.ketixian.getText().toString()));
        assertEquals("zfb@example.com", fragment.zhifubao_num_txt.getText().toString());

        // An empty amount is refused on the device: the toast appears and the stub's request count
        // is unchanged.
        int asked = server.requests.size();
        click(fragment, R.id.submit);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests.size());

        // 200 is more than the 128.50 shown as available.
        fragment.cash_number.setText("200");
        click(fragment, R.id.submit);
        TestServer.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        // 0.5 is below the 1 minimum named in the toast.
        fragment.cash_number.setText("0.5");
        click(fragment, R.id.submit);
        TestServer.waitFor(() -> "每次提现不少于1元".equals(ShadowToast.getTextOfLatestToast()));

        // A valid amount: 128.50 minus 28.50 leaves the 100.00 awaited below.
        fragment.cash_number.setText("28.5");
        click(fragment, R.id.submit);
        TestServer.waitFor(() -> "100.00".equals(fragment.ketixian.getText().toString()));
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The first entry of the stub's withdraw records holds this request, and the entered 28.5
        // comes back as 28.50.
        Map<String, Object> record = ((List<Map<String, Object>>) server.<Map<String, Object>>section("withdraw").get("records")).get(0);
        assertEquals("28.50", record.get("money"));
        assertEquals("zfb@example.com", record.get("account"));
        // the 我的 card shows the same balance
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
        // A separate main screen loads the balance on its own, so seeing 100.00 there confirms the
        // stub's figure changed.
        main.showTab(MainTabAcitivity.TAB_MYSELF);
        TextView balance = main.findViewById(R.id.balance_tv);
        TestServer.waitFor(() -> "100.00".equals(balance.getText().toString()));
    }

    @Test
    public void withdrawsJifenbaoOnlyToABoundAccount() throws Exception {
        // No withdraw_to is set in this test, so the account label starts as unbound.
        ExtractCashFragment fragment = open(ExtractCashFragment.class);
        TestServer.waitFor(() -> "3000".equals(text(fragment, R.id.jifenbaoNum)));
        assertEquals("未绑定", text(fragment, R.id.zhanghao));
        click(fragment, R.id.tiquAll_layout);
        click(fragment, R.id.submit);
        TestServer.waitFor(() -> "请先绑定提现账号".equals(ShadowToast.getTextOfLatestToast()));

        // The account is bound in the stub only; the open fragment is not rebuilt before the next
        // submit.
        user.put("withdraw_to", "zfb@example.com");
        ((TextView) fragment.getView().findViewById(R.id.tixian_edt)).setText("500");
        click(fragment, R.id.submit);
        // 3000 minus the 500 submitted gives 2500, and the 500 appears in the tixianzhong field.
        TestServer.waitFor(() -> "2500".equals(text(fragment, R.id.jifenbaoNum)));
        assertEquals("500", text(fragment, R.id.tixianzhong));
    }
}
