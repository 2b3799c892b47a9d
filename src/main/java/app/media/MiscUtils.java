package app.media;

import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.ma_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.w5_2;

import app.tracking.h0_2;
import app.tracking.x_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.DimensionUtils;
import kotlin.jvm.internal.ArrayIterator;
import kotlin.jvm.internal.Intrinsics;

public final class MiscUtils implements h0_2 {
    /**
     * The lower bound is checked first, so if i2 exceeds i3, values below i2 return i2 and values
     * above it return i3.
     */
    public static int clamp(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    public static String formatDuration(long j) {
        // Rounded to the nearest tenth of a second, then truncated to whole seconds
        long seconds = DimensionUtils.c(((float) j) / 100.0f) * 100 / 1000;
        String str;
        // Example: 59,000 ms gives 59 s and "00:59". 3,725,000 ms gives 3725 s and "01:02:05".
        // Digits follow the default locale.
        if (seconds / 3600 == 0) {
            str = "%02d:%02d";
            Locale locale = Locale.getDefault();
            Object[] objArr = {Long.valueOf(seconds / 60), Long.valueOf(seconds % 60)};
            String format = String.format(locale, str, Arrays.copyOf(objArr, 2));
            Intrinsics.e(format, "format(...)");
            return format;
        }
        str = "%02d:%02d:%02d";
        Locale locale = Locale.getDefault();
        Object[] objArr = {Long.valueOf(seconds / 3600), Long.valueOf((seconds / 60) % 60), Long.valueOf(seconds % 60)};
        String format = String.format(locale, str, Arrays.copyOf(objArr, 3));
        Intrinsics.e(format, "format(...)");
        return format;
    }

    public static final ArrayIterator wrapArray(Object[] objArr) {
        Intrinsics.f(objArr, "array");
        return new ArrayIterator(objArr);
    }

    /**
     * Calls a member function by name. An own property must be an m_2, or the call throws.
     */
    public static q_2 callFunctionOrHasOwnProperty(l_2 objectToCallOn, s_2 functionToCall, w5_2 evaluationContext, ArrayList argumentsToUse) {
        String name = functionToCall.a;
        if (objectToCallOn.x(name)) {
            q_2 property = objectToCallOn.l(name);
            if (property instanceof m_2) {
                return ((m_2) property).a(evaluationContext, argumentsToUse);
            }
            throw new IllegalArgumentException(String.format("%s is not a function", name));
        } else if ("hasOwnProperty".equals(name)) {
            a5_2.g("hasOwnProperty", 1, argumentsToUse);
            q_2 argument = (q_2) argumentsToUse.get(0);
            // The argument is evaluated through the context first, and its d() result is the key
            // looked up on the object.
            if (objectToCallOn.x(evaluationContext.b.a(evaluationContext, argument).d())) {
                return q_2.A;
            }
            return q_2.B;
        } else {
            // Any other name that is not an own property throws.
            throw new IllegalArgumentException(String.format("Object has no function %s", name));
        }
    }

    @Override
    public final Object zza_2() {
        List list = x_2.a;
        return ((ma_2) ja_2.d.get()).F();
    }
}
