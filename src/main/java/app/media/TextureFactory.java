/*
 * Uploads a bitmap as an OpenGL ES 2.0 texture, and also implements several interfaces with fixed
 * answers: one method always throws, a boolean check returns false, an int method returns 1, and
 * another looks up a Signature. loadTexture needs a current GL context and leaves the new texture
 * bound to GL_TEXTURE_2D.
 */
package app.media;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.ax0;
import com.google.android.gms.internal.ads.j8_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.rv2;
import com.google.android.gms.internal.ads.zx2;
import com.google.android.gms.internal.measurement.wc_2;
import com.google.android.gms.internal.measurement.xc_2;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import app.tracking.h0_2;
import m8.u_2;

public final class TextureFactory implements j8_2, zx2, ax0, rv2, h0_2
{
    @Override
    public k8_2 c(r9_2 r9_2) {
        // Reports that no format is supported by always throwing.
        throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
    }

    @Override
    public void d(Object obj) {
        ((u_2) obj).J3();
    }

    @Override
    public boolean e(r9_2 r9_2) {
        return false;
    }

    @Override
    public Object b(String str, Provider provider) throws NoSuchAlgorithmException {
        // Uses the default provider lookup when none is given, and otherwise asks that provider.
        // Unknown algorithms throw NoSuchAlgorithmException.
        if (provider == null) {
            return Signature.getInstance(str);
        } else {
            return Signature.getInstance(str, provider);
        }
    }

    @Override
    public Object zza_2() {
        return ((wc_2) xc_2.d.get()).zza();
    }

    @Override
    public int a(r9_2 r9_2) {
        return 1;
    }

    public static int loadTexture(Bitmap bitmap, boolean recycle) {
        // Null or recycled bitmaps return -1 without touching GL; -1 also means that name
        // generation failed.
        if (bitmap == null || bitmap.isRecycled()) {
            return -1;
        }

        final int[] textureHandle = new int[1];

        GLES20.glGenTextures(1, textureHandle, 0);

        if (textureHandle[0] == 0) {
            Log.e("loadTexture", "Error generating texture name.");
            return -1;
        }

        // Bind to the currently generated texture object so subsequent texture functions affect this object only
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);

        // Set filtering
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        // Nearest filtering without mipmaps, so only level 0 is uploaded.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

        // Copies the pixels into level 0 with the bitmap's own format and a border of 0.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

        // Recycle the bitmap, since its data has been loaded into OpenGL.
        if (recycle) {
            // After recycling, the caller must not use the bitmap again.
            bitmap.recycle();
        }

        return textureHandle[0];
    }
}
