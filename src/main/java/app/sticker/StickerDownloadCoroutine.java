/*
 * Starts the download of one sticker page's archive, or reports that the network is unavailable,
 * depending on the flag it captures. With network, it tells stateListener DOWNLOADING and shows
 * the downloading overlay. It then starts a download into the Stickers folder as S_<page>.zip,
 * passing progress events to ProgressListener and completion or error to DownloadCallback. Without
 * network, it shows a toast, shows the download button again and hides the overlay. It runs to
 * completion without suspending.
 */
package app.sticker;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.FragmentListStickerBinding;
import app.extensions.ContextExKt;
import app.extensions.ViewExKt;
import com.downloader.PRDownloader;
import app.media.ColorUtilsKt;
import app.video.render.PathUtils;
import download.DownloadState;

import com.dorvetor.videomaker.app.MyApp;


import java.io.File;
import java.nio.charset.Charset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.sticker.ListStickerFragment$initAction$1$1$1", f = "ListStickerFragment.kt", l = {}, m = "invokeSuspend")
public final class StickerDownloadCoroutine extends SuspendLambda implements Function1<Object, Object> {
    // Chooses the branch. It is fixed when the coroutine is created, so a network change
    // afterwards does not affect this run.
    public final boolean $netWorkAvailable;
    public final ListStickerFragment this$0;

    public StickerDownloadCoroutine(boolean z, ListStickerFragment listStickerFragment,
            Continuation<? super StickerDownloadCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.$netWorkAvailable = z;
        this.this$0 = listStickerFragment;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StickerDownloadCoroutine(this.$netWorkAvailable, this.this$0,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((StickerDownloadCoroutine) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.$netWorkAvailable;
        ListStickerFragment listStickerFragment = this.this$0;
        if (z) {
            int i = ListStickerFragment.DEFAULT_PAGE;
            listStickerFragment.getClass();
            final long currentTimeMillis = System.currentTimeMillis();
            Function1 function1 = listStickerFragment.stateListener;
            if (function1 != null) {
                function1.invoke(
                    DownloadState.DOWNLOADING
                );
            }
            FragmentListStickerBinding bm = (FragmentListStickerBinding) listStickerFragment.binding;
            ViewExKt.show(bm.viewDownloading);
            // The decoded prefix is kept in a shared static field and built only while that field
            // is empty, so later downloads reuse the cached value.
            if (ColorUtilsKt.emptyString.length() == 0) {
                String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
                        + StringsKt.reversed("==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
                byte[] bytes = Base64.decode(encoded, 0);
                Charset charset = Charsets.UTF_8;
                ColorUtilsKt.emptyString = new String(bytes, charset);
            }
            // The page's archive path is appended to the cached prefix, for example
            // sticker/S_5.zip for page 5.
            String concat = ColorUtilsKt.emptyString.concat("sticker/S_" + listStickerFragment.currentPage + ".zip");
            File stickersDir = new File(PathUtils.join(MyApp.Companion.getAppContext().getExternalFilesDir(null), "/Stickers"));
            if (!stickersDir.exists()) {
                stickersDir.mkdirs();
            }
            String absolutePath = stickersDir.getAbsolutePath();
            // The target folder and file name must match the path DownloadCallback opens
            // afterwards, Stickers/S_<page>.zip.
            DownloadRequestBuilder builder = PRDownloader.download(concat, absolutePath + File.separator, "S_" + listStickerFragment.currentPage + ".zip");
            // Both read and connect timeouts are 3000 milliseconds.
            builder.setReadTimeout(3000);
            builder.setConnectTimeout(3000);
            DownloadRequest request = builder.build();
            // The start and pause listeners do nothing; only progress and completion are acted on.
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });
            request.setOnProgressListener(new ProgressListener(listStickerFragment));
            request.start(new DownloadCallback(listStickerFragment, currentTimeMillis));
        } else {
            Context context = listStickerFragment.getContext();
            if (context != null) {
                ContextExKt.showNetworkToast(context);
            }

            final FragmentListStickerBinding bm = listStickerFragment.binding;
            if (bm != null) {
                // Showing tvDownloadFree again leaves the download button available after the
                // network toast.
                final TextView textView = bm.tvDownloadFree;
                if (textView != null) ViewExKt.show(textView);
            }

            final FragmentListStickerBinding bm2 = (FragmentListStickerBinding) listStickerFragment.binding;
            if (bm2 != null) {
                final ConstraintLayout constraintLayout = bm2.viewDownloading;
                if (constraintLayout != null) ViewExKt.gone(constraintLayout);
            }
        }
        return Unit.INSTANCE;
    }
}
