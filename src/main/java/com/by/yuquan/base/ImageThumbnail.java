package com.by.yuquan.base;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked or taken photo: its EXIF rotation, a whole-number scale, a centred square, and
 * a JPEG file of the result.
 */
public class ImageThumbnail {

    public int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The whole-number factor that brings w x h within newW x newH (at least 1). */
    public int reckonThumbnail(int w, int h, int newW, int newH) {
        int scale = Math.max(w / newW, h / newH);
        return Math.max(scale, 1);
    }

    public Bitmap PicZoom(Bitmap bitmap, int w, int h) {
        return Bitmap.createScaledBitmap(bitmap, Math.max(w, 1), Math.max(h, 1), true);
    }

    /** The centred square of the bitmap, scaled to edge x edge. */
    public Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edge) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.min(w, h);
        Bitmap square = Bitmap.createBitmap(bitmap, (w - side) / 2, (h - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, edge, edge, true);
    }

    public File getFile(Bitmap bitmap) throws IOException {
        File file = File.createTempFile("thumb", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
