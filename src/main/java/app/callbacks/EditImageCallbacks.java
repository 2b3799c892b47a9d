/*
 * One-argument Kotlin function that carries out one of four UI actions, chosen by kind, casting
 * both the argument and the target to the types that branch expects. Kind 0 pushes a new bitmap
 * into the matching sticker views of the image editor, kind 1 triggers back navigation from an
 * export fragment, kind 2 refreshes a duration sticker fragment's time labels, and any other kind
 * opens the text tool's add dialog. Kind and target are fixed at construction and nothing is kept
 * between calls.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.sticker.DurationStickerFragment;
import app.editor2.TextToolFragment;
import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditImageCallbacks implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 goes to the text tool branch.
     */
    public final int kind;
    /**
     * Receiver of the chosen action; its runtime type must match kind, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object target;

    public EditImageCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // The return value is always Unit.INSTANCE. Callers get no per-case result.
        switch (this.kind) {
            case 0: {
                // The argument is a pair of the sticker info, whose id identifies the target
                // views, and the new bitmap.
                Pair pair = (Pair) arg;
                int i = EditImageActivity.defaultIndex;
                EditImageActivity this$0 = (EditImageActivity) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int stickerId = ((StickerInfo) pair.getFirst()).getId();
                EditImageBinding editImageBinding = (EditImageBinding) this$0.binding;
                // The binding must be set, so this branch is valid only while the activity's views
                // exist; a null binding throws here.
                Intrinsics.checkNotNull(editImageBinding);
                ViewGroup stickerContainer = editImageBinding.stickerContainer;
                Intrinsics.checkNotNullExpressionValue(stickerContainer, "stickerContainer");
                int index = 0;
                // Every child is checked, so each view whose id equals the sticker id receives the
                // bitmap; if none match, nothing changes.
                while (index < stickerContainer.getChildCount()) {
                    int next = index + 1;
                    View child = stickerContainer.getChildAt(index);
                    // getChildAt returns null for an index outside the children; this throw stops
                    // the scan instead of skipping a slot.
                    if (child == null) throw new IndexOutOfBoundsException();
                    // The cast below assumes that each child with a matching id is a StickerView.
                    if (child.getId() == stickerId) {
                        ((StickerView) child).setBitmapScaled((Bitmap) pair.getSecond(), true);
                    }
                    index = next;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View it = (View) arg;
                int i = ExportVideoFragment.defaultValue;
                Fragment this$02 = (ExportVideoFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // getActivity is null when the fragment is not attached; the click is then ignored
                // instead of throwing.
                FragmentActivity activity = this$02.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ((Long) arg).longValue();
                int i = DurationStickerFragment.INITIAL_INDEX;
                DurationStickerFragment this$03 = (DurationStickerFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The refresh is reached only when the argument is a non-null Long; a null fails
                // the unboxing first.
                this$03.updateTimeLabels();
                return Unit.INSTANCE;
            }
            default: {
                View view = (View) arg;
                int i = TextToolFragment.DEFAULT_INDEX;
                // Held as a plain Fragment, but the target must be a TextToolFragment for the
                // dialog call to succeed.
                Fragment this$04 = (Fragment) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(view, "it");
                ((TextToolFragment) this$04).showAddDialog();
                return Unit.INSTANCE;
            }
        }
    }
}
