/*
 * Invoking it only stops the preview in EditMusicBottomFragment's view model and returns Unit.
 */
package editmusic;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class RefreshFunction implements Function0 {
    public final EditMusicBottomFragment fragment;

    public RefreshFunction(EditMusicBottomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = EditMusicBottomFragment.ZERO_INDEX;
        fragment.getViewModel().stopPreview();
        return Unit.INSTANCE;
    }
}
