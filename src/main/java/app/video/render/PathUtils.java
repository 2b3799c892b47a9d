package app.video.render;

import java.io.File;

/**
 * Builds folder paths the way the string template "$dir$suffix" does: the folder's path followed by
 * a suffix that starts with "/".
 */
public final class PathUtils {

    /**
     * A null folder reads as "null", as it does in a string template.
     */
    public static String join(File dir, String suffix) {
        return dir + suffix;
    }
}
