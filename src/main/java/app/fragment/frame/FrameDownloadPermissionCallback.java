package app.fragment.frame;

import ag.h;

import android.content.Context;

import com.google.android.gms.internal.measurement.x4_2;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.FrameItem;

import download.DownloadState;

import e6.e0_2;

import app.extensions.ContextExKt;

import app.video.render.PathUtils;

import java.io.File;

import kg.p_2;

import xg.l_2;

public final class FrameDownloadPermissionCallback implements l_2 {
    public final ListFrameFragment fragment;

    public final FrameItem frameItem;
    public final int position;
    public final Context context;

    public FrameDownloadPermissionCallback(int i, h hVar, ListFrameFragment listFrameFragment, FrameItem frameItem) {
        this.fragment = listFrameFragment;
        this.frameItem = frameItem;
        this.position = i;
        this.context = hVar;
    }

    @Override
    public final Object b(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int initialPosition = ListFrameFragment.INITIAL_POSITION;
        ListFrameFragment fragment = this.fragment;
        FrameItem frameItem = this.frameItem;
        Context context = this.context;
        int position = this.position;
        // true starts the download. false shows the network toast and marks the item ERROR.
        if (booleanValue) {
            Context appContext = MyApp.instance;
            // Target is <external files>/Frame/<categoryId>/<frameId>. For category "c1" and frame
            // "f9", the zip goes to .../Frame/c1/f9/f9.zip.
            String str = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir(null), "/Frame");
            File file = new File(str);
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            String frameDir = absolutePath + "/" + fragment.getCategoryId() + "/" + frameItem.getId();
            // The frame directory must exist before the request writes the zip into it.
            new File(frameDir).mkdirs();
            n5.a_2 request = x4_2.b(frameItem.getZipFileUrl(), frameDir, frameItem.getId() + ".zip").a();
            request.n = new f7.d_2();
            request.o = new e0_2();
            request.l = new t6.c_2();
            // FrameDownloadCallback rebuilds this same path from categoryId and the frame id to
            // find the zip, so both must build the same directory.
            request.d(new FrameDownloadCallback(position, context, fragment, frameItem));
        } else {
            ContextExKt.showNetworkToast(context);
            fragment.updateItemState(frameItem, position, DownloadState.ERROR);
        }
        return p_2.a;
    }
}
