/*
 * Checks the server address screen, which offers three choices: test, production and custom. A
 * choice is saved through SharedPreferencesUtils under ip_state and URL keys, and the Url
 * singleton is rebuilt from the saved addresses. open builds the screen, and submit taps save
 * after the click guard's interval has passed.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingIpActivityTest {

    private SettingIpActivity open() {
        return Robolectric.buildActivity(SettingIpActivity.class).setup().get();
    }

    private void submit(SettingIpActivity activity) throws InterruptedException {
        Thread.sleep(600); // ClickUtils lets a tap through only 500 ms after the last one
        activity.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensOnTestWithNothingStored() {
        SettingIpActivity activity = open();
        // With no ip_state stored, the test choice is checked and the custom fields stay hidden.
        assertTrue(activity.ceshi.isChecked());
        assertFalse(activity.zhengshi.isChecked());
        assertFalse(activity.zidingyi.isChecked());
        assertEquals(View.GONE, activity.zidingyi_layout.getVisibility());
        assertEquals("http://test.service.example/dist/#", activity.h5Url.getText().toString());
    }

    @Test
    public void customIsPrefilledStoredAndReopened() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Stored before opening so that the custom address field is prefilled from it.
        SharedPreferencesUtils.put(context, "ip_zdy_url", "http://127.0.0.1:1234");
        SettingIpActivity activity = open();
        // Checking the custom choice shows its fields and unchecks the test choice.
        activity.zidingyi.setChecked(true);
        assertEquals(View.VISIBLE, activity.zidingyi_layout.getVisibility());
        assertFalse(activity.ceshi.isChecked());
        assertEquals("http://127.0.0.1:1234", activity.serviceUrl.getText().toString());

        activity.serviceUrl.setText("http://127.0.0.1:5678");
        activity.h5Url.setText("http://127.0.0.1:5678/h5");
        submit(activity);
        // The custom choice is stored as 3; the 2 passed to get is only the fallback for an absent
        // key.
        assertEquals(3, SharedPreferencesUtils.get(context, "ip_state", 2));
        assertEquals("http://127.0.0.1:5678", SharedPreferencesUtils.get(context, "ip_zdy_url", ""));
        assertEquals("http://127.0.0.1:5678/h5", SharedPreferencesUtils.get(context, "ip_h5_url", ""));
        assertEquals("http://127.0.0.1:5678", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:5678/h5", Url.getInstance().BASE_HTML_URL);
        // GET_HOST_INFO is derived from the new base address with its API path appended.
        assertEquals("http://127.0.0.1:5678/api/live/getHostInfo", Url.getInstance().GET_HOST_INFO);

        // The reopened screen restores the custom choice and its address from the stored values.
        SettingIpActivity reopened = open();
        assertTrue(reopened.zidingyi.isChecked());
        assertFalse(reopened.ceshi.isChecked());
        assertEquals("http://127.0.0.1:5678", reopened.serviceUrl.getText().toString());
    }

    @Test
    public void productionIsStoredWithoutTouchingCustom() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        SettingIpActivity activity = open();
        activity.zhengshi.setChecked(true);
        assertFalse(activity.ceshi.isChecked());
        submit(activity);
        // Production is stored as 1, and ip_zdy_url still reads empty.
        assertEquals(1, SharedPreferencesUtils.get(context, "ip_state", 2));
        assertEquals("", SharedPreferencesUtils.get(context, "ip_zdy_url", ""));
        assertEquals("http://prod.service.example", Url.getInstance().BASEURL);
        // A newly opened screen restores the production choice.
        assertTrue(open().zhengshi.isChecked());
    }
}
