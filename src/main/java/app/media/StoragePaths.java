package app.media;

import android.os.Environment;

import java.io.File;

/**
 * All paths sit under the public Downloads folder and are computed once, when the class loads.
 */
public final class StoragePaths {

    public static final String vendorDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
            File.separator + "ExampleVendor";

    /**
     * This repeats vendorDir's location instead of reusing it, so the two must be kept in step.
     */
    public static final String musicVideoMakerDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
            File.separator + "ExampleVendor" + File.separator + "MusicVideoMaker";

    /**
     * A leading dot hides the folder by the usual file-listing convention.
     */
    public static final String tempExportDir = vendorDir + File.separator + ".tempExport";

    public static final String imageEditDir = vendorDir + File.separator + ".imageEdit";

    public static final String videoEffectDir = vendorDir + File.separator + "videoEffect";

    /**
     * Saved videos; My Studio lists this folder.
     */
    public static final String videoDir = vendorDir + File.separator + "Video";

    /**
     * Exports are written where My Studio lists them.
     */
    public static final String outputDir = videoDir;

    /**
     * Saved MP3s; the audio export writes them to musicVideoMakerDir, so My Studio lists that folder.
     */
    public static final String musicDir = musicVideoMakerDir;

    /**
     * Photos saved by the image editor (saving_<ms>.jpg); the slideshow uses them in place of the
     * photos they were made from.
     */
    public static final String editedImageDir = vendorDir + File.separator + "EditedImage";
}
