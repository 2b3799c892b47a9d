/*
 * A Function1 shared by two fragments, chosen by kind. Kind 0 is the apply click of
 * EditMusicBottomFragment: it stops the preview, then applies an untrimmed track at once, or shows
 * the splitting progress view, sets hasChanged and launches SplitMusicCoroutine on IO. Any other
 * kind passes an integer to EditToolFragment's view model as the selected tool.
 */
package editmusic;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import com.dorvetor.videomaker.model.MusicItem;

import app.videoedit.BaseBindingFragment;
import kotlinx.coroutines.Dispatchers;
import app.ui.binding.BottomSheetEditMusicBinding;
import app.ui.binding.SplittingBinding;
import kotlinx.coroutines.CoroutineStart;
import app.editor2.EditToolFragment;
import app.extensions.ViewExKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ViewActionFunction implements Function1 {
    public final int kind;
    /**
     * Cast in invoke to EditMusicBottomFragment for kind 0 and to EditToolFragment otherwise; note
     * that the constructor takes the target before the kind.
     */
    public final BaseBindingFragment target;

    public ViewActionFunction(BaseBindingFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        BaseBindingFragment target = this.target;
        switch (kind) {
            case 0: {
                EditMusicBottomFragment fragment = (EditMusicBottomFragment) target;
                View view2 = (View) value;
                int index = EditMusicBottomFragment.ZERO_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view2, "it");
                fragment.getViewModel().stopPreview();
                MusicItem item = fragment.getViewModel().musicPlayer.getCurrentItem();
                // An untrimmed track is applied as it is, a trimmed one is split first
                if (item.getAudioStartTime() == 0 && item.getAudioEndTime() == item.getDuration()) {
                    fragment.applyAndClose();
                } else {
                    BottomSheetEditMusicBinding binding = fragment.editMusicBinding;
                    // The binding is nullable, so with no view the progress view is skipped but
                    // the split still runs.
                    if (binding != null) {
                        SplittingBinding pbLoading = binding.pbLoading;
                        if (pbLoading != null) {
                            ViewExKt.showRoot(pbLoading);
                        }
                    }
                    // Set before the launch because SplitSuccessCoroutine and the cancel action
                    // both act only when this is true.
                    fragment.hasChanged = true;
                    // The IO dispatcher runs the folder and path setup; the coroutine then hands
                    // the work to ffmpeg and returns.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplitMusicCoroutine(item, fragment, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                EditToolFragment fragment2 = (EditToolFragment) target;
                int intValue = ((Integer) value).intValue();
                int index = EditToolFragment.INDEX_NONE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The integer argument is passed straight to selectTool as the tool index.
                fragment2.getViewModel().selectTool(intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
