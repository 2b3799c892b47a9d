/*
 * Coroutine body that scans the device's external video store for videos at least 3000 ms long,
 * groups them into albums by bucket id and passes the result to the callback. Each kept cursor row
 * becomes one VideoItem that goes both into its folder's album and into a combined list; after the
 * cursor is closed the albums are sorted and an extra album holding every video is put in front.
 * Rows are read newest-modified first, so each album and the combined list keep that order. A
 * failure while reading the cursor closes it and propagates, and the callback is then not called.
 */
package app.audio;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.VideoAlbum;
import com.dorvetor.videomaker.model.VideoItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickVideoViewModel$loadVideo$1", f = "PickVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class PickVideoLoadVideo extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1<ArrayList<VideoAlbum>, Unit> successCallback;

    public PickVideoLoadVideo(Function1<? super ArrayList<VideoAlbum>, Unit> callback, Continuation<? super PickVideoLoadVideo> continuation) {
        super(2, (Continuation) continuation);
        this.successCallback = (Function1<ArrayList<VideoAlbum>, Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PickVideoLoadVideo(this.successCallback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PickVideoLoadVideo) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList<VideoAlbum> albums = new ArrayList<>();
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.MediaColumns.DATE_MODIFIED, "_data", MediaStore.MediaColumns.DURATION, MediaStore.Video.Media.BUCKET_ID};
        // Videos shorter than 3000 ms are filtered out through the duration >= ? selection.
        String[] selectionArgs = {"3000"};
        LinkedHashMap albumMap = new LinkedHashMap();
        ArrayList allVideos = new ArrayList();
        Context context = MyApp.appContext;
        Cursor query = MyApp.Companion.getAppContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "duration >= ?", selectionArgs, "date_modified DESC");
        // A null cursor skips the scan, leaving only the combined album, and that one empty.
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    String path = query.getString(query.getColumnIndex("_data"));
                    // Null strings become empty, so a row without path or bucket id fails the
                    // check below instead of throwing.
                    if (path == null) {
                        path = "";
                    }
                    String title = query.getString(query.getColumnIndex("title"));
                    if (title == null) {
                        title = "";
                    }
                    String bucketId = query.getString(query.getColumnIndex(MediaStore.Video.Media.BUCKET_ID));
                    if (bucketId == null) {
                        bucketId = "";
                    }
                    // Only absolute paths with a bucket id are kept; other rows appear neither in
                    // an album nor in the combined list.
                    if (StringsKt.startsWith(path, "/", false) && !bucketId.isEmpty()) {
                        // Parent folder path, then its last segment as the album name
                        String parentPath = path.substring(0, path.lastIndexOf("/"));
                        Intrinsics.checkNotNullExpressionValue(parentPath, "substring(...)");
                        // For /storage/emulated/0/DCIM/Camera/clip.mp4 the parent path is
                        // /storage/emulated/0/DCIM/Camera and the album name is Camera.
                        String folderName = parentPath.substring(parentPath.lastIndexOf("/") + 1, parentPath.length());
                        Intrinsics.checkNotNullExpressionValue(folderName, "substring(...)");
                        long duration = query.getLong(query.getColumnIndex(MediaStore.MediaColumns.DURATION));
                        // The same VideoItem object is shared by its album and the combined list.
                        VideoItem videoItem = new VideoItem(duration, 0L, title, path, false);
                        // The first video of a bucket creates the album and fixes its name; later
                        // rows of the same bucket only append to it.
                        if (!albumMap.containsKey(bucketId)) {
                            albumMap.put(bucketId, new VideoAlbum(bucketId, folderName, CollectionsKt.arrayListOf(videoItem)));
                        } else {
                            VideoAlbum videoAlbum = (VideoAlbum) albumMap.get(bucketId);
                            if (videoAlbum != null) {
                                ArrayList<VideoItem> listVideoItem = videoAlbum.getListVideoItem();
                                if (listVideoItem != null) {
                                    listVideoItem.add(videoItem);
                                }
                            }
                        }
                        allVideos.add(videoItem);
                    }
                }
                // LinkedHashMap iteration yields albums in the order their buckets were first
                // seen.
                for (Map.Entry entry : (Set<Map.Entry>) albumMap.entrySet()) {
                    albums.add((VideoAlbum) entry.getValue());
                }
                unit = Unit.INSTANCE;
                query.close();
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(query, th);
                }
            }
            CloseableKt.closeFinally(query, null);
        }
        ArrayList<VideoAlbum> albumList = albums;
        // Sorting runs before the combined album is inserted, so it never moves that album.
        CollectionsKt.sortWith(albumList, new VideoAlbumComparator(new VideoAlbumNameComparator()));
        Context appContext = MyApp.appContext;
        String allTitle = MyApp.Companion.getAppContext().getString(R.string.tv_all);
        Intrinsics.checkNotNullExpressionValue(allTitle, "getString(...)");
        // The combined album has an empty bucket id and the localized tv_all title, and sits at
        // index 0 of the list handed to the callback.
        albumList.add(0, new VideoAlbum("", allTitle, allVideos));
        this.successCallback.invoke(albumList);
        return Unit.INSTANCE;
    }
}
