/*
 * Attaches one throwable to another as a suppressed exception through reflection. The nested
 * ThrowableMethods class looks up Throwable's public addSuppressed(Throwable) once, when it is
 * first loaded, and keeps it in a static field. addSuppressed then invokes that method on the
 * cause, does nothing if no method was found, and rethrows any failure unchecked through
 * rethrowUnchecked.
 */
package errors;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public class SuppressedErrors {
    public static final class ThrowableMethods {
        public static final Method addSuppressedMethod;

        static {
            boolean found = false;
            Method method = null;
            Method[] methods = Throwable.class.getMethods();
            Intrinsics.checkNotNull(methods);
            int length = methods.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                method = methods[i];
                // A match needs both this name and a single Throwable parameter, so any other
                // overload is skipped and the scan continues.
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    if (parameterTypes.length == 1 && Intrinsics.areEqual(parameterTypes[0], Throwable.class)) {
                        found = true;
                        break;
                    }
                }
                i++;
            }
            // If the loop ends without a match, method still holds the last array element, so the
            // found flag decides between it and null.
            addSuppressedMethod = found ? method : null;
            // Looks up getSuppressed; the result is not used
            int length2 = methods.length;
            int j = 0;
            while (true) {
                if (j >= length2) {
                    break;
                }
                if (Intrinsics.areEqual(methods[j].getName(), "getSuppressed")) {
                    break;
                } else {
                    j++;
                }
            }
        }
    }

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = ThrowableMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // Any throwable from the null checks or the reflective call is rethrown as the same
            // object, without wrapping, even when it is checked.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
