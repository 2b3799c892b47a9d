/*
 * Small helpers for integer clamping, formatting a millisecond duration as mm:ss or hh:mm:ss, and
 * wrapping an array in an iterator.
 */
package app.media;


import java.util.Arrays;
import java.util.Locale;

import kotlin.math.MathKt;
import kotlin.jvm.internal.ArrayIteratorKt;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils {
    public static int clamp(int i, int i2, int i3) {
        // The lower bound is checked first, so if i2 exceeds i3, i2 wins: clamp(5, 10, 3) returns
        // 10.
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    /** The Int form the slideshow editor's seek-bar collectors pass (ms). */
    public static String formatDuration(int ms) {
        return formatDuration((long) ms);
    }

    public static String formatDuration(long j) {
        // Rounded to the nearest tenth of a second, then truncated to whole seconds
        long seconds = MathKt.roundToInt(((float) j) / 100.0f) * 100 / 1000;
        String str;
        // Hours appear only from 3600 seconds. 61949 ms rounds to 61900, gives 61 seconds and
        // prints 01:01, while 3599960 rounds up to 3600 seconds and prints 01:00:00.
        if (seconds / 3600 == 0) {
            str = "%02d:%02d";
            // Digits follow the default locale's formatting.
            Locale locale = Locale.getDefault();
            Object[] objArr = {Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)};
            String format = String.format(locale, str, Arrays.copyOf(objArr, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            return format;
        }
        str = "%02d:%02d:%02d";
        Locale locale = Locale.getDefault();
        Object[] objArr = {Long.valueOf(seconds / 3600), Long.valueOf((seconds / 60) % 60), Long.valueOf(seconds % 60)};
        String format = String.format(locale, str, Arrays.copyOf(objArr, 3));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final Iterator wrapArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return ArrayIteratorKt.iterator(objArr);
    }

}
