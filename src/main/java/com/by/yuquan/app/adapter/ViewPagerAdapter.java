package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's name for the live module's pager of fragments with their tab titles.
 */
public class ViewPagerAdapter extends com.by.live.bylivesdk.adapter.ViewPagerAdapter {

    @SuppressWarnings("unchecked")
    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm, context, (List) fragments, titles);
    }
}
