/*
 * Describes a throwable by its class name, message and stack trace in final fields, with cause
 * linking to another ThrowableInfo for the chained cause.
 */
package stacktrace;

public final class ThrowableInfo {

    public final String className;
    public final String message;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(
            String className, String message, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.className = className;
        this.message = message;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
