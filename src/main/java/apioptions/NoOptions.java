/*
 * Options value that carries no settings, with a shared INSTANCE. equals accepts the same object,
 * or another NoOptions when each ObjectChecks.same check on null passes.
 */
package apioptions;

import apicore.ApiDefinition;
import apiutil.ObjectChecks;

import java.util.Arrays;

public final class NoOptions implements ApiDefinition.Options {
    public static final NoOptions INSTANCE = new NoOptions(0);

    public NoOptions() {
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof NoOptions) && ((NoOptions) o) != null && ObjectChecks.same(null, null) && ObjectChecks.same(null, null) && ObjectChecks.same(null, null) && ObjectChecks.same(null, null) && ObjectChecks.same(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is constant, so every instance gets the same hash code.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }

    public NoOptions(int i) {
    }
}
