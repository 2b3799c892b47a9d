package app.fragment.frame;

/**
 * Injector for {@link ListFrameFragment}.
 */
public interface FragmentInjector {
    /**
     * BaseHiltFragment calls this at most once per fragment, guarded by its injected flag.
     */
    void inject(ListFrameFragment fragment);
}
