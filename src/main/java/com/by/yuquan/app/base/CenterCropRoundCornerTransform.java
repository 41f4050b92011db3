/*
 * Glide calls transform to make the final bitmap. The image is cropped to the output size first,
 * so the radius applies to the bitmap actually shown. equals, hashCode and updateDiskCacheKey all
 * derive from radius alone. Two instances with the same radius therefore share cache entries,
 * while different radii never collide.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation: center crop, then rounded corners of the given radius (px).
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    private final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes before rounding. Rounding first would let the crop cut the rounded
        // corners away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text includes the radius: radius 8 gives "CenterCropRoundCornerTransform8".
        messageDigest.update(("CenterCropRoundCornerTransform" + radius).getBytes());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropRoundCornerTransform && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("CenterCropRoundCornerTransform" + radius).hashCode();
    }
}
