/*
 * Robolectric test of the customer service page, opened in a FragmentContainerActivity against a
 * fresh StubServer: it shows the WeChat id and service hours from the server, copies the id to the
 * clipboard and closes a panel.
 */
package com.by.yuquan.app.myselft;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsHoursAndCopiesTheWechatId() throws Exception {
        Intent intent = FragmentContainerActivity.getIntent(RuntimeEnvironment.getApplication(), CustomerServiceFragment.class, "联系客服", null);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        CustomerServiceFragment fragment = (CustomerServiceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The WeChat id arrives from the server, so the test waits for it; the hours are checked
        // after that.
        TestServer.waitFor(() -> "yq_kefu01".equals(fragment.service_weixin.getText().toString()));
        assertEquals("服务时间：周一至周五 09:00-18:00", fragment.service_time.getText().toString());

        Thread.sleep(600); ShadowLooper.idleMainLooper();
        // Copying puts the id on the clipboard as the first item of the primary clip.
        activity.findViewById(R.id.fuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("yq_kefu01", cm.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowLooper.idleMainLooper();
        // The close button hides rl_partA; idling before and after lets any posted work run first.
        activity.findViewById(R.id.iv_closeWin).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_partA).getVisibility());
    }
}
