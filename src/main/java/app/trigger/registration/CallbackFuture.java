package app.trigger.registration;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that accepts completion listeners.
 */
public interface CallbackFuture<V> extends Future<V> {

    /**
     * Registers a listener that runs on the given executor when the future completes.
     */
    void addListener(Runnable listener, Executor executor);
}
