/*
 * Bitmap helpers that blur with RenderScript, make a small black placeholder, decode a downsampled
 * and EXIF-rotated image from a file, scale to fit a box, and rotate. The decode path passes its
 * result through rotateBitmap and rethrows unexpected failures unchecked through sneakyThrow. The
 * blur helper needs the application context held by MyApp.AppContextHolder.
 */
package app.media;

import androidx.exifinterface.media.ExifInterface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;

import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.dorvetor.videomaker.app.MyApp;

import java.io.File;
import java.io.FileInputStream;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {
    /**
     * Returns a blurred ARGB_8888 copy of the same size, or null if any RenderScript step throws.
     * The RenderScript context is destroyed on both paths.
     */
    public static Bitmap blurBitmap(Bitmap originalBitmap, Float radius) {

        RenderScript rs = null;
        try {
            rs = RenderScript.create(MyApp.AppContextHolder.getAppContext());
            Intrinsics.checkNotNullExpressionValue(rs, "create(...)");

            Allocation tmpIn = Allocation.createFromBitmap(rs, originalBitmap);
            Intrinsics.checkNotNullExpressionValue(tmpIn, "createFromBitmap(...)");
            final ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Intrinsics.checkNotNullExpressionValue(intrinsicBlur, "create(...)");

            // The intrinsic only accepts radii above 0 and up to 25, so null or anything below 0.1
            // becomes 0.1, and anything above 25 becomes 25. For example, 40f blurs at 25.
            float value = radius == null || radius < 0.1f ? 0.1f : (radius > 25.0f) ? 25.0f : radius;
            intrinsicBlur.setRadius(value);
            intrinsicBlur.setInput(tmpIn);

            final Bitmap blurredBitmap = Bitmap.createBitmap(originalBitmap.getWidth(),
                    originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(blurredBitmap, "createBitmap(...)");

            final Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());

            // Runs the blur from the input allocation into tmpOut, which has the input's type,
            // then copies the pixels into the new bitmap.
            intrinsicBlur.forEach(tmpOut);
            tmpOut.copyTo(blurredBitmap);
            rs.destroy();
            return blurredBitmap;
        } catch (final Exception e) {
            if (rs != null) {
                rs.destroy();
            }
            return null;
        }
    }

    /**
     * Returns a 10 by 10 opaque black bitmap.
     */
    public static Bitmap createBlackBitmap() {
        Bitmap blackBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(blackBitmap, "createBitmap(...)");
        (new Canvas(blackBitmap)).drawColor(Color.BLACK);
        return blackBitmap;
    }

    // Decode a downsampled bitmap from a file path and rotate it by its EXIF orientation
    public static Bitmap decodeBitmap(final int maxImageSize, String filePath) {
        try {
            final File file = new File(filePath);
            // A missing file yields null; other I/O or decode failures are rethrown below.
            if (!file.exists()) {
                return null;
            }

            // Get size, without reading bitmap into memory
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            final FileInputStream fileInputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();

            // Calculate scale ratio
            final float scaleRatio = (options.outWidth > maxImageSize
                    || options.outHeight > maxImageSize) ? (float) Math.max((float) options.outWidth / maxImageSize,
                    (float) options.outHeight / maxImageSize) : 1;

            // Get bitmap
            final BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
            // The ratio is truncated, so the result can exceed maxImageSize. With a 1000 limit, a
            // 1500 by 1200 image gives 1.5, which becomes sample size 1, so it decodes at full
            // size.
            scaledOptions.inSampleSize = (int) scaleRatio;
            final FileInputStream scaledInputStream = new FileInputStream(file);
            // This may be null if the file cannot be decoded; rotateBitmap passes null through.
            Bitmap actualBitmap = BitmapFactory.decodeStream(scaledInputStream, null, scaledOptions);
            scaledInputStream.close();

            // Rotate bitmap depending on orientation
            final BitmapFactory.Options rotateOptions = new BitmapFactory.Options();
            rotateOptions.inJustDecodeBounds = true;

            final ExifInterface oldExif = new ExifInterface(filePath);
            int orientationCode = oldExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0); //orientation_undefined

            float rotateBy;
            // EXIF orientations 6, 3 and 8 mean the image needs a 90, 180 or 270 degree clockwise
            // turn. Every other value, including mirrored ones and the 0 default, returns the
            // bitmap unrotated.
            switch (orientationCode) {
                case 6:
                    rotateBy = 90.0f;
                    break;

                case 3:
                    rotateBy = 180.0f;
                    break;

                case 8:
                    rotateBy = 270.0f;
                    break;

                default:
                    return actualBitmap; //other - do nothing
            }

            return rotateBitmap(actualBitmap, rotateBy);
        } catch (final Throwable th) {
            // Checked exceptions such as IOException propagate without a throws clause, via
            // sneakyThrow.
            throw sneakyThrow(th);
        }
    }

    /** Scales the bitmap to fit the specified width and height. */
    public static Bitmap fitBitmap(int w, int h, Bitmap bitmap) {
        Bitmap scaledBitmap = null;
        try {
            // The smaller ratio keeps the aspect ratio and fits both bounds, and it can also
            // enlarge. Fitting 400 by 200 into 100 by 100 gives 0.25, so the result is 100 by 50.
            float scaleFactor = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            scaledBitmap = Bitmap.createScaledBitmap(bitmap,
                    (int) (bitmap.getWidth() * scaleFactor), (int) (bitmap.getHeight() * scaleFactor), true);
        } catch (Exception e) {
            // ignore.
        }
        // This is null if scaling threw, for example when a computed side truncates to 0.
        return scaledBitmap;
    }

    /**
     * Returns a filtered copy turned by rotateBy degrees, or null for null input. A 90 or 270
     * degree turn swaps width and height.
     */
    public static Bitmap rotateBitmap(final Bitmap bitmap, float rotateBy) {
        if (bitmap == null) {
            return null;
        }
        final Matrix matrix = new Matrix();
        matrix.postRotate(rotateBy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast throws the original throwable as it is. The RuntimeException return
        // type only lets callers write throw sneakyThrow(th); nothing is ever returned.
        throw (T) thrown;
    }
}
