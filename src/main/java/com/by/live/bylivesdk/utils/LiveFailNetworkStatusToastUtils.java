/*
 * Turns a response map's code into a centered toast: code "1" shows the map's msg, code "400"
 * shows a fixed network-error text, and any other or unparsable code shows nothing.
 */
package com.by.live.bylivesdk.utils;

import android.app.Activity;
import android.content.Context;

import com.by.yuquan.base.ToastUtils;

import java.util.HashMap;

public class LiveFailNetworkStatusToastUtils {



    public static void failMessageToast(final Context context, HashMap map ) {
        if (!map.containsKey("code")) {
            return;
        }
        // Stays -1 when parsing fails, for example code "abc" or an Integer value that fails the
        // String cast, so the switch falls to default.
        int code = -1;
        try {
            String codestr =(String) map.get("code");
            code = Integer.parseInt(codestr);
        }catch (Exception e){}

        switch (code){
            // The cast to Activity means that code 1 needs an Activity context.
            case 1:{
                if (map.containsKey("msg")) {
                    final String msg =String.valueOf(map.get("msg"));
                    ((Activity)context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter(context, msg);
                        }
                    });
                }
            }
            break;
            case 400:{
                ToastUtils.showCenter(context, "网络异常，请检查网络连接");
            }
            break;
            default:
                break;
        }
    }
}
