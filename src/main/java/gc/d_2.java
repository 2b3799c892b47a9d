/*
 * Reads, writes and prunes event files for sessions through the file store b. d serialises an
 * event, writes it to a new file named from an incrementing counter, then lists that session's
 * directory, sorts it and hands the leading surplus files to e_2.d until at most the settings'
 * maximum remain. b gathers files from three directories of the store, sorting the first two
 * together and appending the third sorted on its own, both with comparator h. c returns the names
 * in the store's c directory in descending order. e and f read and write whole files as UTF-8.
 */
package gc;

import a6.r_2;

import android.util.Log;

import app.cache.k_2;

import dc.f0_2;

import ic.f_2;
import ic.h;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/** Disk I/O operations for session event files. */
public final class d_2 {
    public final e_2 b;
    public final k_2 d;
    public final h c;
    public static final ec.b_2 g = new ec.b_2();
    public static final b_2 h = new b_2();
    public static final c_2 i = new c_2();
    /**
     * Used by both e and f, so text written by f reads back unchanged through e.
     */
    public static final Charset e = Charset.forName("UTF-8");
    public static final int f = 15;
    /**
     * Shared by every call to d; getAndIncrement gives each event file a distinct sequence number
     * within this instance, even across threads.
     */
    public final AtomicInteger a = new AtomicInteger(0);

    public d_2(e_2 fileStore, f_2 settings, k_2 reportFiles) {
        this.b = fileStore;
        this.c = settings;
        this.d = reportFiles;
    }

    /**
     * Calls File.delete on each file; a file that cannot be deleted stays in place without an
     * exception.
     */
    public static void a(List list) {
        for (File file : (List<File>) list) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8. The stream is
     * closed on both paths, and a close failure after a read error is added as suppressed.
     */
    public static String e(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            while (true) {
                int read = fileInputStream.read(buffer);
                // read returns -1 at end of file; a 0 would also end the loop.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            String str = new String(byteArrayOutputStream.toByteArray(), e);
            fileInputStream.close();
            return str;
        } catch (Throwable error) {
            try {
                fileInputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    /**
     * Replaces the file's contents with str encoded as UTF-8, since FileOutputStream truncates an
     * existing file. The writer is closed on both paths.
     */
    public static void f(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), e);
        try {
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        } catch (Throwable error) {
            try {
                outputStreamWriter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
    }

    /**
     * The first two directories are sorted as one group, and the third is sorted separately and
     * appended after them. Its files therefore always come last, whatever h says about them.
     */
    public final ArrayList b() {
        e_2 fileStore = this.b;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(e_2.e(fileStore.e.listFiles()));
        arrayList.addAll(e_2.e(fileStore.f.listFiles()));
        b_2 comparator = h;
        Collections.sort(arrayList, comparator);
        List list = e_2.e(fileStore.d.listFiles());
        Collections.sort(list, comparator);
        arrayList.addAll(list);
        return arrayList;
    }

    public final NavigableSet c() {
        // TreeSet drops duplicate names and sorts them, and descendingSet reverses that order, so
        // s1, s3, s2 come out as s3, s2, s1.
        return new TreeSet(e_2.e(this.b.c.list())).descendingSet();
    }

    public final void d(f0_2.e_2.d_2 event, String sessionId, boolean suffixed) {
        e_2 fileStore = this.b;
        // The limit is read from settings on every call, so a settings change applies to the next
        // event.
        int maxEvents = ((f_2) this.c).b().a.a;
        g.getClass();
        String serialized = ec.b_2.a.a(event);
        int andIncrement = this.a.getAndIncrement();
        // The counter is zero-padded to ten digits in Locale.US, so 42 becomes 0000000042 and
        // names sort in counter order as text. suffixed adds an underscore part.
        String fileName = r_2.d("event", String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)), suffixed ? "_" : "");
        try {
            File sessionEventFile = fileStore.b(sessionId, fileName);
            // A write failure is only logged, and pruning still runs afterwards.
            f(sessionEventFile, serialized);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        a_2 filter = new a_2();
        fileStore.getClass();
        File file = new File(fileStore.c, sessionId);
        // mkdirs makes sure the directory exists before listing, because File.listFiles returns
        // null for a missing directory.
        file.mkdirs();
        List list = e_2.e(file.listFiles(filter));
        Collections.sort(list, new o7.b_2(1));
        int size = list.size();
        // Drop the oldest event files beyond the configured limit.
        Iterator it = list.iterator();
        // size counts the files still kept. For example, 20 files with maxEvents 15 sends the
        // first five in sorted order to e_2.d and then returns.
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            File file2 = (File) it.next();
            if (size <= maxEvents) {
                return;
            }
            e_2.d(file2);
            size += -1;
        }
    }
}
