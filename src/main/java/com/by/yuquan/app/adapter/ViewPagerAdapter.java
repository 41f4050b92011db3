package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.by.yuquan.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private List<String> titles;

    public ViewPagerAdapter(FragmentManager fm, Context context, ArrayList<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
