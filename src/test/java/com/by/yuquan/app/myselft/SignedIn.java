/*
 * Test helper that signs users in or out for Robolectric tests. user writes a token for user 1001
 * into the server's user section and the matching TOKEN and USERINFO into the app's preferences,
 * without any network call. throughApp and signOut instead drive the app's own sign-in and
 * settings screens.
 */
package com.by.yuquan.app.myselft;

import android.widget.EditText;

import com.by.stub.StubServer;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestServer;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.setting.SettingMainActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

/** Signs users in: the seeded user 1001 directly, or any mobile through the app's own sign-in. */
public final class SignedIn {

    /**
     * Only static helpers; never instantiated.
     */
    private SignedIn() {
    }

    /** The seeded user 1001: a token on the stand-in, TOKEN and USERINFO in the app. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(StubServer server) {
        // The tokens map ties a token to a uid, so requests carrying test-token are answered as
        // user 1001. The first entry of the users list is stored as USERINFO via Gson. This must
        // run after the server starts and before any activity reads the preferences.
        Map<String, Object> state = server.section("user");
        ((Map<String, Object>) state.get("tokens")).put("test-token", "1001");
        Map<String, Object> user = ((List<Map<String, Object>>) state.get("users")).get(0);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "TOKEN", "test-token");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", new Gson().toJson(user));
        return user;
    }

    /** Signs mobile in (or up) through MyLoginSelectActivity with the code the stand-in texts. */
    @SuppressWarnings("unchecked")
    public static void throughApp(StubServer server, String mobile) throws Exception {
        MyLoginSelectActivity activity = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
        activity.findViewById(R.id.login_get_code).performClick();
        // The server fills this map when it sends a code, so the wait ends once this mobile's code
        // is present.
        Map<String, String> sms = (Map<String, String>) ((Map<String, Object>) server.section("user")).get("sms");
        TestServer.waitFor(() -> sms.containsKey(mobile));
        ((EditText) activity.findViewById(R.id.login_code)).setText(sms.get(mobile));
        activity.findViewById(R.id.login_btn).performClick();
        // The sign-in screen finishes only after a successful sign-in.
        TestServer.waitFor(activity::isFinishing);
    }

    /** 设置 → 退出登录 → 确定. */
    public static void signOut() {
        // Clicks sign-out, idles so the confirm dialog appears, confirms it, then idles again so
        // the work that follows the confirmation runs.
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.exit_login).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit).performClick();
        ShadowLooper.idleMainLooper();
    }
}
