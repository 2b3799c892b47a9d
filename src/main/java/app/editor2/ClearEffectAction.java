package app.editor2;

public final class ClearEffectAction implements xg.a_2 {

    public final MusicToolFragment fragment;

    public ClearEffectAction(MusicToolFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the view model's music is cleared; nothing else in the fragment changes.
     */
    @Override
    public Object c() {
        int i = MusicToolFragment.INITIAL_INDEX;
        yg.j_2.f(fragment, "this$0");
        fragment.getViewModel().clearMusic();
        return kg.p_2.a;
    }
}
