/*
 * Runs after a network check for one Lottie effect in EffectVideoToolFragment. With a connection,
 * it builds the remote URL from a shared base prefix, a fixed folder path and the item name. It
 * stores that URL in the fragment's view model and starts a PRDownloader request into the app's
 * EffectAnim folder, with EffectAdapterCallback handling the outcome for the index. Without a
 * connection, it shows a network toast and has effectLottieAdapter re-check that index at once.
 */
package app.editor2;

import android.content.Context;
import android.util.Base64;

import app.adapter.EffectAdapter;
import app.extensions.ContextExKt;
import app.media.ColorUtilsKt;
import app.video.render.PathUtils;

import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.File;

public final class LottieAnimResultHandler implements Function1 {
    public final Context context;
    public final EffectVideoToolFragment fragment;
    public final int index;
    public final AnimItem animItem;

    public LottieAnimResultHandler(int n, Context context, EffectVideoToolFragment fragment, AnimItem item) {
        this.context = context;
        this.fragment = fragment;
        this.index = n;
        this.animItem = item;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is the network-availability flag; a null argument throws when it is
        // unboxed.
        boolean isNetworkAvailable = (Boolean) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        EffectVideoToolFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnimItem item = this.animItem;
        Intrinsics.checkNotNullParameter(item, "$animItem");

        int index = this.index;

        if (isNetworkAvailable) {
            // The base prefix is decoded from Base64 and cached in the shared static field only
            // while that field has length zero. EffectAnimResultHandler uses the same field.
            if (ColorUtilsKt.emptyString.length() == 0) {
                String strEncode = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
                        + StringsKt.reversed((CharSequence) "==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();

                Intrinsics.checkNotNullParameter(strEncode, "strEncode");
                byte[] decode = Base64.decode(strEncode, 0);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                ColorUtilsKt.emptyString = new String(decode, Charsets.UTF_8);
            }

            // The item name is both the last URL segment and the local file name inside
            // EffectAnim.
            String concat = ColorUtilsKt.emptyString + "videomaker2023/effect_lottie/" + item.getName();
            // downloadUrl is set before the request starts and only on the network path; the
            // offline branch leaves the previous value unchanged.
            fragment.getViewModel().downloadUrl = concat;
            Context appContext = MyApp.Companion.getInstance();
            String join = PathUtils.join(appContext.getFilesDir(),"/EffectAnim");
            File file = new File(join);

            if (!file.exists()) {
                file.mkdirs();
            }

            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath,"getAbsolutePath(...)");
            // The folder path plus a separator is passed as the target directory, and the item
            // name is the file name.
            DownloadRequest downloadRequest = PRDownloader.download(concat, absolutePath + File.separator, item.getName()).build();
            downloadRequest.setOnStartOrResumeListener(() -> {
            });
            downloadRequest.setOnPauseListener(() -> {
            });
            downloadRequest.setOnProgressListener(progress -> {
            });
            // EffectAdapterCallback receives completion and error for this index; the start, pause
            // and progress listeners above do nothing.
            downloadRequest.start(new EffectAdapterCallback(fragment, index));

        } else {
            ContextExKt.showNetworkToast(context);
            EffectAdapter effectLottieAdapter = fragment.effectLottieAdapter;
            if (effectLottieAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
                throw null;
            }
            // Without a network no request is made, and the index is re-checked at once.
            effectLottieAdapter.checkDownloadStatus(index);
        }

        return Unit.INSTANCE;
    }
}
