/*
 * Handles the end of a sticker archive download for one ListStickerFragment. On error it shows a
 * network toast, hides the downloading overlay and re-checks the page. On completion it hides the
 * download controls and unpacks S_<page>.zip into the Stickers folder under the app's external
 * files directory. It then marks the archive for deletion and re-checks the page. Both paths end
 * in refreshDownloadState, which decides from the files on disk whether the page counts as
 * downloaded. The page number is read from the fragment when the callback runs, not when it was
 * created.
 */
package app.sticker;

import com.downloader.OnDownloadListener;
import kotlin.collections.CollectionsKt;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ui.binding.FragmentListStickerBinding;
import app.extensions.ContextExKt;
import app.extensions.ViewExKt;
import app.video.render.PathUtils;

import com.dorvetor.videomaker.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;


public final class DownloadCallback implements OnDownloadListener {
    /**
     * The fragment whose binding and currentPage this callback reads. Its binding may be null, so
     * each use is checked first.
     */
    public final ListStickerFragment fragment;

    public DownloadCallback(ListStickerFragment listStickerFragment, final long currentTimeMillis) {
        super();
        this.fragment = listStickerFragment;
    }

    @Override
    public final void onError(com.downloader.Error error) {
        long currentTimeMillis = System.currentTimeMillis();
        final ListStickerFragment listFragment = this.fragment;
        Context context = listFragment.getContext();
        if (context != null) {
            ContextExKt.showNetworkToast(context);
        }

        final FragmentListStickerBinding bm = (FragmentListStickerBinding) listFragment.binding;
        if (bm != null) {
            final ConstraintLayout constraintLayout = bm.viewDownloading;
            if (constraintLayout != null) ViewExKt.gone(constraintLayout);
        }
        // Re-checking after an error still shows a page as downloaded if its files already exist
        // on disk. Otherwise the download group and button are shown again.
        listFragment.refreshDownloadState();
    }

    @Override
    public final void onDownloadComplete() {
        try {
            FragmentListStickerBinding bm = (FragmentListStickerBinding) this.fragment.binding;
            if (bm != null) {
                final Group groupDownload = bm.groupDownload;
                if (groupDownload != null) ViewExKt.gone(groupDownload);
            }
            int i = ListStickerFragment.DEFAULT_PAGE;
            File stickersDir = new File(PathUtils.join(MyApp.Companion.getAppContext().getExternalFilesDir(null), "/Stickers"));
            if (!stickersDir.exists()) {
                stickersDir.mkdirs();
            }

            String absolutePath = stickersDir.getAbsolutePath();
            new File(absolutePath).mkdirs();
            String str = File.separator;
            // Only this one folder level is created here; other folders exist only when the
            // archive lists them as directory entries. FileOutputStream creates no parents, so an
            // entry in any other subfolder makes it throw and aborts the extraction.
            new File(absolutePath + str + "S_" + this.fragment.currentPage).mkdirs();
            // This path matches the folder and file name that the download request writes to, for
            // example Stickers/S_4.zip for page 4.
            String zipPath = absolutePath + str + "S_" + this.fragment.currentPage + ".zip";
            // The trailing separator keeps a sibling folder such as Stickers2 from passing the
            // prefix test below. Its canonical path starts with the root's name, but not with the
            // root plus a separator.
            String canonicalRoot = new File(absolutePath).getCanonicalPath() + File.separator;
            ZipFile zipFile = new ZipFile(zipPath);
            try {
                Iterator it = SequencesKt.asSequence(CollectionsKt.iterator(zipFile.entries())).iterator();
                while (it.hasNext()) {
                    ZipEntry zipEntry = (ZipEntry) it.next();
                    // Entries whose path leads outside the stickers folder are skipped
                    if (!new File(absolutePath + File.separator + zipEntry.getName()).getCanonicalPath()
                            .startsWith(canonicalRoot)) {
                        continue;
                    }
                    if (zipEntry.isDirectory()) {
                        new File(absolutePath + File.separator + zipEntry.getName()).mkdirs();
                        continue;
                    }
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    try {
                        // Entry names are resolved against the Stickers folder, not against
                        // S_<page>. An entry named S_3/s_1.png therefore lands at
                        // Stickers/S_3/s_1.png, which is the path refreshDownloadState checks for
                        // page 3.
                        final File file = new File(absolutePath + File.separator + zipEntry.getName());
                        final FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // Copies the entry in 8192-byte chunks. The catch, rethrow and finally
                            // blocks around each stream close it and keep the first exception as
                            // the one that propagates.
                            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                            final Unit unit = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            try {
                                throw throwable;
                            } finally {
                                CloseableKt.closeFinally(fileOutputStream, throwable);
                            }
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable throwable2) {
                        try {
                            throw throwable2;
                        } finally {
                            CloseableKt.closeFinally(inputStream, throwable2);
                        }
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
                final Unit unit3 = Unit.INSTANCE;
            } catch (Throwable throwable3) {
                try {
                    throw throwable3;
                } finally {
                    CloseableKt.closeFinally(zipFile, throwable3);
                }
            }
            CloseableKt.closeFinally(zipFile, null);
            final File file2 = new File(zipPath);
            // deleteOnExit only schedules removal for when the virtual machine ends, so the
            // archive stays beside the extracted files until then.
            file2.deleteOnExit();
            // This re-check switches the page to downloaded and reports DOWNLOADED, but only if
            // every expected sticker file now exists.
            this.fragment.refreshDownloadState();
        } catch (Throwable throwable) {
            // Any failure, including an IOException from ZipFile, still re-checks the page.
            this.fragment.refreshDownloadState();
        }
    }
}
