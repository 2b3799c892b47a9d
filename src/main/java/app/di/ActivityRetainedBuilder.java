/*
 * Builder that Hilt calls to create an activity-retained component from the one singleton
 * component it holds.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is ignored; returning this lets the call chain continue to build().
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Each build creates a new retained component with its own lazily created lifecycle,
        // sharing this builder's singleton component.
        return new ActivityRetainedComponentImpl(singletonComponent);
    }

}
