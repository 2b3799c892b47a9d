/*
 * Callback that receives a network-available flag for one filter item at one list position. When
 * the flag is true, it builds a zip URL from a cached base string plus the filter id, makes sure a
 * Filter folder exists under the app's external files directory, and starts a PRDownloader
 * request. That request's start, pause and progress listeners are set, and its completion goes to
 * FilterZipExtractor with the same fragment, item, folder and position. When the flag is false, it
 * shows the network toast and asks the adapter to re-check the item at that position.
 * FilterSelectListener calls it either directly with false or through the connectivity coroutine.
 */
package app.editor2;

import com.downloader.request.DownloadRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.util.Base64;

import com.downloader.PRDownloader;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FilterItem;

import app.adapter.FilterAdapter2;
import app.extensions.ContextExKt;
import app.media.ColorUtilsKt;
import app.video.render.PathUtils;

import java.io.File;
import java.nio.charset.Charset;

public final class FilterDownloader implements Function1 {

    public final Context context;
    public final EffectToolFragment fragment;
    public final int position;
    public final FilterItem filterItem;

    public FilterDownloader(
            Context context,
            EffectToolFragment fragment,
            int position,
            FilterItem filterItem) {
        this.context = context;
        this.fragment = fragment;
        this.position = position;
        this.filterItem = filterItem;
    }

    @Override
    public Object invoke(Object obj) {
        boolean isNetworkAvailable = (Boolean) obj;
        int i = EffectToolFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(filterItem, "$filterItem");
        if (isNetworkAvailable) {
            // The adapter must be initialized even on the download branch, although this branch
            // does not use it afterwards.
            if (fragment.effectStaticAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }
            int id = filterItem.getId();
            // The download base URL is decoded once and cached.
            if (ColorUtilsKt.emptyString.length() == 0) {
                String encoded = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2"
                        + StringsKt.reversed("==wLyVGdzFWbvIXZrFWbvVGZpZ3L0Z2bz5WZlJ3Rk5GdhR").toString();
                Intrinsics.checkNotNullParameter(encoded, "strEncode");
                // Flag 0 is Base64.DEFAULT. The decoded bytes are turned back into text as UTF-8.
                byte[] bytes = Base64.decode(encoded, 0);
                Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
                Charset charset = Charsets.UTF_8;
                ColorUtilsKt.emptyString = new String(bytes, charset);
            }
            // The URL ends in F_<id>.zip; for example, filter id 12 gives a URL ending in
            // F_12.zip.
            String videoUrl = ColorUtilsKt.emptyString + "videomaker2023/effect_april/F_" + id + ".zip";
            Context appContext = MyApp.appContext;
            String fileName = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/Filter");
            File file = new File(fileName);
            // The folder is created only when it is missing, so the download always has a target
            // directory.
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // The folder path gets a trailing separator before being passed as the download
            // directory. The file name repeats F_<id>.zip, so the local file matches the name in
            // the URL.
            String pathFileName = absolutePath + File.separator;
            DownloadRequest httpRequest = PRDownloader.download(videoUrl, pathFileName, "F_" + filterItem.getId() + ".zip").build();
            // All three listeners are attached before start, so events from the very beginning of
            // the request reach them.
            httpRequest.setOnStartOrResumeListener(new NoOpPlayerListener());
            httpRequest.setOnPauseListener(new BundleStateRestorer());
            httpRequest.setOnProgressListener(new EmptyEventListener());
            // FilterZipExtractor receives the folder path and position captured here. That lets it
            // find the zip and update the right row once the download finishes.
            httpRequest.start(
                    new FilterZipExtractor(
                            fragment,
                            filterItem,
                            pathFileName,
                            position
                    )
            );
        } else {
            // This is the offline path: the user is told and no request is made.
            ContextExKt.showNetworkToast(context);
            FilterAdapter2 filterAdapter = fragment.effectStaticAdapter;
            if (filterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }
            // FilterSelectListener had already marked the item DOWNLOADING before this point. This
            // call lets the adapter re-evaluate that item's download state for the position.
            filterAdapter.checkItemDownload(position, filterItem.getId());
        }
        return Unit.INSTANCE;
    }
}
