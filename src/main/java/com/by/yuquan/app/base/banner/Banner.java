/*
 * A ViewPager that carries its own adapter over the images list. setImages replaces the list's
 * contents and notifies that adapter. Each page is a new ImageView, filled by Glide when the page
 * is instantiated and removed from the container when destroyed. The view itself serves as the
 * page's key object.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods images, one a page.
 */
public class Banner extends ViewPager {

    private final List<String> images = new ArrayList<>();

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the key, so identity matches a
                // page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder shows until the image at this position has loaded.
                Glide.with(container.getContext()).load(images.get(position)).placeholder(R.mipmap.goods_default).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setImages(List<String> urls) {
        // The urls are copied into the banner's own list, so the caller's later changes have no
        // effect until setImages runs again. null empties the banner.
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        getAdapter().notifyDataSetChanged();
    }
}
