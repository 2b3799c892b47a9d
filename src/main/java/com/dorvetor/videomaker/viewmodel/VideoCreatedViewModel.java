/*
 * Loads the app's own audio and video files from MediaStore into observable lists, and deletes
 * files the user picks. loadMusic and refreshVideos first set the matching loading flag to true,
 * then launch a coroutine on the IO dispatcher inside viewModelScope. For music, LoadMusicLambda
 * runs queryAudios, publishes the result and clears the flag. queryAudios and queryVideos create
 * their folder if it is missing, then read MediaStore rows under that folder, newest first, and
 * fill in any zero durations from the file. The delete methods drop the chosen paths from the
 * current list, remove the files, ask for media rescans and then reload.
 */
package com.dorvetor.videomaker.viewmodel;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.audio.LoadCreatedVideosLambda;
import app.media.MediaScanLogger;
import app.media.StoragePaths;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.MediaItem;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the state for the created-videos and music screens. Both loading flags start true so the
 * UI shows loading until the first query finishes; the action-mode and selection flags start false.
 */
public class VideoCreatedViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> isActionMode;
    public final MutableStateFlow<Boolean> isSelectionMode;
    /**
     * Audio items from queryAudios; the code here replaces the whole list on each load or delete
     * and never changes it in place.
     */
    public final MutableStateFlow<ArrayList<MediaItem>> music;
    public final MutableStateFlow<Boolean> musicLoading;
    public final MutableStateFlow<Boolean> videoLoading;
    /**
     * Replaced as a whole by deleteVideos; refreshVideos hands this view model to
     * LoadCreatedVideosLambda for loading.
     */
    public final MutableStateFlow<ArrayList<MediaItem>> videos;

    /**
     * Coroutine body that loadMusic launches; as an inner class it writes straight to this view
     * model's music and musicLoading flows.
     */
    @DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.VideoCreatedViewModel$loadMusic$1", f = "VideoCreatedViewModel.kt", l = {}, m = "invokeSuspend")
    public final class LoadMusicLambda extends SuspendLambda implements Function2<Object, Object, Object> {

        public LoadMusicLambda(Continuation<? super LoadMusicLambda> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Builds a fresh instance for each launch; the receiver argument is not used.
            return (Continuation) new LoadMusicLambda((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((LoadMusicLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ArrayList arrayList;
            // Rethrows if the coroutine was resumed with a failure result.
            ResultKt.throwOnFailure(obj);
            try {
                arrayList = VideoCreatedViewModel.queryAudios();
            } catch (Exception unused) {
                arrayList = new ArrayList();
            }
            // The list is published before the flag is cleared, so an observer that sees loading
            // turn false already has the new items.
            VideoCreatedViewModel.this.music.setValue(arrayList);
            VideoCreatedViewModel.this.musicLoading.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }

    public VideoCreatedViewModel() {
        Boolean bool = Boolean.TRUE;
        this.videoLoading = StateFlowKt.MutableStateFlow(bool);
        this.videos = StateFlowKt.MutableStateFlow(new ArrayList());
        Boolean bool2 = Boolean.FALSE;
        this.isActionMode = StateFlowKt.MutableStateFlow(bool2);
        this.musicLoading = StateFlowKt.MutableStateFlow(bool);
        this.music = StateFlowKt.MutableStateFlow(new ArrayList());
        this.isSelectionMode = StateFlowKt.MutableStateFlow(bool2);
    }

    /**
     * Runs blocking queries and file I/O on the calling thread, which is why loadMusic calls it
     * through the IO dispatcher. Returns a new list that is empty when the cursor is null or has
     * no rows.
     */
    public static final ArrayList queryAudios() {
        Context appContext = MyApp.Companion.getAppContext();
        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = appContext.getContentResolver();
        // On API 29 and above this queries the primary external volume; older versions use the
        // legacy external audio URI.
        Uri externalContentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Audio.Media.getContentUri("external_primary") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNull(externalContentUri);
        String str = StoragePaths.musicDir;
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        // The LIKE argument is the folder path plus "/%", so files in subfolders match too, e.g.
        // both ".../Music/a.mp3" and ".../Music/sub/b.mp3". A null projection returns every
        // column.
        Cursor query = contentResolver.query(externalContentUri, null, "_data like?", new String[]{absolutePath.concat("/%")}, "date_modified DESC");
        if (query != null && query.moveToFirst()) {
            do {
                long duration = query.getLong(query.getColumnIndex("duration"));
                String path = query.getString(query.getColumnIndex("_data"));
                String title = query.getString(query.getColumnIndex("title"));
                Intrinsics.checkNotNull(path);
                String separator = File.separator;
                int separatorIndex = path.lastIndexOf(separator);
                // Example: for "/s/Music/song.mp3" the last separator is at 8 and ".mp3" at 13, so
                // substring(9, 13) gives "song". A path ending in ".m4a" has no ".mp3" and falls
                // back to the title.
                int extensionIndex = path.lastIndexOf(".mp3");
                // Name taken from the path when it has a separator before the extension, else the media title
                String name;
                if (separatorIndex > -1 && separatorIndex < path.length() && extensionIndex > -1 && extensionIndex > separatorIndex) {
                    int nameStart = 1 + path.lastIndexOf(separator);
                    name = path.substring(nameStart, path.lastIndexOf(".mp3"));
                    if (title.equals(name)) {
                        name = title;
                    }
                } else {
                    name = title;
                }
                long dateModified = query.getLong(query.getColumnIndex("date_modified"));
                // A zero duration from MediaStore is read again from the file's metadata. If that
                // fails, including when the key is missing and checkNotNull throws, the exception
                // is printed and the duration stays 0.
                if (duration == 0) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(appContext, Uri.parse(path));
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        Long valueOf = extractMetadata != null ? Long.valueOf(Long.parseLong(extractMetadata)) : null;
                        Intrinsics.checkNotNull(valueOf);
                        duration = valueOf.longValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // Release sits in finally so the retriever's native resources are
                            // freed whether or not extraction succeeded.
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Rows whose file is missing or empty are skipped, because File.length() returns 0
                // in both cases.
                if (new File(path).length() > 0) {
                    Intrinsics.checkNotNull(name);
                    arrayList.add(new MediaItem(16, duration, dateModified, name, path));
                }
            } while (query.moveToNext());
        }
        // Closed after the loop, and also when moveToFirst found no rows.
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * Same steps as queryAudios, but for the video table, videoDir and the ".mp4" extension; e.g.
     * "/s/Movies/clip.mp4" yields the name "clip".
     */
    public static final ArrayList queryVideos() {
        Context appContext = MyApp.Companion.getAppContext();
        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = appContext.getContentResolver();
        Uri externalContentUri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNull(externalContentUri);
        String str = StoragePaths.videoDir;
        File file = new File(str);
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        Cursor query = contentResolver.query(externalContentUri, null, "_data like?", new String[]{absolutePath.concat("/%")}, "date_modified DESC");
        if (query != null && query.moveToFirst()) {
            do {
                long duration = query.getLong(query.getColumnIndex("duration"));
                String path = query.getString(query.getColumnIndex("_data"));
                String title = query.getString(query.getColumnIndex("title"));
                Intrinsics.checkNotNull(path);
                String separator = File.separator;
                int separatorIndex = path.lastIndexOf(separator);
                int extensionIndex = path.lastIndexOf(".mp4");
                // Name taken from the path when it has a separator before the extension, else the media title
                String name;
                if (separatorIndex > -1 && separatorIndex < path.length() && extensionIndex > -1 && extensionIndex > separatorIndex) {
                    int nameStart = 1 + path.lastIndexOf(separator);
                    name = path.substring(nameStart, path.lastIndexOf(".mp4"));
                    if (title.equals(name)) {
                        name = title;
                    }
                } else {
                    name = title;
                }
                long dateModified = query.getLong(query.getColumnIndex("date_modified"));
                if (duration == 0) {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(appContext, Uri.parse(path));
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        Long valueOf = extractMetadata != null ? Long.valueOf(Long.parseLong(extractMetadata)) : null;
                        Intrinsics.checkNotNull(valueOf);
                        duration = valueOf.longValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (new File(path).length() > 0) {
                    Intrinsics.checkNotNull(name);
                    arrayList.add(new MediaItem(16, duration, dateModified, name, path));
                }
            } while (query.moveToNext());
        }
        if (query != null) {
            query.close();
        }
        return arrayList;
    }

    /**
     * listDelete holds absolute paths, matched against MediaItem.getPath. The current list is
     * filtered first so the removed items leave the UI at once. Every listed path is deleted from
     * disk even if it is not in the list.
     */
    public final void deleteMusic(ArrayList<String> listDelete) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : (ArrayList) this.music.getValue()) {
            if (!listDelete.contains(((MediaItem) obj).getPath())) {
                arrayList.add(obj);
            }
        }
        for (String str : listDelete) {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            // Each path is handed to the media scanner so the MediaStore index catches up with the
            // removed file before the reload below queries it.
            String filePath = new File(file, "").toString();
            Context appContext = MyApp.Companion.getAppContext();
            MediaScannerConnection.scanFile(appContext, new String[]{filePath}, new String[]{"video/*"}, new MediaScanLogger());
        }
        // Publishes the filtered list, then loadMusic sets musicLoading to true and queries
        // MediaStore again, replacing this list once the query finishes.
        this.music.setValue(arrayList);
        loadMusic();
    }

    /**
     * Same steps as deleteMusic, applied to videos and followed by refreshVideos.
     */
    public final void deleteVideos(ArrayList<String> listDelete) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : (ArrayList) this.videos.getValue()) {
            if (!listDelete.contains(((MediaItem) obj).getPath())) {
                arrayList.add(obj);
            }
        }
        for (String str : listDelete) {
            File file = new File(str);
            if (file.exists()) {
                file.delete();
            }
            String filePath = new File(file, "").toString();
            Context appContext = MyApp.Companion.getAppContext();
            MediaScannerConnection.scanFile(appContext, new String[]{filePath}, new String[]{"video/*"}, new MediaScanLogger());
        }
        this.videos.setValue(arrayList);
        refreshVideos();
    }

    @SuppressLint({"Range"})
    public final void loadMusic() {
        this.musicLoading.setValue(Boolean.TRUE);
        // viewModelScope cancels the query when the view model is cleared; each call launches its
        // own coroutine, and whichever finishes last sets music.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadMusicLambda(null));
    }

    @SuppressLint({"Range"})
    public final void refreshVideos() {
        this.videoLoading.setValue(Boolean.TRUE);
        // Passes this view model so the launched lambda can reach its flows; videoLoading is set
        // to true first, as in loadMusic.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCreatedVideosLambda(this, null));
    }
}
