/*
 * Content provider for Robolectric tests that serves one generated PNG for any URI. install()
 * registers it under the test.images authority. query returns a one-row cursor whose _data column
 * holds the file path, and openFile opens the same file read-only. The image is written to the
 * cache directory on first use and reused afterwards, while insert, update and delete change
 * nothing.
 */
package com.by.live.bylivesdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The gallery for tests: content://test.images/1 is a 300x400 photo, with its file path as _data. */
public class TestImageProvider extends ContentProvider {

    public static final Uri PHOTO = Uri.parse("content://test.images/1");

    public static void install() {
        // Must run before any code resolves PHOTO; otherwise the content resolver finds no
        // provider for the authority.
        Robolectric.setupContentProvider(TestImageProvider.class, "test.images");
    }

    private File photo() throws IOException {
        File file = new File(getContext().getCacheDir(), "photo.png");
        // The file is made once per cache directory, so query and openFile both see the same
        // bytes.
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(200, 80, 40));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument is ignored and decoding gives back the
                // fill colour exactly.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        try {
            cursor.addRow(new Object[]{photo().getPath()});
        } catch (IOException e) {
            // Wrapped as an unchecked exception because ContentProvider.query cannot declare
            // IOException.
            throw new IllegalStateException(e);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
