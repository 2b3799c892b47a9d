/*
 * Options type whose equals and hashCode both throw NullPointerException through throw null.
 */
package apioptions;

import apicore.ApiDefinition;

public final class StubOptions implements ApiDefinition.Options {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
