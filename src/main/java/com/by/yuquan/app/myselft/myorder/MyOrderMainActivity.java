/*
 * Shows one order list, chosen by the "category" extra, under a row of month filters. A "team"
 * category hosts MyTeamOrderFragment, and any other category hosts an OrderListFragment of the
 * user's own orders of every status. The filter buttons and the hosted fragment share the
 * order_content container. onCreate must commit the fragment before any filter tap, because each
 * tap looks the fragment up there and calls its searchFromTime with "" for all months or a
 * "yyyy-MM" month.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Orders of one kind ("category": taoke, shangcheng, oto, xingyongka), or the team's orders
 * ("team", MyTeamOrderFragment), with a month filter on top.
 */
public class MyOrderMainActivity extends BaseActivity {

    /** The order platforms {id, name, ischecked}; empty: MyTeamOrderFragment's own list. */
    public static ArrayList<HashMap> ORDER_TYPES = new ArrayList<>();
    /** The platform last picked in the team orders. */
    public static String ORDER_TYPE_INTO = "";

    /**
     * The month filter buttons; onClick keeps exactly one of them selected, the one tapped.
     */
    private static final int[] TIME_IDS = {R.id.time_all, R.id.time_this_month, R.id.time_last_month};

    /**
     * onCreate reads both extras: "title" heads the page, and "team" as category selects the team
     * fragment.
     */
    public static Intent getIntent(Context context, String category, String title) {
        return new Intent(context, MyOrderMainActivity.class).putExtra("category", category).putExtra("title", title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_main);
        setTitleName(getIntent().getStringExtra("title"));
        for (int id : TIME_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // Matches the hosted fragment's starting state, where times is "" (all months).
        findViewById(R.id.time_all).setSelected(true);
        // After recreation the FragmentManager restores the fragment itself, so adding one again
        // here would stack a second list.
        if (savedInstanceState == null) {
            String category = getIntent().getStringExtra("category");
            Fragment fragment;
            if ("team".equals(category)) {
                fragment = new MyTeamOrderFragment();
            } else {
                fragment = new OrderListFragment(1, "all");
                // The arguments are never null here, because the two-argument constructor set
                // them; the category must be in them before the commit, since the fragment reads
                // it on its first load.
                fragment.getArguments().putString("category", category);
            }
            // commitNow attaches the fragment at once, so findFragmentById in onClick already
            // finds it.
            getSupportFragmentManager().beginTransaction().replace(R.id.order_content, fragment).commitNow();
        }
    }

    @Override
    public void onClick(View v) {
        Calendar month = Calendar.getInstance();
        String times = "";
        if (v.getId() == R.id.time_last_month) {
            // Calendar.add rolls the year, so in January "last month" formats as the previous
            // year's December.
            month.add(Calendar.MONTH, -1);
        }
        // Only the all button leaves times empty; this month and last month both send a "yyyy-MM"
        // value.
        if (v.getId() != R.id.time_all) {
            times = new SimpleDateFormat("yyyy-MM").format(month.getTime());
        }
        for (int id : TIME_IDS) {
            findViewById(id).setSelected(id == v.getId());
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.order_content);
        // Any other content (none at all included) ignores the tap, apart from the button
        // highlight.
        if (fragment instanceof MyTeamOrderFragment) {
            ((MyTeamOrderFragment) fragment).searchFromTime(times);
        } else if (fragment instanceof OrderListFragment) {
            ((OrderListFragment) fragment).searchFromTime(times);
        }
    }
}
