/*
 * Row-selection callback for MusicFragment: it asks the fragment's view model to play the tapped
 * item at its adapter position, using the fragment's context.
 */
package editmusic;

import com.dorvetor.videomaker.model.MusicItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MusicItemSelectedListener implements Function2 {
    public final MusicFragment fragment;

    public MusicItemSelectedListener(MusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MusicItem item = (MusicItem) obj;
        int intValue = ((Integer) obj2).intValue();
        int index = MusicFragment.DEFAULT_POSITION;
        MusicFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        fragment.getViewModel().playSong(fragment.requireContext(), item, intValue);
        return Unit.INSTANCE;
    }
}
