/*
 * Runs a deferred write for its owner adapter, which shares its busy guard and store with this
 * task: the key and delay go to the store's active writer unless the guard reports busy.
 */
package app.cache;

import java.util.concurrent.Callable;

public final class DelayedWriteTask implements Callable<Object> {
    public final long $delayMillis;
    public final String $key;
    public final ItemListAdapter $owner;

    public DelayedWriteTask(ItemListAdapter itemListAdapter, long j, String str) {
        this.$owner = itemListAdapter;
        this.$delayMillis = j;
        this.$key = str;
    }

    @Override
    public final Object call() {
        Boolean obj;
        BusyGuard guard = this.$owner.busyGuard;
        if (guard != null) {
            obj = Boolean.valueOf(guard.busy.get());
        } else {
            obj = null;
        }
        // A missing guard yields null, which counts as not busy, so the write still happens; the
        // call always returns null.
        if (obj == null || !obj.booleanValue()) {
            this.$owner.store.active.write(this.$key, this.$delayMillis);
        }
        return null;
    }
}
