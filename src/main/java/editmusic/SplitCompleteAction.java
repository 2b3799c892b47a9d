package editmusic;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t_2;

import com.google.android.gms.internal.ads.w_2;
import com.dorvetor.videomaker.model.MusicItem;

import coroutines.MainDispatchers;
import dispatch.MainDispatcherHolder;
import functions.Function0;
import lang.Unit;
import scheduling.DefaultDispatcher;

/**
 * Runs when the split command finishes. It hands SplitSuccessCoroutine, with the output path and
 * item, to MainDispatcherHolder.dispatcher so the result is applied there.
 */
public final class SplitCompleteAction implements Function0 {
    public final EditMusicBottomFragment fragment;
    public final MusicItem item;
    public final String path;

    public SplitCompleteAction(EditMusicBottomFragment fragment, MusicItem item, String path) {
        this.fragment = fragment;
        this.item = item;
        this.path = path;
    }

    @Override
    public final Object invoke() {
        int index = EditMusicBottomFragment.ZERO_INDEX;
        EditMusicBottomFragment fragment = this.fragment;
        fragment.getClass();
        o_2 scope = t_2.a(fragment);
        DefaultDispatcher dispatcher = MainDispatchers.defaultDispatcher;
        w_2.c(scope, MainDispatcherHolder.dispatcher, new SplitSuccessCoroutine(fragment, path, item, null), 2);
        return Unit.INSTANCE;
    }
}
