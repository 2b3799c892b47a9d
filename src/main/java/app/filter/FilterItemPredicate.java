package app.filter;

import functions.Function1;
import model.FilterParam;
import runtime.Intrinsics;

/**
 * Matches only FilterParam items; any other item type yields false.
 */
public final class FilterItemPredicate implements Function1 {
    @Override
    public final Object test(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof FilterParam);
    }
}
