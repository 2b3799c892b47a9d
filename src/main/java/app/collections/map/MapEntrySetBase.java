/*
 * Entry-set view whose remove and contains act on the HashMapBuilder reached by casting this set
 * to BuilderEntrySet. An argument that is not a Map.Entry returns false. Removal first requires
 * the builder to be mutable, then finds the key's slot and removes it only when the stored value
 * equals the entry's value.
 */
package app.collections.map;

import java.util.Map;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapEntrySetBase<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
    @Override
    public final boolean remove(final Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry entry = (Map.Entry)o;
        Intrinsics.checkNotNullParameter(entry, "element");
        final HashMapBuilder builder = ((BuilderEntrySet)this).builder;
        builder.getClass();
        builder.checkIsMutable();
        // A negative index means the key is absent, so nothing is removed and false is returned.
        final int f = builder.findKey(entry.getKey());
        if (f >= 0) {
            final Object[] d = builder.valuesArray;
            Intrinsics.checkNotNull(d);
            if (Intrinsics.areEqual(d[f], entry.getValue())) {
                builder.removeKeyAt(f);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean contains(final Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        else {
            final Map.Entry entry = (Map.Entry)o;
            Intrinsics.checkNotNullParameter(entry, "element");
            return ((BuilderEntrySet)this).builder.containsEntry(entry);
        }
    }
}
