/*
 * Turns lists of effect file names into AnimItem lists for a category. Bundled names are marked
 * downloaded without checking anything. Downloadable names are checked against files in
 * filesDir/EffectAnim, which decides between DOWNLOADED and NOT_DOWNLOAD. The typed public methods
 * copy their input into a raw ArrayList and delegate to the builders.
 */
package app.media;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;
import com.dorvetor.videomaker.model.AnimItem;

import download.DownloadState;
import app.video.render.PathUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


public final class AnimItemLoader {
    public static AnimItemLoader instance;


    public static ArrayList buildDownloadedAnimItems(ArrayList listRawName) {
        ArrayList items = new ArrayList();
        Iterator it = listRawName.iterator();
        while (it.hasNext()) {
            // Each name becomes an item with the flag true, state DOWNLOADED and the number 2, and
            // no file is checked.
            items.add(new AnimItem((String) it.next(), true, DownloadState.DOWNLOADED, 2));
        }
        return items;
    }

    public static ArrayList buildEffectAnimItems(ArrayList listRawName) {
        boolean exists;
        ArrayList items = new ArrayList();
        Iterator it = listRawName.iterator();
        while (it.hasNext()) {
            String name = (String) it.next();
            Context currentContext = MyApp.context;
            // The directory is resolved, and created if absent, once per name inside the loop, so
            // the existence check below always looks in a directory that exists.
            String dirPath = PathUtils.join(MyApp.AppContextHolder.getAppContext().getFilesDir(), "/EffectAnim");
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String absolutePath = dir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            // The state depends only on a file named exactly like the list entry: if snow.zip
            // exists in EffectAnim, the entry snow.zip is DOWNLOADED.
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

    /** The bundled effects (assets/effect) of a category, by file name. */
    public static ArrayList<AnimItem> createLeadingItems(List<String> names) {
        // Copies the names into a new list, so the builder iterates a separate list and the
        // caller's list is left untouched.
        return buildDownloadedAnimItems(new ArrayList(names));
    }

    /** The downloadable effects of a category, by file name; downloaded ones are in filesDir/EffectAnim. */
    public static ArrayList<AnimItem> createItems(List<String> names) {
        return buildEffectAnimItems(new ArrayList(names));
    }
}
