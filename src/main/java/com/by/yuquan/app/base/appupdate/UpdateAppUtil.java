/*
 * A single shared instance built on BaseServiceImp. Each getInstance call replaces its context, so
 * the update dialog appears on the most recent screen. updateApp sends the platform and the
 * current version name to CHECK_APP_UPDATE. A response whose data.is_update reads "1" means a new
 * version exists. The result goes to an optional handler as the message's what. With doUpdate set,
 * the dialog or toast is posted to the main looper, so it runs on the UI thread whichever thread
 * the callback arrives on.
 */
package com.by.yuquan.app.base.appupdate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.BaseServiceImp;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * Asks the server for the newest version. updateApp(false, handler) only reports: what 0 = a new
 * version, 201 = none. updateApp(true, ...) also offers the new version and opens its download.
 */
public class UpdateAppUtil extends BaseServiceImp {

    public static final int NEW_VERSION = 0;
    public static final int NO_UPDATE = 201;

    private static UpdateAppUtil updateAppUtil;

    private UpdateAppUtil(Context context) {
        super(context);
    }

    /** The context is the screen the update dialog shows on. */
    public static UpdateAppUtil getInstance(Context context) {
        // The instance is made once. Later calls only swap the context it holds.
        if (updateAppUtil == null) {
            updateAppUtil = new UpdateAppUtil(context);
        }
        updateAppUtil.context = context;
        return updateAppUtil;
    }

    public void updateApp(final boolean doUpdate, final Handler handler) {
        // The screen is captured now, so a later getInstance call with another context cannot
        // redirect this request's dialog.
        final Context screen = context;
        final Handler main = new Handler(Looper.getMainLooper());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("platform", "android");
        hashMap.put("version", AppUtils.getVerName(screen));
        callGet(Url.getInstance().CHECK_APP_UPDATE, hashMap, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                final HashMap data = (HashMap) msg.get("data");
                // Only the text "1" counts as a new version. A missing data map or any other value
                // reads as no update, e.g. "0" gives NO_UPDATE (201).
                final boolean isNew = data != null && "1".equals(String.valueOf(data.get("is_update")));
                if (handler != null) {
                    // The handler is told whether or not doUpdate is set. The message is sent on
                    // the thread that delivers success.
                    handler.sendEmptyMessage(isNew ? NEW_VERSION : NO_UPDATE);
                }
                if (doUpdate) {
                    main.post(() -> {
                        if (isNew) {
                            showUpdate(screen, data);
                        } else {
                            ToastUtils.showCenter(screen, "已是最新版本");
                        }
                    });
                }
            }

            @Override
            public void fail(HashMap msg) {
                // On failure the handler gets no message at all. With doUpdate false, nothing is
                // shown either.
                if (doUpdate) {
                    main.post(() -> ToastUtils.showCenter(screen, "检查更新失败"));
                }
            }
        });
    }

    private void showUpdate(final Context screen, final HashMap data) {
        // Confirming opens data.url with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets startActivity
        // work even when screen is not an Activity context.
        new CommomDialog(screen, R.style.dialog, String.valueOf(data.get("content")), (dialog, confirm) -> {
            dialog.dismiss();
            if (confirm) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(data.get("url"))));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no app can open the url, startActivity throws. The user then gets a toast
                // instead of a crash.
                try {
                    screen.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showCenter(screen, "无法打开下载地址");
                }
            }
        }).setTitle("发现新版本 " + data.get("version")).show();
    }
}
