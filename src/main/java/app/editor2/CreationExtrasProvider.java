package app.editor2;

import androidx.fragment.app.Fragment;

public final class CreationExtrasProvider extends yg.k_2
        implements xg.a_2 {

    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * This is evaluated on each call rather than cached, so it reflects U() at that moment.
     */
    @Override
    public Object c() {
        return fragment.U().h();
    }
}
