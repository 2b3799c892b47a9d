/*
 * initialize can run only once and sets the flag; ensureInitialized throws until that flag is
 * true. initialize marks the object initialized and increments the scheduler's shared
 * initializedCount only when canInitialize returns false; if it returns true, the flag stays
 * unset.
 */
package app.tracking;

public abstract class InitializableBase extends BaseInitializable {
    public boolean initialized;

    public InitializableBase(Scheduler scheduler) {
        super(scheduler);
    }

    public abstract boolean canInitialize();

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!canInitialize()) {
            scheduler.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
