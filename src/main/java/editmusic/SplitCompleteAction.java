/*
 * Completion callback for the ffmpeg job that splits a track: it launches SplitSuccessCoroutine in
 * the fragment's lifecycle scope on the main dispatcher, passing along the output path and the
 * item.
 */
package editmusic;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.model.MusicItem;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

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
        // The lifecycle scope cancels the launched coroutine when the fragment is destroyed, so a
        // job that finishes after close does not apply anything.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Runs on Main because the success step updates the view model and closes the sheet.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplitSuccessCoroutine(fragment, path, item, null));
        return Unit.INSTANCE;
    }
}
