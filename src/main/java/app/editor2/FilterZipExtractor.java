/*
 * Completion handler for a downloaded filter archive. On success it prepares a per-filter folder
 * with one subfolder per RatioType and copies the archive's png entries into the Filter folder. It
 * then deletes the zip and asks effectStaticAdapter to re-check the item. On error it shows a
 * network toast when a context exists and re-checks the item too.
 */
package app.editor2;

import android.content.Context;

import app.adapter.FilterAdapter2;
import app.extensions.ContextExKt;
import app.video.render.PathUtils;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FilterItem;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import app.enums.RatioType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class FilterZipExtractor implements OnDownloadListener {
    public final int position;
    public final FilterItem filter;
    /**
     * Folder prefix of the downloaded archive. The archive name is appended directly, so this
     * value must end with a separator.
     */
    public final String zipPath;
    public final EffectToolFragment fragment;

    public FilterZipExtractor(EffectToolFragment effectToolFragment, FilterItem filterItem,
                              String string, int n) {
        this.fragment = effectToolFragment;
        this.filter = filterItem;
        this.zipPath = string;
        this.position = n;
    }

    @Override
    public void onError(Error error) {
        Context context = this.fragment.getContext();
        if (context != null) {
            ContextExKt.showNetworkToast(context);
        }
        FilterAdapter2 effectStaticAdapter = this.fragment.effectStaticAdapter;
        if (effectStaticAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
            throw null;
        }
        int id = this.filter.getId();
        effectStaticAdapter.checkItemDownload(this.position, id);
    }

    @Override
    public void onDownloadComplete() {
        try {
            int id = this.filter.getId();

            // Example: zipPath "/d/" and id 7 give "/d/F_7.zip".
            String concat = zipPath + "F_" + id + ".zip";

            int i = EffectToolFragment.DEFAULT_INDEX;
            EffectToolFragment effectToolFragment = this.fragment;
            effectToolFragment.getClass();

            Context appContext = MyApp.Companion.getInstance();
            String join = PathUtils.join(appContext.getExternalFilesDir(null),"/Filter");
            File file = new File(join);
            if (!file.exists()) {
                file.mkdirs();
            }

            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath,"getAbsolutePath(...)");

            // Per-filter folder; for id 7 this is the Filter folder plus "F_7".
            String concat2 = absolutePath + File.separator + "F_" + id;

            // Each ratio's data string has its colons replaced by underscores to form a folder
            // name, so a value like 16:9 becomes 16_9. Creating these subfolders with mkdirs also
            // creates the F_id folder above them.
            for (RatioType ratioType : RatioType.values()) {
                String replace = StringsKt.replace(ratioType.getData(),":",
                        "_", false);
                String concat3 = concat2 + File.separator + replace;
                File file2 = new File(concat3);
                if (!file2.exists()) {
                    file2.mkdirs();
                }
            }

            // Every ".png" entry of the downloaded archive is copied into the filter folder.
            ZipFile zipFile = new ZipFile(concat);
            try {
                Enumeration entries = zipFile.entries();
                Intrinsics.checkNotNullExpressionValue(entries,"entries(...)");

                // The Enumeration is wrapped as a Kotlin sequence only to iterate it once.
                Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(entries)).iterator();
                while (iterator.hasNext()) {
                    ZipEntry zipEntry = (ZipEntry) iterator.next();
                    // A stream is opened for every entry, png or not, and closed after each one.
                    InputStream inputStream = zipFile.getInputStream(zipEntry);
                    try {
                        String name = zipEntry.getName();
                        Intrinsics.checkNotNullExpressionValue(name,"getName(...)");

                        // The name test is case-sensitive and looks only at the ending.
                        if (StringsKt.endsWith(name,"png", false)) {
                            Context context2 = MyApp.Companion.getInstance();

                            String strJoin = context2.getExternalFilesDir(null) + "/Filter";
                            File file3 = new File(strJoin);

                            if (!file3.exists()) {
                                file3.mkdirs();
                            }

                            String strAbsolutePath = file3.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(strAbsolutePath, "getAbsolutePath(...)");

                            // The target is the Filter folder plus the entry's full name, so
                            // folders inside the name become part of the path. These folders must
                            // already exist, because FileOutputStream does not create them.
                            String strConcat = strAbsolutePath + File.separator + zipEntry.getName();
                            File file4 = new File(strConcat);

                            // Entries whose names lead out of the filter folder are not extracted.
                            if (file4.getCanonicalPath().startsWith(file3.getCanonicalPath() + File.separator)) {
                                // Opening the stream creates or truncates the file, so a repeated
                                // download overwrites earlier images.
                                FileOutputStream fileOutputStream = new FileOutputStream(file4);
                                try {
                                    Intrinsics.checkNotNull(inputStream);
                                    // Copies the entry with an 8 KB buffer.
                                    ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                                } catch (Throwable copyError) {
                                    // closeFinally closes the stream and adds any close failure to
                                    // the original error before it is rethrown, as
                                    // try-with-resources does.
                                    CloseableKt.closeFinally(fileOutputStream, copyError);
                                    throw copyError;
                                }
                                CloseableKt.closeFinally(fileOutputStream, null);
                            }
                        }
                    } catch (Throwable entryError) {
                        CloseableKt.closeFinally(inputStream, entryError);
                        throw entryError;
                    }
                    CloseableKt.closeFinally(inputStream, null);
                }
            } catch (Throwable zipError) {
                CloseableKt.closeFinally(zipFile, zipError);
                throw zipError;
            }
            CloseableKt.closeFinally(zipFile, null);

            // The archive is deleted only after every entry is copied. If extraction throws, the
            // catch below skips this step and the zip stays on disk.
            File file5 = new File(concat);
            if (file5.exists()) {
                file5.delete();
            }

            FilterAdapter2 effectStaticAdapter = this.fragment.effectStaticAdapter;
            if (effectStaticAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }

            // The adapter is refreshed after a successful extraction.
            effectStaticAdapter.checkItemDownload(this.position, this.filter.getId());
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from ZipFile, still re-checks the item.
            FilterAdapter2 failedAdapter = this.fragment.effectStaticAdapter;
            // Unlike the success path, an unset adapter is skipped here instead of throwing, so
            // this catch raises no second exception for it.
            if (failedAdapter != null) {
                failedAdapter.checkItemDownload(this.position, this.filter.getId());
            }
        }
    }
}
