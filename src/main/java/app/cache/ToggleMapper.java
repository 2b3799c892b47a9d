/*
 * Maps each Boolean given to b into a ToggleTask and submits it to the owner's worker, returning
 * whatever that submit call returns.
 */
package app.cache;

import ga.h;
import ga.i_2;
import ga.y_2;

public final class ToggleMapper implements h {
    public final i_2 $task;
    public final ItemListAdapter $owner;

    public ToggleMapper(ItemListAdapter itemListAdapter, y_2 task) {
        this.$owner = itemListAdapter;
        this.$task = task;
    }

    @Override
    public final i_2 b(Object obj) {
        return this.$owner.worker.submit(new ToggleTask(this, (Boolean) obj));
    }
}
