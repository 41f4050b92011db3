/*
 * Robolectric tests for the About page and its agreement pages, each against a fresh StubServer.
 * AboutFragment is opened in a FragmentContainerActivity. It shows the installed version and
 * compares it with the version in the server's settings section, setting its update label and
 * update dialog to match. Agreement rows start AboutAgreementActivity with a type extra, and that
 * activity loads its title and text for that type.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.base.FragmentContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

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
     * Hosts AboutFragment under its page title in a freshly built container activity.
     */
    private FragmentContainerActivity open() {
        Intent intent = FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), AboutFragment.class, "关于我们", null);
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    @Test
    public void showsVersionUpdateStateAndAgreements() throws Exception {
        FragmentContainerActivity activity = open();
        AboutFragment fragment = (AboutFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The installed version, shown at once without waiting for the server.
        assertEquals("1.0.0", fragment.version.getText().toString());
        // The server's settings carry a newer version (1.1.0), so the label switches to the
        // update-found text.
        TestServer.waitFor(() -> "发现新版本".equals(fragment.isupdate_app_txt.getText().toString()));

        fragment.rl_version.performClick();
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());

        // The three agreement rows in order, expected to open types "1", "2" and "3".
        int[] rows = {R.id.yinsizhengce, R.id.userxieyi, R.id.jiaoyixieyi};
        for (int i = 0; i < rows.length; i++) {
            Thread.sleep(600); ShadowLooper.idleMainLooper();
            activity.findViewById(rows[i]).performClick();
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(AboutAgreementActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), started.getStringExtra("type"));
        }

        Thread.sleep(600); ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.updateApp).performClick();
        // The update check opens a dialog whose title ends with the server's version; the wait
        // polls until that dialog exists with that title.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString().equals("发现新版本 1.1.0"));
    }

    @Test
    public void saysNoUpdateOnTheNewestVersion() throws Exception {
        ((Map<String, Object>) server.<Map<String, Object>>section("settings").get("app")).put("version", "1.0.0");
        AboutFragment fragment = (AboutFragment) open().getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        TestServer.waitFor(() -> "暂无更新".equals(fragment.isupdate_app_txt.getText().toString()));
    }

    /**
     * Opens the agreement page for a type and an optional lv extra, waits for its text to load,
     * and returns "title|text" so that one comparison checks both.
     */
    private String agreement(String type, String lv) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutAgreementActivity.class)
                .putExtra("type", type).putExtra("lv", lv);
        AboutAgreementActivity activity = Robolectric.buildActivity(AboutAgreementActivity.class, intent).setup().get();
        TestServer.waitFor(() -> activity.tvContent.getText().length() > 0);
        return ((TextView) activity.findViewById(R.id.titleBar_title)).getText() + "|" + activity.tvContent.getText();
    }

    @Test
    public void agreementsShowTheirText() throws Exception {
        assertEquals("隐私政策|隐私政策\n\n我们只为提供服务收集必要的信息，未经您的同意不会向第三方提供。", agreement("1", null).trim());
        assertEquals("用户服务协议|用户服务协议\n\n注册即表示您同意本协议的全部条款。", agreement("2", null).trim());
        assertEquals("平台服务协议和交易规则|平台服务协议和交易规则\n\n下单、返利和提现须遵守平台交易规则。", agreement("3", null).trim());
        // Type 4 is asked for with lv "2", and its text does not repeat the title.
        assertEquals("运营商权益|团队订单返佣，运营商专属返佣。", agreement("4", "2").trim());
    }
}
