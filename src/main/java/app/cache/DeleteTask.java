/*
 * Callable that, when run, passes its key and Boolean.FALSE to ItemListAdapter.update for the
 * owning adapter, then returns null.
 */
package app.cache;

import java.util.concurrent.Callable;

public final class DeleteTask implements Callable<Object> {
    public final String $key;
    public final ItemListAdapter $owner;

    public DeleteTask(ItemListAdapter itemListAdapter, String str) {
        this.$owner = itemListAdapter;
        this.$key = str;
    }

    @Override
    public final Object call() {
        ItemListAdapter.update(this.$owner, this.$key, Boolean.FALSE);
        return null;
    }
}
