/*
 * Builder that creates a fragment component tied to the singleton component and the activity
 * component it was made from.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ActivityComponentImpl activityComponent;

    public final SingletonComponentImpl singletonComponent;

    public FragmentComponentBuilder(
            SingletonComponentImpl singletonComponent,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityComponentImpl activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment itself is not recorded; the built component depends only on the stored
        // components.
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Every build returns a new FragmentComponentImpl. Fragments of one activity share its
        // activity component, but each gets a separate fragment component.
        return new FragmentComponentImpl(singletonComponent, activityComponent);
    }

}
