/*
 * Glide transformation that first lets CenterCrop scale and crop the image to the target size,
 * then rounds its corners with TransformationUtils. equals, hashCode and the disk cache key all
 * depend only on the radius. Two instances with the same radius therefore count as one
 * transformation for Glide's caches.
 */
package com.by.live.bylivesdk.widget;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide: centre-crop, then round the corners by the radius in px.
 */
public class CenterCropRoundCornerTransform extends CenterCrop {

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop runs first, so the corners are rounded on the final outWidth by outHeight
        // bitmap.
        return TransformationUtils.roundedCorners(pool, super.transform(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("CenterCropRoundCornerTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("CenterCropRoundCornerTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
