package app.sticker;

import app.extensions.RunOnMainCoroutine;

import com.google.android.gms.internal.ads.w_2;

import coroutines.CoroutineScopeKt;
import coroutines.Dispatchers;

import download.ProgressCallback;
import download.ProgressInfo;

import internal.MainDispatcherLoader;

import jvm.Intrinsics;

import scheduling.DefaultScheduler;

/**
 * Turns download byte counts into a whole percentage and posts it to the sticker list.
 */
public final class ProgressListener implements ProgressCallback {
    public final ListStickerFragment fragment;

    public ProgressListener(ListStickerFragment listStickerFragment) {
        this.fragment = listStickerFragment;
    }

    @Override // download.ProgressCallback
    public final void onProgress(ProgressInfo progressInfo) {
        int i = ListStickerFragment.DEFAULT_PAGE;
        ListStickerFragment listStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listStickerFragment, "this$0");
        // Progress as a percentage of the total size.
        int percent = (int) ((((float) progressInfo.currentBytes) / progressInfo.totalBytes) * ((float) 100));
        // Example: 512 of 2048 bytes gives 25. The float cast stops the division from truncating
        // to 0 before scaling.
        ProgressUpdateCoroutine progressUpdateCoroutine = new ProgressUpdateCoroutine(listStickerFragment, percent, null);
        DefaultScheduler defaultScheduler = Dispatchers.a;
        // The update is posted through RunOnMainCoroutine rather than applied on the calling
        // thread.
        w_2.c(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.a), null, new RunOnMainCoroutine(progressUpdateCoroutine, null), 3);
    }
}
