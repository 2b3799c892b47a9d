/*
 * Main-thread step after a split finishes. If the fragment still has a pending change, it clears
 * the flag, measures the new file's duration, sets a new MusicItem for that file as the music, and
 * closes the editor. If the flag was already cleared, for example by the cancel action in
 * CancelOrIconLoader, the result file is not applied.
 */
package editmusic;

import com.dorvetor.videomaker.model.MusicItem;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.media.MediaFiles;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.music.EditMusicBottomFragment$splitSuccess$1", f = "EditMusicBottomFragment.kt", l = {}, m = "invokeSuspend")
public final class SplitSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditMusicBottomFragment fragment;
    public final String path;
    public final MusicItem item;

    public SplitSuccessCoroutine(EditMusicBottomFragment editMusicBottomFragment, String str, MusicItem musicItem, Continuation<? super SplitSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = editMusicBottomFragment;
        this.path = str;
        this.item = musicItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.path;
        MusicItem musicItem = this.item;
        return (Continuation<Unit>) (Continuation) new SplitSuccessCoroutine(this.fragment, str, musicItem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplitSuccessCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        EditMusicBottomFragment editMusicBottomFragment = this.fragment;
        // Checked and cleared together, so only one of this step and the cancel action applies the
        // change.
        if (editMusicBottomFragment.hasChanged) {
            editMusicBottomFragment.hasChanged = false;
            File file = MediaFiles.externalStorageDir;
            String str = this.path;
            long audioDuration = MediaFiles.getAudioDuration(str);
            MusicItem musicItem = this.item;
            // The new item takes its path from the split file and its name and localized id from
            // the item that was split, and the measured length is passed for two of its
            // constructor arguments.
            editMusicBottomFragment.getViewModel().setMusic(new MusicItem(null, str, musicItem.getName(), audioDuration, audioDuration, musicItem.getLocalizedId(), 337), true);
            editMusicBottomFragment.applyAndClose();
        }
        return Unit.INSTANCE;
    }
}
