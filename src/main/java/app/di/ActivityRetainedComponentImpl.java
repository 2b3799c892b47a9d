package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends AbstractFeatureBindings {
    public final ActivityRetainedComponentImpl selfComponent = this;

    public final SingletonComponentImpl singletonComponent;

    public final Provider<ActivityRetainedLifecycle> viewModelFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once here, so every getActivityRetainedLifecycle() call goes through the same wrapper.
        this.viewModelFactoryProvider = DoubleCheck.provider(new ActivityRetainedProvider<ActivityRetainedLifecycle>());
    }


    @Override
    public final ViewModelComponentBuilder activityComponentBuilder() {
        return new ViewModelComponentBuilder(singletonComponent,selfComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return viewModelFactoryProvider.get();
    }

    public static final class ActivityRetainedProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Each get() builds a new RetainedLifecycleImpl; any reuse comes from the wrapper applied in the
            // constructor.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
