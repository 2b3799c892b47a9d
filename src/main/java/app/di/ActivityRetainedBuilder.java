package app.di;

/**
 * Carries the singleton component that an activity-retained component is built from.
 */
public final class ActivityRetainedBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

}
