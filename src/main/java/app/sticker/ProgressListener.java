/*
 * Turns each download progress callback into a whole percentage. It hands that value to
 * ProgressUpdateCoroutine, launched on the main dispatcher, so each callback starts its own
 * coroutine on the main thread.
 */
package app.sticker;

import app.extensions.RunOnMainCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ProgressListener implements OnProgressListener {
    public final ListStickerFragment fragment;

    public ProgressListener(ListStickerFragment listStickerFragment) {
        this.fragment = listStickerFragment;
    }

    @Override // OnProgressListener
    public final void onProgress(Progress progressInfo) {
        int i = ListStickerFragment.DEFAULT_PAGE;
        ListStickerFragment listStickerFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listStickerFragment, "this$0");
        // Progress as a percentage of the total size.
        int percent = (int) ((((float) progressInfo.currentBytes) / progressInfo.totalBytes) * ((float) 100));
        // For example, 512 of 2048 bytes gives 0.25 × 100 = 25, and the cast truncates, so 2047 of
        // 2048 gives 99. A zero total gives NaN (cast to 0) when no bytes have arrived, and
        // Infinity (cast to Integer.MAX_VALUE) otherwise.
        ProgressUpdateCoroutine progressUpdateCoroutine = new ProgressUpdateCoroutine(listStickerFragment, percent, null);
        Object defaultScheduler = Dispatchers.getDefault();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(MainDispatcherLoader.dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, RunOnMainCoroutine.RunOnMainCoroutine(progressUpdateCoroutine));
    }
}
