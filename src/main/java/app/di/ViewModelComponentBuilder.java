/*
 * Builder for activity components, handed out by the activity-retained component; build() returns
 * a new ActivityComponentImpl.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Holds the singleton and activity-retained components an activity component is built from.
 */
public final class ViewModelComponentBuilder implements ActivityComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final SingletonComponentImpl singletonComponent;

    public ViewModelComponentBuilder(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent) {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not stored, so components built here differ only by identity.
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Every activity component built from this builder shares the same retained component, and
        // with it that component's single lifecycle object.
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }

}
