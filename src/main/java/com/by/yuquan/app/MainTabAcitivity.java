/*
 * Runs the bottom-tab screen. The index of each id in TAB_IDS is also its tab number. showTab
 * either starts a separate activity, taken from tabIntent, or creates, adds and reveals a
 * fragment, taken from newTabFragment, inside main_content. Fragments are cached in fragments[] by
 * tab number and hidden rather than removed, so a page keeps its state while another tab is on
 * screen. The first tab shown comes from the launching intent.
 */
package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.by.live.bylivesdk.utils.LiveInitUtli;
import com.by.yuquan.app.home.haitangyoupingvideo.VideoFragment;
import com.by.yuquan.app.home.search.HomeTianmaoSearchFragment;

/**
 * The launcher: bottom tabs 首页, 视频, 直播 (opens the live hub) and 我的, and 开播 (the anchor's
 * way to a broadcast).
 */
public class MainTabAcitivity extends AppCompatActivity implements View.OnClickListener {

    public static final int TAB_HOME = 0;
    public static final int TAB_VIDEO = 1;
    public static final int TAB_LIVE = 2;
    public static final int TAB_MYSELF = 3;

    /**
     * The order here must match the TAB_* constants, because onClick passes an id's position in
     * this array to showTab as the tab number.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_video, R.id.tab_live, R.id.tab_myself};

    private final Fragment[] fragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // The 开播 button is not one of the tabs, so it never goes through showTab and never changes
        // which tab is selected.
        findViewById(R.id.tab_start_live).setOnClickListener(v -> LiveInitUtli.getInstance(this).getHostInfo());
        showTab(getIntent().getIntExtra("tab", TAB_HOME)); // extra "tab": e.g. 我的 after signing out
    }

    @Override
    public void onClick(View v) {
        // This turns the clicked view id into a tab number. For example, tab_live sits at position
        // 2, so showTab(2) starts LiveUserActivity.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        // A tab that has its own screen returns early. The current fragment and the tab highlight
        // therefore stay as they were.
        Intent intent = tabIntent(index);
        if (intent != null) {
            startActivity(intent);
            return;
        }
        // A page is built the first time its tab is shown. index must be between 0 and 3, since it
        // indexes fragments[]. If newTabFragment has no page for the index, the slot stays null
        // and nothing is shown. commitNow attaches the new fragment before the hide/show
        // transaction below runs.
        if (fragments[index] == null) {
            fragments[index] = newTabFragment(index);
            if (fragments[index] == null) {
                return;
            }
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, fragments[index]).commitNow();
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every other page created so far is hidden, not removed, so its views and state survive.
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment != fragments[index]) {
                transaction.hide(fragment);
            }
        }
        transaction.show(fragments[index]).commitNow();
        // Each tab view is cast to TextView, so every id in TAB_IDS must be a TextView in the
        // layout. Only the tab at index is marked selected.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setSelected(i == index);
        }
    }

    /** A tab that opens a screen of its own. */
    private Intent tabIntent(int index) {
        switch (index) {
            case TAB_LIVE:
                return new Intent(this, com.by.live.bylivesdk.haitangyoupinLive.user.LiveUserActivity.class);

            default:
                return null;
        }
    }

    /** The page of each tab. */
    private Fragment newTabFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeTianmaoSearchFragment();

            case TAB_VIDEO:
                return VideoFragment.getInstance();

            case TAB_MYSELF:
                return new com.by.yuquan.app.myselft.MyselfFragment();

            default:
                return null;
        }
    }
}
