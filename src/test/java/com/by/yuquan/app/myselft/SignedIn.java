package com.by.yuquan.app.myselft;

import com.by.stub.StubServer;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Signs the seeded user 1001 in: a token on the stand-in, TOKEN and USERINFO in the app. */
public final class SignedIn {

    private SignedIn() {
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(StubServer server) {
        Map<String, Object> state = server.section("user");
        ((Map<String, Object>) state.get("tokens")).put("test-token", "1001");
        Map<String, Object> user = ((List<Map<String, Object>>) state.get("users")).get(0);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "TOKEN", "test-token");
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "USERINFO", new Gson().toJson(user));
        return user;
    }
}
