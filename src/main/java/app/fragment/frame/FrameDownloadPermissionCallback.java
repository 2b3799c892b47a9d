/*
 * Takes a Boolean result and, when it is true, starts a PRDownloader download of the frame's zip
 * into Frame/<categoryId>/<frameId>/<frameId>.zip, handing completion and errors to
 * FrameDownloadCallback. When it is false it shows the network toast and marks the item ERROR at
 * once. It returns Unit because it serves as a Kotlin Function1.
 */
package app.fragment.frame;

import com.downloader.request.DownloadRequest;

import com.downloader.PRDownloader;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FrameItem;

import download.DownloadState;


import app.extensions.ContextExKt;

import app.video.render.PathUtils;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FrameDownloadPermissionCallback implements Function1 {
    public final ListFrameFragment fragment;

    public final FrameItem frameItem;
    public final int position;
    public final Context context;

    public FrameDownloadPermissionCallback(int i, Context hVar, ListFrameFragment listFrameFragment, FrameItem frameItem) {
        this.fragment = listFrameFragment;
        this.frameItem = frameItem;
        this.position = i;
        this.context = hVar;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; any other type throws ClassCastException and null throws
        // NullPointerException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        ListFrameFragment fragment = this.fragment;
        FrameItem frameItem = this.frameItem;
        Context context = this.context;
        int position = this.position;
        if (booleanValue) {
            Context appContext = MyApp.instance;
            String str = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/Frame");
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            String frameDir = absolutePath + "/" + fragment.getCategoryId() + "/" + frameItem.getId();
            // The frame folder is created before the request is built, since the download writes
            // its zip straight into it.
            new File(frameDir).mkdirs();
            DownloadRequest request = PRDownloader.download(frameItem.getZipFileUrl(), frameDir, frameItem.getId() + ".zip").build();
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });
            request.setOnCancelListener(() -> { });
            // The same position, context, fragment and item are passed on, so the later state
            // update targets the same list row.
            request.start(new FrameDownloadCallback(position, context, fragment, frameItem));
        } else {
            ContextExKt.showNetworkToast(context);
            fragment.updateItemState(frameItem, position, DownloadState.ERROR);
        }
        return Unit.INSTANCE;
    }
}
