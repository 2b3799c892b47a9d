package app.di;

/**
 * Holds the singleton and activity-retained components a view-model component is built from.
 */
public final class ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentBuilder(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

}
