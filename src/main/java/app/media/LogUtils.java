/*
 * Holds three unrelated helpers. The first is a Gson ObjectConstructor that yields empty
 * LinkedTreeMaps. The second is an error-level logger that tags each message with its caller's
 * file, method and line. The third finds the Application behind a Context and asks Hilt's
 * EntryPoints for an entry point of the given class. The caller details live in static fields that
 * every logWithCaller call overwrites, so they are shared across all callers and threads.
 */
package app.media;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtils implements com.google.gson.internal.ObjectConstructor {
    public static int callerLineNumber;
    public static String callerFileName = "";
    public static String callerMethodName = "";

    @Override
    public Object construct() {
        // Each call returns a new, empty map.
        return new com.google.gson.internal.LinkedTreeMap<>();
    }

    public static void logWithCaller(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Frame 0 is logWithCaller itself, so frame 1 is its direct caller. The catch resets the
        // fields to empty strings and 0 if reading that frame throws.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        Intrinsics.checkNotNullExpressionValue(stackTrace, "getStackTrace(...)");
        try {
            String fileName = stackTrace[1].getFileName();
            callerFileName = fileName == null ? "" : fileName;
            String methodName = stackTrace[1].getMethodName();
            callerMethodName = methodName == null ? "" : methodName;
            callerLineNumber = stackTrace[1].getLineNumber();
        } catch (Exception e) {
            callerFileName = "";
            callerMethodName = "";
            callerLineNumber = 0;
        }
        String tag = callerFileName;
        String logMessage = new StringBuffer("[").append(callerMethodName).append(":").append(callerLineNumber).append("]").append(message).toString();
        Intrinsics.checkNotNullExpressionValue(logMessage, "toString(...)");
        Log.e(tag, logMessage);
    }

    public static final Object getRequestById(Context context, Class cls) {
        Application app;
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context is tried first. Otherwise the loop unwraps ContextWrapper base
        // contexts until it reaches an Application. A context that is not a wrapper, including
        // null, ends the search with IllegalStateException.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext instanceof Application) {
            app = (Application) applicationContext;
        } else {
            Context application = applicationContext;
            while (true) {
                if (application instanceof ContextWrapper) {
                    Context baseContext = ((ContextWrapper) application).getBaseContext();
                    application = baseContext;
                    if (baseContext instanceof Application) {
                        app = (Application) baseContext;
                        break;
                    }
                } else {
                    throw new IllegalStateException("Could not find an Application in the given context: " + applicationContext);
                }
            }
        }
        // Hilt looks up the entry point of type cls in the component attached to the application
        // found above.
        return dagger.hilt.EntryPoints.get(app, cls);
    }
}
