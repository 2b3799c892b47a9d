/*
 * Handles the end of a frame zip download. On success it unpacks the zip into
 * Frame/<categoryId>/<frameId> under external files, deletes the zip and marks the item
 * DOWNLOADED. On any Exception it removes that frame directory, shows the network toast and marks
 * the item ERROR. The position, item, fragment and context captured at construction are passed to
 * fragment.updateItemState, and both outcomes end in that single call.
 */
package app.fragment.frame;

import com.downloader.OnDownloadListener;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FrameItem;

import download.DownloadState;

import app.extensions.ContextExKt;

import app.video.render.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


public final class FrameDownloadCallback implements OnDownloadListener {
    public final ListFrameFragment fragment;

    public final FrameItem frameItem;
    public final int position;
    public final Context context;

    public FrameDownloadCallback(int i, Context context, ListFrameFragment listFrameFragment, FrameItem frameItem) {
        this.fragment = listFrameFragment;
        this.frameItem = frameItem;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void onError(com.downloader.Error error) {
        ContextExKt.showNetworkToast(this.context);
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        this.fragment.updateItemState(this.frameItem, this.position, DownloadState.ERROR);
    }

    @Override
    public final void onDownloadComplete() {
        DownloadState state;
        int position = this.position;
        FrameItem frameItem = this.frameItem;
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        ListFrameFragment listFrameFragment = this.fragment;
        try {
            Context appContext = MyApp.instance;
            String str = MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null) + "/Frame";
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            // Must match the directory the download wrote into; for category 5 and frame 12 the
            // zip is read from .../Frame/5/12/12.zip.
            String frameDir = absolutePath + "/" + listFrameFragment.getCategoryId() + "/" + frameItem.getId();
            new File(frameDir).mkdirs();
            String zipPath = frameDir + File.separator + frameItem.getId() + ".zip";
            ZipFile zf = new ZipFile(zipPath);
            // Each stream is closed with the failure that ended its use, if any.
            try {
                Enumeration<? extends ZipEntry> entries = zf.entries();
                Iterator it = CollectionsKt.iterator(entries);
                while (it.hasNext()) {
                    ZipEntry entry = (ZipEntry) it.next();
                    // Directory entries are skipped; the folders they name are created from the
                    // file entries' parents instead.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    InputStream inputStream = zf.getInputStream(entry);
                    try {
                        // An entry name such as ../../x would resolve above frameDir, which the
                        // canonical-path check below catches.
                        String name = frameDir + File.separator + entry.getName();
                        File file2 = new File(name);
                        // Reject entries that would be written outside the frame directory
                        if (!file2.getCanonicalPath().startsWith(new File(frameDir).getCanonicalPath() + File.separator)) {
                            throw new IOException("Zip entry is outside of the target directory");
                        }
                        file2.getParentFile().mkdirs();
                        FileOutputStream output = new FileOutputStream(file2);
                        try {
                            // Copies the entry's bytes with an 8192-byte buffer.
                            ByteStreamsKt.copyTo(inputStream, output, 8192);
                        } catch (Throwable e) {
                            CloseableKt.closeFinally(output, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable e) {
                        CloseableKt.closeFinally(inputStream, e);
                        throw e;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(zf, e);
                throw e;
            }
            CloseableKt.closeFinally(zf, null);
            // A failed zip delete is only printed and does not turn the result into an error.
            try {
                File file3 = new File(zipPath);
                file3.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            state = DownloadState.DOWNLOADED;
        } catch (Exception e2) {
            e2.printStackTrace();
            Context appContext = MyApp.instance;
            String str2 = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/Frame");
            File file4 = new File(str2);
            if (!file4.exists()) {
                file4.mkdirs();
            }
            String absolutePath2 = file4.getAbsolutePath();
            String frameDir2 = absolutePath2 + "/" + listFrameFragment.getCategoryId() + "/" + frameItem.getId();
            try {
                FilesKt.deleteRecursively(new File(frameDir2));
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            ContextExKt.showNetworkToast(this.context);
            state = DownloadState.ERROR;
        }
        // Reached from both branches, so the item state is updated exactly once per completed or
        // failed extraction.
        listFrameFragment.updateItemState(frameItem, position, state);
    }
}
