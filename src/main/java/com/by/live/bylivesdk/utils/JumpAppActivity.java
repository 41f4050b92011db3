package com.by.live.bylivesdk.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a screen of the host app by its class name (the live module does not link against the
 * app), handing it a url.
 */
public class JumpAppActivity {

    private static JumpAppActivity instance;
    private Context context;

    private JumpAppActivity(Context context) {
        this.context = context;
    }

    public static JumpAppActivity getInstance(Context context) {
        if (instance == null) {
            instance = new JumpAppActivity(context);
        }
        instance.context = context;
        return instance;
    }

    /** false when the app has no such screen. */
    public boolean StartJump(String activityClassName, String url) {
        try {
            Intent intent = new Intent(context, Class.forName(activityClassName));
            intent.putExtra("url", url);
            context.startActivity(intent);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
