/*
 * Returns the absolute path of the MusicSplit folder under the app's external files directory,
 * creating the folder first if it is absent.
 */
package app.media;

import android.content.Context;

import com.dorvetor.videomaker.app.MyApp;

import app.video.render.PathUtils;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AppPaths {

    public static String getMusicSplitPath() {
        Context currentContext = MyApp.context;
        String musicSplitDirPath = PathUtils.join(MyApp.AppContextHolder.getAppContext().getExternalFilesDir((String) null), "/MusicSplit");
        File musicSplitDir = new File(musicSplitDirPath);
        if (!musicSplitDir.exists()) {
            // The result of mkdirs is not checked, so the path is returned even when creation did
            // not succeed.
            musicSplitDir.mkdirs();
        }
        String musicSplitPath = musicSplitDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(musicSplitPath, "getAbsolutePath(...)");
        return musicSplitPath;
    }
}
