/*
 * File helpers for the app's audio. They copy bundled default music from assets into
 * filesDir/Audio, delete directory trees, test file existence, read audio duration with
 * MediaMetadataRetriever, and prune the MusicSplit folder under the external files directory down
 * to the files tied to one MusicItem. Directories are resolved through MyApp's context holder and
 * created on demand before use. copyAssetsDefaultMusic needs MyApp.appContext to be set first.
 */
package app.media;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MusicItem;

import app.video.render.PathUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MediaFiles {

    /**
     * Evaluated once when the class initializes, taking the absolute path of the external storage
     * root.
     */
    public static final File externalStorageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

    public static void copyAssetsDefaultMusic() {
        Context appContext = MyApp.appContext;
        // Throws if MyApp.appContext has not been assigned yet, so this must run after the app
        // sets it.
        Intrinsics.checkNotNull(appContext);
        Context context = appContext.getApplicationContext();
        AssetManager assetManager = context.getAssets();
        String[] defaultMusicList = null;

        try {
            // An IOException leaves the list null, so no file is copied, but the media scan at the
            // end still runs.
            defaultMusicList = assetManager.list("default_music");
        } catch (IOException e) {
            Log.e("copyAssetsDefaultMusic", "Failed to get asset file list." + e.getLocalizedMessage());
        }
        if (defaultMusicList != null) {
            for (String file : defaultMusicList) {
                // The suffix match is case-sensitive because ignoreCase is false, so SONG.MP3 is
                // skipped. .jpg is accepted alongside the audio formats.
                if (StringsKt.endsWith(file, ".aac", false)
                        || StringsKt.endsWith(file, ".wav", false)
                        || StringsKt.endsWith(file, ".mp3", false)
                        || StringsKt.endsWith(file, ".opus", false)
                        || StringsKt.endsWith(file, ".jpg", false)) {
                    InputStream inputStream = null;
                    FileOutputStream outputStream = null;
                    try {
                        inputStream = assetManager.open("default_music/" + file);

                        Context currentContext = MyApp.context;
                        Context filesContext = MyApp.AppContextHolder.getAppContext();
                        // Plain string concatenation, giving <filesDir>/Audio. The same folder is
                        // created again below through dir.
                        String audioDirPath = filesContext.getFilesDir() + "/Audio";
                        File audioDir = new File(audioDirPath);

                        if (!audioDir.exists()) {
                            audioDir.mkdirs();
                        }
                        String absolutePath = audioDir.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        File dir = new File(absolutePath);
                        if (!dir.exists()) {
                            // If the folder cannot be created, continue skips this asset. Since
                            // continue runs inside try, the finally block still closes the input
                            // stream opened above.
                            if (!dir.mkdirs()) {
                                continue;
                            }
                        }
                        File newFile = new File(dir, file);
                        // Existing files are never overwritten, so a second run copies only
                        // missing names, and a file already at that path is kept whatever its
                        // content.
                        if (newFile.exists()) {
                            continue;
                        }
                        outputStream = new FileOutputStream(newFile);
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        // An IOException on one asset is logged and the loop moves on to the next
                        // name.
                        Log.e("copyAssetsDefaultMusic", "Failed to copy asset file: " + file + e.getLocalizedMessage());
                    } finally {
                        closeInputStream(inputStream);
                        closeOutputStream(outputStream);
                    }
                }
            }
        }
        // The scan is requested for the external storage root, not for the internal Audio folder.
        // It runs whether or not anything was copied.
        MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()}, null, new MediaScanLogger());
    }

    /**
     * Accepts null and swallows close errors after printing them, so finally blocks can pass
     * streams that were never opened.
     */
    public static void closeInputStream(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same null-tolerant, error-swallowing close as closeInputStream, for the output side.
     */
    public static void closeOutputStream(FileOutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Recursively delete {@code dir} and everything in it.
     */
    public static void deleteRecursively(File dir) {
        // Deletes children before their parent, because File.delete does not remove a non-empty
        // directory. A null listFiles result skips the children, and every delete result is
        // ignored. A plain file is simply deleted.
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    Intrinsics.checkNotNull(file);
                    deleteRecursively(file);
                }
            }
        }
        dir.delete();
    }

    public static boolean fileExists(String path) {
        // A null path gives false instead of throwing.
        return path != null ? new File(path).exists() : false;
    }


    public static long getAudioDuration(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long duration = 0L;
        // A missing or non-numeric duration yields 0. Otherwise the value is in milliseconds, as
        // MediaMetadataRetriever reports it.
        if (durationText != null) {
            try {
                duration = Long.parseLong(durationText);
            } catch (Exception e) {
                duration = 0L;
            }
        }
        // Any error from release is swallowed, so the duration already read is still returned.
        try {
            retriever.release();
        } catch (Exception e) {
        }
        return duration;
    }

    public static void deleteUnusedSplits(MusicItem musicItem) {
        Context currentContext = MyApp.context;
        String splitDirPath = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/MusicSplit");
        File videoSplitOutputDir = new File(splitDirPath);
        // Created if absent so listFiles below has a directory to read.
        if (videoSplitOutputDir.exists() == false) {
            videoSplitOutputDir.mkdirs();
        }
        String absolutePath = videoSplitOutputDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        File[] files = (new File(absolutePath)).listFiles();
        // A null listing becomes an empty list, and then nothing is deleted.
        List items = files != null ? ArraysKt.toList(files) : new ArrayList();
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            File splitFile = (File) iterator.next();
            // With a null musicItem, every file in the folder is deleted.
            if (musicItem != null) {
                String splitPath = splitFile.getPath();
                Intrinsics.checkNotNullExpressionValue(splitPath, "getPath(...)");

                // Keeps a file whose path contains the item's path as a case-sensitive substring.
                // For an item path abc, /x/MusicSplit/abc_1.aac is kept and /x/MusicSplit/def.aac
                // is deleted.
                if (StringsKt.contains(splitPath, musicItem.getPath(), false) == true) {
                    continue;
                }
            }
            splitFile.delete();
        }
    }
}
