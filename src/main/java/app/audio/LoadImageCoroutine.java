/*
 * Queries the media store for JPEG, PNG, JPG and HEIC images ordered by modification date, newest
 * first, and groups each usable image into an album keyed by its bucket id. Albums are sorted
 * through PhotoAlbumComparator over AlbumNameComparator. The album whose first image sits directly
 * in the DCIM Camera directory is moved to the front. Finally an album with an empty bucket id,
 * named by the tv_all string and holding every accepted image, is put at index 0, and the list
 * goes to the done callback.
 */
package app.audio;

import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.ImageAlbum;
import com.dorvetor.videomaker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.PickPhotoViewModel$loadImage$1", f = "PickPhotoViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadImageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final Context $context;
    // Receives the finished album list; it is invoked directly from invokeSuspend, on whatever
    // thread runs this body.
    public final Function1<ArrayList<ImageAlbum>, Unit> $done;

    public LoadImageCoroutine(Context context, Function1<? super ArrayList<ImageAlbum>, Unit> function1, Continuation<? super LoadImageCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$context = context;
        this.$done = (Function1<ArrayList<ImageAlbum>, Unit>) (Function1) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((LoadImageCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new LoadImageCoroutine(this.$context, this.$done, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // arrayList is the album list handed to $done, linkedHashMap maps bucket id to album in
        // first-seen order, and arrayList2 collects every accepted image for the all-images album.
        ArrayList arrayList = new ArrayList();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList<ImageItem> arrayList2 = new ArrayList<>();
        String[] strArr = {"_data", "_id", "bucket_id", "_size"};
        String[] strArr2 = {"image/jpeg", "image/png", "image/jpg", "image/heic"};
        Cursor cursor;
        // From API 30 the selection, its arguments and the sort go in a query Bundle with a null
        // projection, so all columns come back. Sort direction 1 is descending, matching the DESC
        // clause of the older path.
        if (Build.VERSION.SDK_INT >= 30) {
            Bundle bundle = new Bundle();
            bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
            bundle.putInt("android:query-arg-sort-direction", 1);
            bundle.putString("android:query-arg-sql-selection", "mime_type=? or mime_type=? or mime_type=? or mime_type=?");
            bundle.putStringArray("android:query-arg-sql-selection-args", strArr2);
            cursor = this.$context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bundle, null);
        } else {
            cursor = this.$context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "mime_type=? or mime_type=? or mime_type=? or mime_type=?", strArr2, "date_modified DESC");
        }
        // A null cursor skips scanning, so the result is just the all-images album with an empty
        // list.
        if (cursor != null) {
            Throwable th = null;
            try {
                while (cursor.moveToNext()) {
                    // Skip empty files.
                    if (cursor.getLong(cursor.getColumnIndex("_size")) == 0) {
                        continue;
                    }
                    // A null path becomes empty. Having no slash, it is then dropped by the check
                    // below.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    if (path == null) {
                        path = "";
                    }
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                    String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                    if (bucketId == null) {
                        bucketId = "";
                    }
                    // Only images with a slash in the path and a non-blank bucket id are kept;
                    // others appear in no album. For /storage/DCIM/Camera/a.jpg, folder is
                    // /storage/DCIM/Camera and folderName is Camera.
                    if (StringsKt.contains(path, "/", false) && !StringsKt.isBlank(bucketId)) {
                        String folder = path.substring(0, path.lastIndexOf("/"));
                        Intrinsics.checkNotNullExpressionValue(folder, "substring(...)");
                        String folderName = folder.substring(folder.lastIndexOf("/") + 1, folder.length());
                        Intrinsics.checkNotNullExpressionValue(folderName, "substring(...)");
                        ImageItem imageItem = new ImageItem(path, Long.valueOf(id), withAppendedId, bucketId, -1, -1, false, 0);
                        // The first image of a bucket creates its album and names it after that
                        // image's folder. Later images of the same bucket are appended and do not
                        // change the name.
                        if (!linkedHashMap.containsKey(bucketId)) {
                            ArrayList items = CollectionsKt.arrayListOf(new ImageItem[]{imageItem});
                            linkedHashMap.put(bucketId, new ImageAlbum(bucketId, folderName, items));
                        } else {
                            ImageAlbum album = (ImageAlbum) linkedHashMap.get(bucketId);
                            if (album != null) {
                                ArrayList<ImageItem> items = album.getListImage();
                                if (items != null) {
                                    items.add(imageItem);
                                }
                            }
                        }
                        // Added in cursor order, so the all-images album keeps the query's
                        // newest-first order.
                        arrayList2.add(imageItem);
                    }
                }
                // Albums are copied in the order their buckets were first seen. This order is what
                // the sort below starts from.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    String key = (String) entry.getKey();
                    arrayList.add((ImageAlbum) entry.getValue());
                }
                cursor.close();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th2) {
                th = th2;
                throw th2;
            } finally {
                // closeFinally closes the cursor on every exit. On failure it rethrows the
                // original exception with any close error added as suppressed.
                CloseableKt.closeFinally(cursor, th);
            }
        }
        // The sort runs before the camera album is moved, so the camera album ends up first and
        // all others keep comparator order.
        CollectionsKt.sortWith(arrayList, new PhotoAlbumComparator(new AlbumNameComparator()));
        // Move the camera album to the front.
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "Camera";
        Iterator it = arrayList.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // Only each album's first image is checked. get(0) cannot fail because every album is
            // created with one image and only grows.
            if (Intrinsics.areEqual(new File(((ImageItem) ((ImageAlbum) next).getListImage().get(0)).getPath()).getParent(), str)) {
                break;
            }
        }
        ImageAlbum imageAlbum = (ImageAlbum) next;
        // If no album matches the camera directory, the sorted order is kept unchanged.
        if (imageAlbum != null) {
            arrayList.remove(imageAlbum);
            arrayList.add(0, imageAlbum);
        }
        String string2 = this.$context.getString(R.string.tv_all);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // Inserted last at index 0, so it precedes even the camera album. Its empty bucket id
        // cannot collide with real albums, which need a non-blank id.
        arrayList.add(0, new ImageAlbum("", string2, arrayList2));
        this.$done.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
