/*
 * Reads fields of the signed-in user from the USERINFO preference. Each getter parses the stored
 * JSON again into a map and returns the field as text, or an empty string when nothing is stored
 * or the field is absent. One shared instance keeps only an application context, which each
 * getInstance call refreshes.
 */
package com.by.yuquan.base;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The signed-in user, from the USERINFO preference (the JSON of the user info answer).
 */
public class UserInfoUtils {

    private static UserInfoUtils userInfoUtils;
    private Context context;

    private UserInfoUtils(Context context) {
        // The application context is kept so the shared instance never holds an Activity.
        this.context = context.getApplicationContext();
    }

    public static UserInfoUtils getInstance(Context context) {
        if (userInfoUtils == null) {
            userInfoUtils = new UserInfoUtils(context);
        }
        userInfoUtils.context = context.getApplicationContext();
        return userInfoUtils;
    }

    private String get(String key) {
        String json = String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", ""));
        HashMap user = StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, HashMap.class);
        return user == null || user.get(key) == null ? "" : String.valueOf(user.get(key));
    }

    public String getUid() {
        return get("uid");
    }

    public String getNickname() {
        return get("nickname");
    }

    /** The IM service's signature for this user. */
    public String getUserSig() {
        return get("user_sig");
    }
}
