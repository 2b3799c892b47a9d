package app.editor2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClearEffectAction implements Function0 {

    public final MusicToolFragment fragment;

    public ClearEffectAction(MusicToolFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only the view model's playback is toggled; nothing else in the fragment changes.
     */
    @Override
    public Object invoke() {
        int i = MusicToolFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().clearMusic();
        return Unit.INSTANCE;
    }
}
