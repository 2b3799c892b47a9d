/*
 * A test ContentProvider, registered under the MediaStore authority, answers image queries with
 * one row per photo file a test wrote. photo() draws and saves the files, and serve() puts them in
 * the shared static list and registers the provider with Robolectric. query() builds its rows from
 * that list on every call, so serve must run before the app queries, and each later serve replaces
 * the set.
 */
package com.dorvetor.videomaker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The host's part for the photo jobs: a MediaStore ("media" authority) that serves image rows for
 * the photo files a test wrote (PNG and JPEG), one album (bucket) per folder.
 */
public class PhotoStore extends ContentProvider {
    /**
     * Static, so the static helpers and the provider instance that Robolectric creates share it. A
     * file's place in the list decides its _id.
     */
    static final List<File> photos = new ArrayList<>();

    /** Registers the provider serving the given photo files. */
    public static void serve(List<File> served) {
        // Clearing first makes a second serve replace the photos instead of adding to them, which
        // would shift every _id.
        photos.clear();
        photos.addAll(served);
        Robolectric.setupContentProvider(PhotoStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a small photo: one colour with a white square, as PNG or JPEG by the name's ending. */
    public static File photo(File folder, String name, Color color) throws IOException {
        folder.mkdirs();
        // A fixed 64 by 48 RGB canvas, so each photo has the same size whatever its colour.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 64, 48);
        graphics.setColor(Color.WHITE);
        graphics.fillRect(8, 8, 16, 16);
        graphics.dispose();
        File file = new File(folder, name);
        // Every name that does not end in ".png" is saved as JPEG, including ".jpeg". query picks
        // "image/png" or "image/jpeg" by the same rule, so the stored bytes and the reported type
        // agree.
        ImageIO.write(image, name.endsWith(".png") ? "png" : "jpg", file);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A null projection falls back to the six columns handled below. A requested column not in
        // that set is filled with null by the default case.
        String[] columns = projection != null ? projection
                : new String[]{"_id", "_data", "bucket_id", "_size", "mime_type", "date_modified"};
        MatrixCursor cursor = new MatrixCursor(columns);
        // Any uri without an "images" path segment gets an empty cursor that still has the
        // requested columns.
        if (!uri.getPathSegments().contains("images")) {
            return cursor;
        }
        for (int i = 0; i < photos.size(); i++) {
            File file = photos.get(i);
            String mime = file.getName().endsWith(".png") ? "image/png" : "image/jpeg";
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    // The _id is the list index plus one, so the first served file has id 1 and
                    // the third has id 3.
                    case "_id": row[c] = (long) i + 1; break;
                    case "_data": row[c] = file.getPath(); break;
                    // The album id is the hash of the parent folder's path, as a string, so photos
                    // written into one folder share a bucket.
                    case "bucket_id": row[c] = String.valueOf(file.getParent().hashCode()); break;
                    case "_size": row[c] = file.length(); break;
                    case "mime_type": row[c] = mime; break;
                    // The file time is in milliseconds and is divided down to whole seconds, so
                    // 1500 ms becomes 1.
                    case "date_modified": row[c] = file.lastModified() / 1000; break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes change nothing: insert returns null and delete and update report zero rows, so
        // the list only changes through serve.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
