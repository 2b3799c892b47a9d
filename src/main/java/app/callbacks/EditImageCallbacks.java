package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.sticker.DurationStickerFragment;
import app.editor2.TextToolFragment;
import app.ui.binding.EditImageBinding;
import com.dorvetor.videomaker.activity.EditImageActivity;
import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;

/**
 * One callback class for four screens, selected by kind. 0 refreshes matching sticker bitmaps, 1
 * runs the export fragment's dispatcher, 2 refreshes duration labels, and any other value opens
 * the text add dialog. The target must match the kind, or the cast fails.
 */
public final class EditImageCallbacks implements xg.l_2 {
    public final int kind;
    public final Object target;

    public EditImageCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b(Object arg) {
        // The return value is always kg.p_2.a. Callers get no per-case result.
        switch (this.kind) {
            case 0: {
                // Field a of the pair must hold the StickerInfo and field d the new Bitmap.
                kg.h pair = (kg.h) arg;
                int i = EditImageActivity.defaultIndex;
                EditImageActivity this$0 = (EditImageActivity) target;
                yg.j_2.f(this$0, "this$0");
                int stickerId = ((StickerInfo) pair.a).getId();
                EditImageBinding editImageBinding = (EditImageBinding) this$0.binding;
                yg.j_2.c(editImageBinding);
                ViewGroup stickerContainer = editImageBinding.stickerContainer;
                yg.j_2.e(stickerContainer, "stickerContainer");
                int index = 0;
                // Every child whose id matches is updated, not only the first one. If no child
                // matches, nothing changes.
                while (index < stickerContainer.getChildCount()) {
                    int next = index + 1;
                    View child = stickerContainer.getChildAt(index);
                    if (child == null) throw new IndexOutOfBoundsException();
                    if (child.getId() == stickerId) {
                        ((StickerView) child).updateBitmap((Bitmap) pair.d, true);
                    }
                    index = next;
                }
                return kg.p_2.a;
            }
            case 1: {
                View it = (View) arg;
                int i = ExportVideoFragment.defaultValue;
                Fragment this$02 = (ExportVideoFragment) target;
                yg.j_2.f(this$02, "this$0");
                yg.j_2.f(it, "it");
                c.j_2 activity = this$02.j();
                // With no attached activity, or no dispatcher, the click does nothing.
                if (activity != null) {
                    c.d0_2 dispatcher = activity.a();
                    if (dispatcher != null) {
                        dispatcher.c();
                    }
                }
                return kg.p_2.a;
            }
            case 2: {
                ((Long) arg).longValue();
                int i = DurationStickerFragment.INITIAL_INDEX;
                DurationStickerFragment this$03 = (DurationStickerFragment) target;
                yg.j_2.f(this$03, "this$0");
                this$03.updateTimeLabels();
                return kg.p_2.a;
            }
            default: {
                View view = (View) arg;
                int i = TextToolFragment.DEFAULT_INDEX;
                Fragment this$04 = (Fragment) target;
                yg.j_2.f(this$04, "this$0");
                yg.j_2.f(view, "it");
                ((TextToolFragment) this$04).showAddDialog();
                return kg.p_2.a;
            }
        }
    }
}
