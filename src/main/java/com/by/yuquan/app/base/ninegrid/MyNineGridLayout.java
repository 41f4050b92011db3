/*
 * Each setUrlList call rebuilds the grid from scratch. It removes the old cells, then adds one
 * fixed-size square ImageView per url, up to nine. Each cell shows the default goods image until
 * Glide loads its url. urls must not be null.
 */
package com.by.yuquan.app.base.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

import java.util.List;

/**
 * Up to nine images in a grid of three columns.
 */
public class MyNineGridLayout extends GridLayout {

    public MyNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setUrlList(List<String> urls) {
        removeAllViews();
        // The side of every cell: 96dp converted to pixels for this screen.
        int size = ScreenTools.instance(getContext()).dip2px(96);
        // Urls after the ninth are ignored. With three columns, five urls fill a row of three and
        // a row of two.
        for (int i = 0; i < urls.size() && i < 9; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder is set straight away, so an empty cell never shows before Glide's
            // request starts.
            image.setImageResource(R.mipmap.goods_default);
            addView(image, new LayoutParams(new android.view.ViewGroup.LayoutParams(size, size)));
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.mipmap.goods_default).into(image);
        }
    }
}
