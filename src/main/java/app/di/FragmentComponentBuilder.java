package app.di;

/**
 * Stores the singleton and activity components that a fragment component is built from.
 */
public final class FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentBuilder(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

}
