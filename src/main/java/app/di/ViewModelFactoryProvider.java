package app.di;

/**
 * Ties view-model creation to one pair of singleton and activity-retained components.
 */
public final class ViewModelFactoryProvider implements yf.a_2 {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final SingletonComponentImpl singletonComponent;

    public ViewModelFactoryProvider(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

}
