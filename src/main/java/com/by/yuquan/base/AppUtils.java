/*
 * Reports two versions: the installed package's versionName, or an empty string when the package
 * lookup fails, and the fixed interface version constant, which does not follow the installed
 * build.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The version of the server interface the app speaks. */
    public static final String APP_VERSION = "1.0.0";

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion() {
        return APP_VERSION;
    }
}
