package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The member upgrade page: the equity description (AboutAgreementActivity, type "4") of the level
 * an upgrade leads to. Paying for it goes through the app store, which is not rebuilt here.
 */
public class EquityUtils {

    /** The level names (the stored LV) in order; a level's id is its place from 1 ("1" member, "2" operator). */
    private static final List<String> LEVELS = Arrays.asList("普通会员", "运营商");

    /** Opens the level after the stored LV's; an unknown LV counts as the first level. */
    public static Intent getEquityIntent(Activity activity) {
        int own = Math.max(LEVELS.indexOf(String.valueOf(SharedPreferencesUtils.get(activity, "LV", ""))) + 1, 1);
        Intent intent = new Intent(activity, AboutAgreementActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("lv", String.valueOf(own + 1));
        return intent;
    }
}
