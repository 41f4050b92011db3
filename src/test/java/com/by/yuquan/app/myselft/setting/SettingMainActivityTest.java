/*
 * Drives the settings screen under Robolectric against a stub server with a signed-in user. It
 * checks the profile fields the screen shows, the screens its rows open, and the input dialogs
 * that change the server's user record. It also covers cache clearing, the update check and
 * signing out. setUp starts the server and signs in before building the activity, so the activity
 * loads that user when it is created; tearDown stops the server after every test. The helpers
 * click a view and then run the main looper, so work the click posts is done before the caller
 * asserts.
 */
package com.by.yuquan.app.myselft.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.by.stub.StubServer;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.myselft.SignedIn;
import com.by.yuquan.app.myselft.extract.jifenbao.AddAccountNumberActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    private StubServer server;
    private Map<String, Object> user;
    private SettingMainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The returned map is the record the server reads and writes, as the later assertions on
        // user.get after each edit rely on; it is edited before the activity is built so the
        // profile the activity loads carries these values.
        user = SignedIn.user(server);
        user.put("wx_number", "wx_1001");
        user.put("realname", "李四");
        activity = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click handler posted (dialogs, toasts, started activities); without
        // it the caller would assert before they exist.
        ShadowLooper.idleMainLooper();
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // in order; if nothing was started it returns null and this line throws.
        return Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Depth-first search that returns the first EditText in pre-order, or null when the tree has
     * none; the dialog's input is found this way rather than by id.
     */
    private static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row, types into its input dialog and confirms. */
    private void enter(int id, String text) {
        click(id);
        // Relies on the row's click having just shown an AppCompat AlertDialog; any other latest
        // dialog fails the cast.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog without an EditText makes edit return null, and setText then throws.
        edit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheUserAndOpensItsScreens() throws Exception {
        // Waits until the server's profile has been rendered; the fields below are asserted
        // without waiting, so they must be filled by that same load.
        TestServer.waitFor(() -> "李四".equals(activity.realname_text.getText().toString()));
        assertEquals("ID：1001", activity.userid.getText().toString());
        // 小券 and the mobile number come from the record that SignedIn sets up, not from setUp.
        assertEquals("小券", activity.nicheng_text.getText().toString());
        assertEquals("wx_1001", activity.wxNumber_text.getText().toString());
        assertEquals("13800000000", activity.bingding_mobile_txt.getText().toString());
        assertEquals("去绑定", activity.bingding_zfb_txt.getText().toString());
        assertEquals("1.0.0", activity.versionName.getText().toString());

        click(R.id.setting_ip);
        assertEquals(SettingIpActivity.class.getName(), started());
        click(R.id.privacy_settings_layout);
        assertEquals(PrivacySettingsActivity.class.getName(), started());
        click(R.id.bingding_zfb_layout);
        assertEquals(AddAccountNumberActivity.class.getName(), started());
        click(R.id.weixNumber_layout);
        assertEquals(WeixNumberActivity.class.getName(), started());
        // Simulates WeixNumberActivity returning result code 2 with a wx_number extra, the same
        // code and extra that WeixNumberActivityTest checks it sends; the screen must copy the
        // extra into its field.
        Shadows.shadowOf(activity).receiveResult(new Intent(activity, WeixNumberActivity.class), 2,
                new Intent().putExtra("wx_number", "wx_new"));
        assertEquals("wx_new", activity.wxNumber_text.getText().toString());
        click(R.id.bingding_wx_layout);
        // The WeChat binding row only shows a toast and starts nothing.
        assertEquals("微信授权暂不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowInputsChangeTheUserOnTheServer() throws Exception {
        enter(R.id.changeNickname, "新昵称");
        TestServer.waitFor(() -> "新昵称".equals(activity.nicheng_text.getText().toString()));
        // The nickname change reaches the server record, not just the label.
        assertEquals("新昵称", user.get("nickname"));

        // A three-character password is refused with the at-least-six-characters toast, and
        // nothing is awaited on the server.
        enter(R.id.chagedPWD, "123");
        TestServer.waitFor(() -> "密码至少6位".equals(ShadowToast.getTextOfLatestToast()));
        enter(R.id.rl_set_password, "654321");
        // The pay password row stores its value in the record under pay_password_value.
        TestServer.waitFor(() -> "654321".equals(user.get("pay_password_value")));

        click(R.id.messageremind_layout);
        TestServer.waitFor(() -> "消息提醒已关闭".equals(ShadowToast.getTextOfLatestToast()));
        // A single tap turns reminders off: the record gets the string "0" and a closed toast is
        // shown.
        assertEquals("0", user.get("msg_remind"));
    }

    @Test
    public void clearsCacheChecksUpdateAndSignsOut() throws Exception {
        // Writes 4096 zero bytes into the cache directory so the clear has something to delete.
        File file = new File(activity.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        click(R.id.setting_clear);
        assertFalse(file.exists());
        // After clearing, the size label shows zero in the form "0.0KB", with one decimal and the
        // KB unit.
        assertEquals("0.0KB", activity.totalcachesize.getText().toString());

        click(R.id.checkappupdate);
        // The update check answers asynchronously with a dialog, so the test polls until one is
        // showing.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发现新版本 1.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
        // Dismissing it leaves the sign-out confirmation below as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.exit_login);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The assertions follow the submit click with no idling, so the clearing and navigation
        // must happen inside the click itself.
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertEquals("", SharedPreferencesUtils.get(activity, "TOKEN", ""));
        assertEquals("", SharedPreferencesUtils.get(activity, "USERINFO", ""));
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTabAcitivity.class.getName(), intent.getComponent().getClassName());
        // Signing out reopens the main tabs on the myself tab and finishes the settings screen.
        assertEquals(MainTabAcitivity.TAB_MYSELF, intent.getIntExtra("tab", -1));
        assertTrue(activity.isFinishing());
    }
}
