/*
 * Tests items of the mixed filter list, returning true only for FilterParam rows, so category rows
 * and any other objects are rejected.
 */
package app.filter;

import kotlin.jvm.functions.Function1;
import model.FilterParam;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItemPredicate implements Function1<Object, Boolean> {
    @Override
    public final Boolean invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof FilterParam);
    }
}
