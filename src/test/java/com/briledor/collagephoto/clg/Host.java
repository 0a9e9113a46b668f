package com.briledor.collagephoto.clg;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android's part that a test supplies: the media store, which answers the _data column of a
 * picked Uri with its file path and records deletions, and photo files.
 */
public class Host extends ContentProvider {
    static final Map<String, String> paths = new HashMap<>();
    static final List<String[]> deleted = new ArrayList<>();

    /** A media store Uri for the file, as the image picker returns it. */
    static Uri pick(File file) {
        Robolectric.setupContentProvider(Host.class, "media");
        Uri uri = Uri.parse("content://media/external/images/media/" + (paths.size() + 1));
        paths.put(uri.toString(), file.getPath());
        return uri;
    }

    /** A JPEG photo of one colour, with the given EXIF orientation. */
    static File photo(int width, int height, int color, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
        cursor.addRow(new Object[] {paths.get(uri.toString())});
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        deleted.add(args);
        return 1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
