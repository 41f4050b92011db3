package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.myselft.AboutAgreementActivity;

/**
 * The member upgrade page: the equity description (AboutAgreementActivity, type "4") of the level
 * an upgrade leads to. Paying for it goes through the app store, which is not rebuilt here.
 */
public class EquityUtils {

    /** The level an upgrade leads to (the stand-in's level ids: "1" member, "2" operator). */
    private static final String UPGRADE_LEVEL = "2";

    public static Intent getEquityIntent(Activity activity) {
        Intent intent = new Intent(activity, AboutAgreementActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("lv", UPGRADE_LEVEL);
        return intent;
    }
}
