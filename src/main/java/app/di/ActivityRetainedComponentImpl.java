package app.di;

public final class ActivityRetainedComponentImpl extends AbstractFeatureBindings {
    public final ActivityRetainedComponentImpl selfComponent = this;

    public final SingletonComponentImpl singletonComponent;

    public final gg.a_2<vf.a_2> viewModelFactoryProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The provider is wrapped once here, so every a() call goes through the same wrapper.
        this.viewModelFactoryProvider = eg.a_2.a(new ActivityRetainedProvider<vf.a_2>());
    }


    @Override
    public final ViewModelComponentBuilder b() {
        return new ViewModelComponentBuilder(singletonComponent,selfComponent);
    }

    @Override
    public final vf.a_2 a() {
        return viewModelFactoryProvider.get();
    }

    public static final class ActivityRetainedProvider<T> implements gg.a_2<T> {
        @Override
        public final T get() {
            // Each get() builds a new zf.d_2; any reuse comes from the wrapper applied in the
            // constructor.
            return (T) new zf.d_2();
        }
    }
}
