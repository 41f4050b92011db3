/*
 * Glide bitmap transformation. transform shrinks the image by the sampling factor and copies it
 * into a mutable ARGB_8888 bitmap. It then reads the pixels into an array, runs blur once along
 * rows and once along columns, and writes the pixels back. The returned bitmap keeps the reduced
 * size. The disk cache key is built from the class name, the radius and the sampling.
 */
package com.by.live.bylivesdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image: scaled down by `sampling`, then a box blur of
 * `radius` pixels, across and down.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 is raised to 1, which keeps the divisions in transform valid.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A 1080x720 image with sampling 4 becomes 270x180. The floor of 1 keeps a very small
        // image from shrinking to zero size.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        // The copy is mutable, which setPixels needs.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // In the first pass each row is a line of width pixels one apart, with rows width apart.
        // The second pass swaps these, so each column is a line of height pixels width apart, with
        // columns one apart.
        blur(pixels, width, height, 1, width);
        blur(pixels, height, width, width, 1);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Box blur along lines of `length` pixels `step` apart; `count` lines, `next` apart. */
    private void blur(int[] pixels, int length, int count, int step, int next) {
        int[] line = new int[length];
        for (int l = 0; l < count; l++) {
            int start = l * next;
            for (int i = 0; i < length; i++) {
                // The line is copied out first so each average reads unblurred neighbours, not
                // ones this pass has already overwritten.
                line[i] = pixels[start + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is cut off at the ends of the line, and n counts the pixels inside
                // it. With radius 2, pixel 0 averages pixels 0 to 2 (n = 3), while an inner pixel
                // averages 5.
                for (int j = Math.max(0, i - radius); j <= Math.min(length - 1, i + radius); j++, n++) {
                    int p = line[j];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BlurTransformation" + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
