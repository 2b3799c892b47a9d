/*
 * Serves media rows to tests under the media authority. serve resets the shared static tables and
 * registers the provider, after which each query walks the served folders afresh, gives each path
 * a stable id, filters by the few selections it understands and builds one cursor row per file.
 * call records each request method and answers with a PendingIntent; insert keeps the values and
 * an in-memory output stream for each new row, and update and getType work on those inserted rows.
 * All state is static, so serve must run before a test's queries, and tests read inserted,
 * contents and requests directly.
 */
package com.dorvetor.videomaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part: a MediaStore ("media" authority) for the files a test made. Rows are read from
 * the served folders on every query, so renamed and deleted files show at once. Durations come from
 * ffprobe. Write and delete requests (API 30+) answer with a PendingIntent that the test then
 * answers as the user would, through the activity's result registry. Inserted rows (a ringtone
 * entry) are kept in memory.
 */
public class MediaStoreFiles extends ContentProvider {
    /**
     * Folders scanned on every query, in the order given to serve; each is walked recursively.
     */
    static final List<File> folders = new ArrayList<>();
    /**
     * Path to id, assigned in first-seen order and kept until the next serve, so a renamed file
     * gets a new id while its old path keeps the old one.
     */
    static final Map<String, Long> ids = new HashMap<>();
    /**
     * Rows made by insert, keyed from 1000 upward; tests read them to check what the app stored.
     */
    static final Map<Long, ContentValues> inserted = new HashMap<>();
    /**
     * The bytes the app writes into each inserted row, under the same id.
     */
    static final Map<Long, ByteArrayOutputStream> contents = new HashMap<>();
    /**
     * Method names passed to call, in order; the list's size also gives each PendingIntent its
     * request code.
     */
    static final List<String> requests = new ArrayList<>();

    /** Registers the provider serving the files under the given folders. */
    public static void serve(File... served) {
        // The tables are static, so without this clearing the rows and ids of an earlier test
        // would carry over.
        folders.clear();
        ids.clear();
        inserted.clear();
        contents.clear();
        requests.clear();
        for (File folder : served) {
            folders.add(folder);
        }
        // After this, content resolver calls on the media authority reach this class.
        Robolectric.setupContentProvider(MediaStoreFiles.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Ids count up from 1 as paths are first seen: the first file queried gets 1, the second 2,
     * and a path seen again keeps its id.
     */
    private static long idOf(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
        }
        return id;
    }

    /**
     * ffprobe prints the container duration in seconds on one line, which is rounded to
     * milliseconds: 3.0 gives 3000. Any failure, including no output (a null line) or a
     * non-number, gives 0 instead of an exception.
     */
    static long durationMillis(File file) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", file.getPath()).redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Walks depth first; kind comes from the URI and picks mp4 files for video, mp3 files for
     * audio, or every file for file. A folder that can't be listed gives null from listFiles and
     * adds nothing.
     */
    private static void collect(File folder, String kind, List<File> out) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-cased so an upper-case extension such as .MP4 matches too.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, kind, out);
            } else if (kind.equals("file") || (kind.equals("video") && name.endsWith(".mp4"))
                    || (kind.equals("audio") && name.endsWith(".mp3"))) {
                out.add(child);
            }
        }
    }

    /**
     * Only three selections are understood, compared with spaces removed, so "_data like ?" works.
     * A pattern ending in % becomes a prefix test and any other an exact match, so "/x/%" matches
     * every file under /x. Any other selection throws, so an unexpected query fails the test.
     */
    private static boolean matches(String path, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        String condition = selection.replace(" ", "");
        if (condition.equals("_datalike?")) {
            String pattern = args[0];
            return pattern.endsWith("%") ? path.startsWith(pattern.substring(0, pattern.length() - 1)) : path.equals(pattern);
        }
        if (condition.equals("_data=?")) {
            return path.equals(args[0]);
        }
        // Runs ffprobe on each file, so a 2-second clip fails duration>=3000.
        if (condition.equals("duration>=?")) {
            return durationMillis(new File(path)) >= Long.parseLong(args[0]);
        }
        throw new IllegalArgumentException("selection not served: " + selection);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        // With no projection, every column the row builder knows except the two bucket columns.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "title", "_display_name",
                "duration", "date_modified", "_size", "mime_type"};
        List<File> files = new ArrayList<>();
        for (File folder : folders) {
            collect(folder, kind, files);
        }
        // Only this exact order is honoured; any other leaves the order of listFiles, which is not
        // guaranteed.
        if (sortOrder != null && sortOrder.equals("date_modified DESC")) {
            files.sort(Comparator.comparingLong(File::lastModified).reversed());
        }
        String last = uri.getLastPathSegment();
        // A trailing number selects a single row, as in .../media/2; other URIs return every
        // matching file.
        Long onlyId = last != null && last.matches("\\d+") ? Long.parseLong(last) : null;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : files) {
            String path = file.getPath();
            // The id is taken before filtering, so every collected file gets one even when it
            // isn't returned, and ids stay the same across queries.
            long id = idOf(path);
            if (!matches(path, selection, selectionArgs) || (onlyId != null && onlyId != id)) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                String name = file.getName();
                switch (columns[i]) {
                    case "_id": row[i] = id; break;
                    case "_data": row[i] = path; break;
                    case "title": row[i] = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name; break;
                    case "_display_name": row[i] = name; break;
                    case "duration": row[i] = durationMillis(file); break;
                    // lastModified is in milliseconds; this column is in seconds.
                    case "date_modified": row[i] = file.lastModified() / 1000; break;
                    case "_size": row[i] = file.length(); break;
                    // Any extension other than .mp3 is reported as video.
                    case "mime_type": row[i] = name.endsWith(".mp3") ? "audio/mpeg" : "video/mp4"; break;
                    // As the platform does: the hash of the lower-case folder path, and the folder's name.
                    case "bucket_id": row[i] = file.getParentFile().getPath().toLowerCase().hashCode(); break;
                    case "bucket_display_name": row[i] = file.getParentFile().getName(); break;
                    // Columns not known here come back null instead of failing.
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // createWriteRequest / createDeleteRequest: the system would show its confirmation screen.
        requests.add(method);
        Bundle result = new Bundle();
        // The request code counts the requests, so two PendingIntents with the same action stay
        // distinct instead of one replacing the other.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), requests.size(),
                new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids 1000, 1001 and so on in insert order; the values are copied into a new ContentValues
        // for the stored row.
        long id = 1000 + inserted.size();
        inserted.put(id, new ContentValues(values));
        Uri row = ContentUris.withAppendedId(uri, id);
        // What the app writes into the new entry is kept in memory.
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        contents.put(id, content);
        // The resolver hands this stream to openOutputStream on the returned URI, which is how
        // contents fills.
        shadowOf(getContext().getContentResolver()).registerOutputStream(row, content);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only inserted rows can be updated; any other URI gives 0.
        ContentValues row = inserted.get(ContentUris.parseId(uri));
        if (row != null) {
            row.putAll(values);
            return 1;
        }
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Nothing is deleted here; a file leaves the results once it is gone from disk.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        String last = uri.getLastPathSegment();
        ContentValues row = last != null && last.matches("\\d+") ? inserted.get(Long.parseLong(last)) : null;
        // Only inserted rows have a type, taken from their own mime_type value; file URIs answer
        // null.
        return row != null ? row.getAsString("mime_type") : null;
    }
}
