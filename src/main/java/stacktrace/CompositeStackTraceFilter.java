/*
 * Keeps stack traces to at most 1024 elements by trying the given StackTraceFilter instances in
 * order, and passes any trace still longer than that to jw0's a.
 */
package stacktrace;

import com.google.android.gms.internal.ads.jw0;

public final class CompositeStackTraceFilter implements StackTraceFilter {
    public final StackTraceFilter[] filters;
    public final jw0 fallbackFilter;

    public CompositeStackTraceFilter(StackTraceFilter... filters) {
        this.filters = filters;
        fallbackFilter = new jw0();
    }

    // Applies the filters in turn until the trace is short enough, then falls back.
    @Override
    public final StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        // Traces of 1024 elements or fewer are returned as is without calling any filter, so the
        // limit is inclusive.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceElement[] lastStackTrace = stackTrace;
        for (StackTraceFilter filter : filters) {
            if (lastStackTrace.length <= 1024) {
                return lastStackTrace;
            }
            lastStackTrace = filter.trim(stackTrace);
        }
        // With no filters, a 2000-element trace goes straight to the fallback here.
        return lastStackTrace.length <= 1024
                ? lastStackTrace
                : fallbackFilter.a(lastStackTrace);
    }
}
