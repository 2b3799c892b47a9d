package com.dorvetor.videomaker;

import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowEGL14;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The host's part, a stand-in (registered for every Robolectric run in robolectric.properties):
 * the device's surface video encoder. Robolectric's MediaCodec takes input buffers only; this one
 * also hands out an input surface (createInputSurface). Each frame the app stamps on that surface
 * (EGLExt.eglPresentationTimeANDROID, see {@link EglExt}) and swaps (EGL14.eglSwapBuffers, see
 * {@link Egl}) comes out of dequeueOutputBuffer as a one-byte buffer with that time, and
 * signalEndOfInputStream ends the stream (BUFFER_FLAG_END_OF_STREAM). Nothing is encoded: the
 * muxer stand-in (HostMediaMuxer) writes plain frames of the track's size for those times.
 */
@Implements(MediaCodec.class)
public class HostVideoEncoder extends ShadowMediaCodec {
    /** The encoders' input surfaces, and the EGL window surfaces made on them (by handle). */
    private static final Map<Surface, HostVideoEncoder> inputSurfaces = new IdentityHashMap<>();
    private static final Map<Long, HostVideoEncoder> windowSurfaces = new HashMap<>();
    private static final Map<Long, Long> frameTimesNs = new HashMap<>();
    private static long nextHandle = 1000;

    @Implementation
    protected Surface createInputSurface() {
        Surface surface = new Surface();
        synchronized (inputSurfaces) {
            inputSurfaces.put(surface, this);
        }
        return surface;
    }

    @Implementation
    protected void signalEndOfInputStream() {
        output(0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }

    /** Passes one input buffer through Robolectric's codec, which makes it an output buffer. */
    private void output(int size, long presentationTimeUs, int flags) {
        int index = native_dequeueInputBuffer(-1);
        getBuffer(true, index).put(new byte[size]);
        native_queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Resetter
    public static void reset() {
        ShadowMediaCodec.clearCodecs();
        synchronized (inputSurfaces) {
            inputSurfaces.clear();
            windowSurfaces.clear();
            frameTimesNs.clear();
        }
    }

    /** EGL14 as Robolectric has it, but a window surface on an encoder's input surface feeds that encoder. */
    @Implements(EGL14.class)
    public static class Egl extends ShadowEGL14 {
        @Implementation
        protected static EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attributes, int offset) {
            synchronized (inputSurfaces) {
                HostVideoEncoder encoder = inputSurfaces.get(window);
                if (encoder == null) {
                    return ShadowEGL14.eglCreateWindowSurface(display, config, window, attributes, offset);
                }
                long handle = nextHandle++;
                windowSurfaces.put(handle, encoder);
                return ReflectionHelpers.callConstructor(EGLSurface.class, ReflectionHelpers.ClassParameter.from(long.class, handle));
            }
        }

        /** A swap on an encoder's surface hands it the frame, at the time last stamped on the surface. */
        @Implementation
        protected static boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
            HostVideoEncoder encoder;
            Long timeNs;
            synchronized (inputSurfaces) {
                encoder = windowSurfaces.get(surface.getNativeHandle());
                timeNs = frameTimesNs.get(surface.getNativeHandle());
            }
            if (encoder != null) {
                encoder.output(1, timeNs == null ? 0 : timeNs / 1000, 0);
            }
            return true;
        }
    }

    /** EGLExt's frame stamp, kept for the surface's next swap. */
    @Implements(EGLExt.class)
    public static class EglExt {
        @Implementation
        protected static boolean eglPresentationTimeANDROID(EGLDisplay display, EGLSurface surface, long timeNs) {
            synchronized (inputSurfaces) {
                frameTimesNs.put(surface.getNativeHandle(), timeNs);
            }
            return true;
        }
    }
}
