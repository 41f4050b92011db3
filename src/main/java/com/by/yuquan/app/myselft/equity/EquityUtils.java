package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * The member upgrade page: the equity description of the user's level (AboutAgreementActivity,
 * type "4"). Paying for an upgrade goes through the app store, which is not rebuilt here.
 */
public class EquityUtils {

    public static Intent getEquityIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity, "com.by.yuquan.app.myselft.AboutAgreementActivity"));
        intent.putExtra("type", "4");
        intent.putExtra("lv", String.valueOf(SharedPreferencesUtils.get(activity, "LV", "")));
        return intent;
    }
}
