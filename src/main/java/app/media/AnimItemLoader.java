package app.media;

import android.content.Context;

import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.dp0;
import com.google.android.gms.internal.ads.no1;
import com.google.android.gms.internal.ads.zx2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.oa_2;
import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;

import app.download.DownloadState;
import app.video.render.PathUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k8.e2_2;

public final class AnimItemLoader implements zx2, aw0, dp0, da.h0_2 {
    public static AnimItemLoader instance;


    /**
     * Every name becomes an AnimItem marked DOWNLOADED, with the fixed arguments true and 2.
     * Elements must be Strings.
     */
    public static ArrayList buildDownloadedAnimItems(ArrayList listRawName) {
        ArrayList items = new ArrayList();
        Iterator it = listRawName.iterator();
        while (it.hasNext()) {
            items.add(new AnimItem((String) it.next(), true, DownloadState.DOWNLOADED, 2));
        }
        return items;
    }

    /**
     * The state depends only on whether a file with that exact name exists in filesDir/EffectAnim.
     * The folder is created if missing, but only when the list is not empty.
     */
    public static ArrayList buildEffectAnimItems(ArrayList listRawName) {
        boolean exists;
        ArrayList items = new ArrayList();
        Iterator it = listRawName.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Context currentContext = MyApp.context;
            String dirPath = PathUtils.join(MyApp.ContextHolder.getContext().getFilesDir(), "/EffectAnim");
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String absolutePath = dir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            exists = new File(absolutePath, name).exists();
            DownloadState state;
            if (exists) {
                state = DownloadState.DOWNLOADED;
            } else {
                state = DownloadState.NOT_DOWNLOAD;
            }
            items.add(new AnimItem(name, false, state, 6));
        }
        return items;
    }

    @Override
    public void d(Object o) {
        no1 value = (no1) o;
    }

    @Override
    public Object zza_2() {
        List flagList = da.x_2.a;
        return ((na_2) oa_2.d.get()).b();
    }

    @Override
    public e2_2 zza() {
        // Always returns null.
        return null;
    }
}
