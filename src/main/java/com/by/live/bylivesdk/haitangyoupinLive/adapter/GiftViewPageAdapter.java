/*
 * Pages through a fixed list of prebuilt views, adding the view for a position to the container
 * when the pager asks for it and removing it when the pager drops it.
 */
package com.by.live.bylivesdk.haitangyoupinLive.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GiftViewPageAdapter extends PagerAdapter {

    private List<View> viewList;

    /**
     * The raw list is kept by reference, and each element is used as a View, so every element must
     * be a View.
     */
    public GiftViewPageAdapter(List viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(viewList.get(position));
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}
