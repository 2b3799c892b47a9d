/*
 * Orders two elements by comparing their a() results after casting each one to f0_2.c_2.
 */
package app.cache;

import dc.f0_2;

import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((f0_2.c_2) obj).a().compareTo(((f0_2.c_2) obj2).a());
    }
}
